package com.dravera.ie.swt.gui;

import com.dravera.ie.common.help.PilzHelp;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.swt.gui.framework.standard.IHelpHandler;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The basic dialog class for the common IE. It provides OK/CANCEL/APPLY/HELP buttons, which can be easily
 * used to implement standard functions.
 */
public abstract class BaseDialog implements IHelpHandler, ShellListener {
  protected short _dialogType;
  protected PilzButton _btnYes;
  protected PilzButton _btnNo;
  protected PilzButton _btnCancel;
  protected PilzButton _btnOK;
  protected PilzButton _btnHelp;
  protected PilzButton _btnSave;
  protected PilzButton _btnApply;
  // name, including the relative location, of the help file.
  protected String _helpLocation;
  // id of the page in the help file.
  protected String _helpTag;
  protected Shell _parent = null;
  protected Shell _dialog = null;
  /**
   * Whether a Help button is added to the button pane.
   */
  private boolean _helpYesNo;
  private boolean _confirming = false;
  public static final short PILZ_OK_CANCEL_DIALOG = 0;
  public static final short PILZ_OK_DIALOG = 1;
  public static final short PILZ_OK_CANCEL_APPLY_DIALOG = 2;

  /**
   * These are bit flags tested against the style argument of the constructor. Horizontal layout is
   * used whenever VERTICAL_BUTTONS is absent.
   */
  public static final short VERTICAL_BUTTONS = 4096;
  public static final short HORIZONTAL_BUTTONS = 8192;
  private boolean _verticalButtons = false;

  /**
   * Constructor: creates a BaseDialog with default size - 800x600.
   * @param parent The parent window.
   * @param title The title which will appear on the screen.
   * @param help Defines whether a help-button should be included in the dialog.
   * @param helpTag Id of the page in the help file.
   * @param helpLocation The name, including the relative location, of the help file.
   */
  public BaseDialog(Shell parent, int style, String title, boolean help,
                    String helpTag, String helpLocation) {
    this(parent, style, title, PILZ_OK_CANCEL_DIALOG, help, helpTag, helpLocation);
  }

  /**
   * Constructor: creates a BaseDialog with default size - 800x600.
   * @param parent The parent window.
   * @param title The title which will appear on the screen.
   * @param dialogType Sets, which buttons should be available in the dialog - possible values are
   * PILZ_OK_DIALOG, PILZ_OK_CANCEL_DIALOG or PILZ_OK_CANCEL_APPLY_DIALOG
   * @param help Defines whether a help-button should be included in the dialog.
   * @param helpTag Id of the page in the help file.
   * @param helpLocation The name, including the relative location, of the help file.
   */
  public BaseDialog(Shell parent, int style, String title, short dialogType, boolean help,
                    String helpTag, String helpLocation) {
    this(parent, style, title, dialogType, new Point(800, 600), help, helpTag,
         helpLocation);
  }

  /**
   * Constructor:
   * @param parent The parent window.
   * @param title The title which will appear on the screen.
   * @param dialogType Sets, which buttons should be available in the dialog - possible values are
   * PILZ_OK_DIALOG, PILZ_OK_CANCEL_DIALOG or PILZ_OK_CANCEL_APPLY_DIALOG
   * @param size set the Dialog size.
   * @param help Defines whether a help-button should be included in the dialog.
   * @param helpTag Id of the page in the help file.
   * @param helpLocation The name, including the relative location, of the help file.
   */
  public BaseDialog(Shell parent, int style, String title, short dialogType,
                    Point size, boolean help, String helpTag, String helpLocation) {
    // The constructor runs init(), and through it the abstract createInputPane(), before any
    // subclass field initializer or subclass constructor body has run, so subclass fields are
    // still at their default values there. Any exception is only printed, and construction still
    // completes.
    try {
      _parent = parent;
      _helpTag = helpTag;
      _helpLocation = helpLocation;
      _parent = parent;
      _dialogType = dialogType;
      _helpYesNo = help;
      init(style);
      // init() creates _dialog, so it must run before the listeners, size and title are set on the
      // shell.
      _dialog.addShellListener(this);
      _dialog.addHelpListener(new F1SelectedListener());
      _dialog.setSize(size);
      _dialog.setText(title);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Makes the dialog visible;
   */
  protected void open() {
    if (!_dialog.isDisposed()) {
      // pack() resizes the shell to its preferred size, replacing the size given to the
      // constructor. Centering uses this packed size. A disposed dialog is never reopened.
      _dialog.pack();
      centerDialog();
      _dialog.open();
    }
  }

  /**
   * Centers the dialog on the parent's center, or on (750, 750) when the parent is disposed.
   * Example: a parent at (100, 100) of size 800x600 has its center at (500, 400), so a 400x300
   * dialog goes to (300, 250). Display.getCurrent() ties this to the UI thread.
   */
  protected void centerDialog() {
    int screenWidth = Display.getCurrent().getClientArea().width;
    int screenHeight = Display.getCurrent().getClientArea().height;
    Point parentSize = new Point(500,500);
    Point parentLocation = new Point(500,500);
    if(!_parent.isDisposed()) {
    parentSize = _parent.getSize();
    parentLocation = _parent.getLocation();
  }
    int centerwidth = parentLocation.x + parentSize.x / 2;
    int centerheight = parentLocation.y + parentSize.y / 2;
    Point point = _dialog.getSize();
    int width = point.x;
    int height = point.y;
    int x = centerwidth - width / 2;
    int y = centerheight - height / 2;
    // Keeps at least 20 px on screen at the right and bottom edges, and at most half the width off
    // the left edge. The top edge is not clamped.
    if (x > (screenWidth - 20)) {
      x = screenWidth - 20;
    }
    if (x < (-width / 2)) {
      x = -width / 2;
    }
    if (y > (screenHeight - 20)) {
      y = screenHeight - 20;
    }
    _dialog.setLocation(x, y);
  }

  public int getWindowHandle() {
    return (int) _dialog.handle;
  }

  /**
   * Sets up the internal data structures for processing.
   * Note: must be called in constructor only
   */
  protected void init(int style) {
    try {
      _dialog = new Shell(_parent, style);
      GridLayout layout = new GridLayout();
      GridData buttonsData = null;
      // With VERTICAL_BUTTONS set in style, two columns place the button pane beside the input
      // pane. Otherwise it goes below. The same style value is also passed to the Shell
      // constructor.
      if ( (style & VERTICAL_BUTTONS) != 0) {
        layout.numColumns = 2;
        _verticalButtons = true;
      } else {
        layout.numColumns = 1;
        _verticalButtons = false;
      }
      _dialog.setLayout(layout);
      // call functions to handle elements from the IE specific dialog
      createInputPane();
      createButtonPane();
    } catch (BaseDialogException e) {
      System.out.println(PilzResourceManager.instance().getResourceString("DLG_WRONG_TYPE"));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public abstract Composite createInputPane();

  /**
   * Only the three PILZ_*_DIALOG constants are accepted. Any other value throws
   * BaseDialogException.
   */
  public Composite createButtonPane() throws BaseDialogException {
    switch (_dialogType) {
      case PILZ_OK_CANCEL_DIALOG:
        return createOKCancelButtonPane();
      case PILZ_OK_DIALOG:
        return createOkButtonPane();
      case PILZ_OK_CANCEL_APPLY_DIALOG:
        return createOKCancelApplyButtonPane();
      default:
        throw new BaseDialogException(this);
    }
  }

  private Composite createOKCancelButtonPane() {
    Composite pane = new Composite(_dialog, SWT.NONE);
    GridLayout layout = new GridLayout();
    // Equal column widths make every button as wide as the widest one.
    layout.makeColumnsEqualWidth = true;
    GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_CENTER);
    pane.setLayout(layout);
    pane.setLayoutData(gridData);
    // One column stacks the buttons vertically. Otherwise there is one column per button, so they
    // sit in a single row. Changing numColumns after setLayout() still takes effect, because the
    // layout reads it when laying out.
    if (this._verticalButtons) {
      layout.numColumns = 1;
    }
    else {
      layout.numColumns = 2;
    }
    layout.marginHeight=6;
    layout.marginWidth=6;
    // ok button
    _btnOK = new PilzButton(_dialog, pane, SWT.PUSH, getHelpTag(),
                            getHelpLocation());
    Button okButton = (Button) _btnOK.getControl();
    okButton.setText(PilzResourceManager.instance().getResourceString("OK"));
    // OK is the default button, so Enter in the dialog selects it.
    _dialog.setDefaultButton(okButton);
    // adjust the size of the button
    setupButton(okButton);
    okButton.addSelectionListener(new ButtonOKSelectionListener(this));
    // cancel button
    _btnCancel = new PilzButton(_dialog, pane, SWT.PUSH,
                                getHelpTag(), getHelpLocation());
    Button cancelButton = (Button) _btnCancel.getControl();
    cancelButton.setText(PilzResourceManager.instance().getResourceString("CANCEL"));

    setupButton(cancelButton);
    cancelButton.addSelectionListener(new ButtonCancelSelectionListener(this));
    // The help button needs one more column to stay in the same row.
    if (_helpYesNo) {
      if(_verticalButtons) {
        layout.numColumns = 1;
      } else {
        layout.numColumns = 3;
      }
      // help button
      _btnHelp = new PilzButton(_dialog, pane, SWT.PUSH,
                                getHelpTag(), getHelpLocation());
      Button helpButton = (Button) _btnHelp.getControl();
      // set text on the button
      helpButton.setText(PilzResourceManager.instance().getResourceString("HELP"));

      setupButton(helpButton);
      helpButton.addSelectionListener(new
                                      ButtonHelpSelectionListener(this));
    }
    return pane;
  }

  private Composite createOKCancelApplyButtonPane() {
    Composite pane = new Composite(_dialog, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.makeColumnsEqualWidth = true;
    GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_CENTER);
    pane.setLayout(layout);
    pane.setLayoutData(gridData);
    // Three columns for OK, Cancel and Apply, and four once Help is added below.
    if(_verticalButtons) {
      layout.numColumns = 1;
    } else {
      layout.numColumns = 3;
    }
    layout.marginHeight=6;
    layout.marginWidth=6;
    // ok button
    _btnOK = new PilzButton(_dialog, pane, SWT.PUSH, getHelpTag(),
                            getHelpLocation());
    Button okButton = (Button) _btnOK.getControl();
    okButton.setText(PilzResourceManager.instance().getResourceString("OK"));
    _dialog.setDefaultButton(okButton);
    // adjust the size of the button
    setupButton(okButton);
    okButton.addSelectionListener(new ButtonOKSelectionListener(this));
    // cancel button
    _btnCancel = new PilzButton(_dialog, pane, SWT.PUSH,
                                getHelpTag(), getHelpLocation());
    Button cancelButton = (Button) _btnCancel.getControl();
    cancelButton.setText(PilzResourceManager.instance().getResourceString("CANCEL"));
    setupButton(cancelButton);
    cancelButton.addSelectionListener(new ButtonCancelSelectionListener(this));
    // Apply button
    _btnApply = new PilzButton(_dialog, pane, SWT.PUSH,
        getHelpTag(), getHelpLocation());
    Button applyButton = ((Button)_btnApply.getControl());
    applyButton.setText(PilzResourceManager.instance().getResourceString("APPLY"));
    setupButton(applyButton);
    applyButton.addSelectionListener(new ButtonApplySelectionListener(this));
    if (_helpYesNo) {
      if(_verticalButtons) {
        layout.numColumns = 1;
      } else {
        layout.numColumns = 4;
      }
      // help button
      _btnHelp = new PilzButton(_dialog, pane, SWT.PUSH,
                                getHelpTag(), getHelpLocation());
      Button helpButton = (Button) _btnHelp.getControl();
      // set text on the button
      helpButton.setText(PilzResourceManager.instance().getResourceString("HELP"));
      setupButton(helpButton);
      helpButton.addSelectionListener(new
                                      ButtonHelpSelectionListener(this));
    }
    return pane;
  }

  private Composite createOkButtonPane() {
    Composite pane = new Composite(_dialog, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.makeColumnsEqualWidth = true;
    GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_CENTER);
    pane.setLayout(layout);
    pane.setLayoutData(gridData);
    // One column for OK alone, and two once Help is added.
    layout.numColumns = 1;
    layout.marginHeight=6;
    layout.marginWidth=6;
    // ok button
    _btnOK = new PilzButton(_dialog, pane, SWT.PUSH, getHelpTag(),
                            getHelpLocation());
    Button okButton = (Button) _btnOK.getControl();
    okButton.setText(PilzResourceManager.instance().getResourceString("OK"));
    _dialog.setDefaultButton(okButton);
    // adjust the size of the button
    setupButton(okButton);
    okButton.addSelectionListener(new ButtonOKSelectionListener(this));
    if (_helpYesNo) {
      if(_verticalButtons) {
        layout.numColumns = 1;
      } else {
        layout.numColumns = 2;
      }
      // help button
      _btnHelp = new PilzButton(_dialog, pane, SWT.PUSH,
                                getHelpTag(), getHelpLocation());
      Button helpButton = (Button) _btnHelp.getControl();
      // set text on the button
      helpButton.setText(PilzResourceManager.instance().getResourceString("HELP"));
      setupButton(helpButton);
      helpButton.addSelectionListener(new
                                      ButtonHelpSelectionListener(this));
    }
    return pane;
  }

  /**
   * Adjusts the size of the buttons to conform with the preferred sizes for the buttons
   */
  protected void setupButton(Button button) {
    // set preferred height of button to 23 px
    GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    // Height is fixed at 23 px. Width is at least 75 px but grows with the label. Example: a label
    // that needs 90 px gives a 90 px button.
    data.heightHint = 23;
    // set width of button to 75 px
    int widthHint = 75;
    // check if the component itself can get wider
    data.widthHint = Math.max(widthHint,
                              button.computeSize(SWT.DEFAULT, SWT.DEFAULT,
                                                 true).x);
    button.setLayoutData(data);

  }

  public void setHelpButtonHelpTag(String tag) {
  }

  public void setHelpButtonHelpLocation(String location) {
  }

  public void setOKButtonHelpLocation(String location) {
  }

  public void setOKButtonHelpTag(String tag) {
  }

  public void setCancelButtonHelpTag(String tag) {
  }

  public void setCancelButtonHelpLocation(String location) {
  }

  public void setYesButtonHelpTag(String tag) {
  }

  public void setYesButtonHelpLocation(String location) {
  }

  public void setNoButtonHelpTag(String tag) {
  }

  public void setNoButtonHelpLocation(String location) {
  }

  public void processOKAction() {
    _dialog.close();
  }

  /**
   * Apply closes the dialog just as OK does, unless a subclass overrides it.
   */
  public void processApplyAction() {
    _dialog.close();
  }

  public void processYesAction() {
    _dialog.close();
  }

  public void processSaveAction() {
    _dialog.close();
  }

  public void processNoAction() {
  }

  /**
   * The default does nothing, so the Cancel button leaves the dialog open unless a subclass
   * overrides this.
   */
  public void processCancelAction() {
  }

  /**
   * A new PilzHelp is built on each request from the current tag and location, so setHelpTag() and
   * setHelpLocation() take effect here. The buttons keep the strings they were given at creation.
   */
  public void processHelpAction() {
    String helpPath = this._helpLocation;
    PilzHelp testHelp = new PilzHelp(helpPath);
    String topicKey = _helpTag;
    testHelp.showHelpTopic(topicKey);
  }

  class ButtonOKSelectionListener implements SelectionListener {
    BaseDialog adaptee;
    ButtonOKSelectionListener(BaseDialog adaptee) {
      this.adaptee = adaptee;
    }

    public void widgetSelected(SelectionEvent arg0) {
      // The flag stays set while processOKAction() runs, so a close() it triggers reaches
      // shellClosed() without also running processCancelAction(). The finally block clears it even
      // if the action throws, so a later window close is still treated as cancel.
      adaptee._confirming = true;
      try {
        adaptee.processOKAction();
      } finally {
        adaptee._confirming = false;
      }
    }

    public void widgetDefaultSelected(SelectionEvent arg0) {
    }
  }

  class ButtonSaveSelectionListener implements SelectionListener {
    BaseDialog adaptee;
    ButtonSaveSelectionListener(BaseDialog adaptee) {
      this.adaptee = adaptee;
    }

    public void widgetSelected(SelectionEvent arg0) {
      adaptee._confirming = true;
      try {
        adaptee.processSaveAction();
      } finally {
        adaptee._confirming = false;
      }
    }

    public void widgetDefaultSelected(SelectionEvent arg0) {
    }
  }

  class ButtonYesSelectionListener implements SelectionListener {
    BaseDialog adaptee;
    ButtonYesSelectionListener(BaseDialog adaptee) {
      this.adaptee = adaptee;
    }

    public void widgetSelected(SelectionEvent arg0) {
      adaptee._confirming = true;
      try {
        adaptee.processYesAction();
      } finally {
        adaptee._confirming = false;
      }
    }

    public void widgetDefaultSelected(SelectionEvent arg0) {
    }
  }

  class ButtonApplySelectionListener implements SelectionListener {
    BaseDialog adaptee;
    ButtonApplySelectionListener(BaseDialog adaptee) {
      this.adaptee = adaptee;
    }

    public void widgetSelected(SelectionEvent arg0) {
      adaptee._confirming = true;
      try {
        adaptee.processApplyAction();
      } finally {
        adaptee._confirming = false;
      }
    }

    public void widgetDefaultSelected(SelectionEvent arg0) {
    }
  }

  class ButtonNoSelectionListener implements SelectionListener {
    BaseDialog adaptee;
    ButtonNoSelectionListener(BaseDialog adaptee) {
      this.adaptee = adaptee;
    }

    public void widgetSelected(SelectionEvent arg0) {
      adaptee.processNoAction();
    }

    public void widgetDefaultSelected(SelectionEvent arg0) {
    }
  }

  protected class ButtonCancelSelectionListener implements SelectionListener {
    public BaseDialog adaptee;

    public ButtonCancelSelectionListener(BaseDialog adaptee) {
      this.adaptee = adaptee;
    }

    public void widgetSelected(SelectionEvent arg0) {
      adaptee.processCancelAction();
    }

    public void widgetDefaultSelected(SelectionEvent arg0) {
    }
  }

  class ButtonHelpSelectionListener implements SelectionListener {
    BaseDialog adaptee;
    ButtonHelpSelectionListener(BaseDialog adaptee) {
      this.adaptee = adaptee;
    }

    public void widgetSelected(SelectionEvent arg0) {
      adaptee.processHelpAction();
    }

    public void widgetDefaultSelected(SelectionEvent arg0) {
    }
  }

  /**
   * F1 on the shell goes to the same handler as the Help button.
   */
  class F1SelectedListener implements HelpListener {
    public void helpRequested(HelpEvent e) {
      processHelpAction();
    }
  }

  /**
   * Signals an unsupported dialog type. It holds the dialog that raised it.
   */
  static class BaseDialogException extends Exception {

    private final BaseDialog owner;

    public BaseDialogException(BaseDialog owner) {
      this.owner = owner;
    }

    public BaseDialogException(BaseDialog owner, String msg) {
      super(msg);
      this.owner = owner;
    }
  }

  static class EscapeAction
      extends AbstractAction {
    private final BaseDialog owner;

    EscapeAction(BaseDialog owner) {
      this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
      owner.processCancelAction();
    }
  }

  public String getHelpLocation() {
    return this._helpLocation;
  }

  public String getHelpTag() {
    return this._helpTag;
  }

  public void setHelpLocation(String location) {
    _helpLocation = location;
  }

  public void setHelpTag(String tag) {
    _helpTag = tag;
  }

  public Shell getShell() {
    return _dialog;
  }

  public void shellActivated(ShellEvent e) {
  }

  /**
   * Only a close that did not come from an OK, Apply, Save or Yes action counts as cancel, for
   * example closing from the title bar. The shell still closes after processCancelAction()
   * returns.
   */
  public void shellClosed(ShellEvent e) {
    if (!_confirming) {
      this.processCancelAction();
    }
  }

  public void shellDeactivated(ShellEvent e) {
  }

  public void shellDeiconified(ShellEvent e) {
  }

  public void shellIconified(ShellEvent e) {
  }
}
