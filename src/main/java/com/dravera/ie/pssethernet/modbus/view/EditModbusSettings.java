/*
 * Shows a dialog with three text fields (Modbus range, length, PSS address) that either appends a
 * new row to a Table or rewrites an existing TableItem. The add constructor keeps the target
 * table, while the edit constructor copies the row's three columns and prefills the inputs. On OK,
 * preCheck trims the inputs and validates them through ModbusSettingsController, stopping at the
 * first invalid field with a warning box. Only when all fields pass is the row written, with the
 * PSS and Modbus text upper-cased, the controller flag set and the shell disposed. Cancel disposes
 * the shell and leaves the table untouched.
 */
package com.dravera.ie.pssethernet.modbus.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.modbus.ModbusSettingsController;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * This class EditModbusSettings extends BaseDialog, and allows the user to
 * add/edit modbus settings to the List of Modbus addresses for reading/writing
 * data/coils for reading data.
 */
public class EditModbusSettings extends BaseDialog
{

    /**
     * Trimmed PSS and Modbus text captured by preCheck; the table row receives their upper-cased
     * forms.
     */
    private String _pssEntry, _modEntry;
    private Button _cancelBtn, _okBtn;
    private Text _length;
    private GridLayout _layout;
  private TableViewer tableviewer;
    /**
     * Column values copied from the row being edited; _lengthEntry also prefills the length field
     * and is later overwritten by preCheck with the trimmed input that gets written back.
     */
    private String _modAddress,_pssAddress, _lengthEntry ;
    private Label _len;
    private TableItem _item;
    private Text _mod;
    private Text _pss;
    /**
     * True when built with the Table constructor, so OK appends a row instead of rewriting _item.
     */
    private boolean  _isAddNew;
    private Table _table;
    private TextFocusListener _focusListener;
    /**
   * EditModbusSettings constructor for adding a new entry.
   *
   * @param parent to parent of this dialog window
   * @param table the table the new entry is added to
   */
     public EditModbusSettings(Shell parent, Table table)
     {

       // Passes the add-mode title; the style value and help keys are the same as in the edit
       // constructor.
       super(parent,    43104,
             PilzResourceManager.instance().getResourceString("EDIT_MODBUS_DIALOG_TITLE_ADD"), (short)0,
             true, PilzResourceManager.instance().getResourceString("HELPTAG_EDITMODBUS_DIALOG", false), PilzResourceManager.instance().getResourceString("HELPLOCATION_EDITMODBUS_DIALOG", false));
         _table = table;
         _isAddNew = true;
          open ();

        }

  public EditModbusSettings(Shell parent, TableItem item)
     {
       super(parent,    43104,
             PilzResourceManager.instance().getResourceString("EDIT_MODBUS_DIALOG_TITLE"), (short)0,
             true, PilzResourceManager.instance().getResourceString("HELPTAG_EDITMODBUS_DIALOG", false), PilzResourceManager.instance().getResourceString("HELPLOCATION_EDITMODBUS_DIALOG", false));
          // Column order is 0 PSS address, 1 Modbus address, 2 length, the same order editItem and
          // addItem write.
          _pssAddress = item.getText(0);
          _modAddress =item.getText(1);
          _lengthEntry = item.getText(2);
          _item    = item;
          _table   = item.getParent();
          _isAddNew = false;
         // Prefills the inputs from the copied column values; this needs _mod, _length and _pss to
         // have been created by createInputPane already.
         displaySelectedEntry();
         open();
        }

  /**
   * Creates a panel with input fields.
   *
   * @return Composite, input panel
   */

  public Composite createInputPane()
  {
    _focusListener = new TextFocusListener();
    // Two-column grid: each row pairs a label with its input field, giving Modbus range, length
    // and PSS address in that order.
    Composite mainPanel         = new Composite(getShell(), SWT.NONE);
    GridLayout gridLayout       = new GridLayout();
    mainPanel.setLayout(gridLayout);

    GridData data = new GridData(GridData.FILL_BOTH);


    gridLayout.horizontalSpacing = 6;
    gridLayout.verticalSpacing      = 12;
    gridLayout.numColumns = 2;
    gridLayout.marginHeight   = 6;
    gridLayout.marginWidth    = 6;
    data.grabExcessHorizontalSpace = true;
    data.grabExcessVerticalSpace   = true;


    Label modLabel = new Label(mainPanel, SWT.NONE);

    modLabel.setText(PilzResourceManager.instance().getResourceString("EDIT_MODBUS_LABEL_RANGE"));
    data = new GridData();
    data.horizontalSpan = 1;
    gridLayout.horizontalSpacing = 6;

    modLabel.setLayoutData(data);

    PilzText mod = new PilzText(getShell(),mainPanel,SWT.BORDER,
                                   "HELPTAG_EDITMOD_MOD_TEXT","HELPLOCATION_EDITMOD_MOD_TEXT");
    _mod =(Text)mod.getControl();
    data = new GridData();
    data.horizontalSpan = 1;
    gridLayout.horizontalSpacing = 6;
    data.widthHint = 150;
    _mod.setLayoutData(data);
    // Modbus and PSS fields accept up to 20 characters, the length field up to 5.
    _mod.setTextLimit(20);

    _len = new Label(mainPanel, SWT.NONE);

    _len.setText(PilzResourceManager.instance().getResourceString("EDIT_MODBUS_LABEL_LENGTH"));
    data = new GridData();
    data.horizontalSpan = 1;
    gridLayout.horizontalSpacing = 6;

     _len.setLayoutData(data);

    PilzText len = new PilzText(getShell(),mainPanel,SWT.BORDER,
                                   "HELPTAG_EDITMOD_LENGTH_TEXT","HELPLOCATION_EDITMOD_LENGTH_TEXT");
    _length =(Text)len.getControl();

    data = new GridData();
    data.horizontalSpan = 1;
    gridLayout.horizontalSpacing = 6;
    data.widthHint = 150;
    _length.setLayoutData(data);
    _length.setTextLimit(5);

    Label pssLabel = new Label(mainPanel, SWT.NONE);

    pssLabel.setText(PilzResourceManager.instance().getResourceString("EDIT_MODBUS_PSS_ADDRESS"));

    data = new GridData();
    data.horizontalSpan = 1;
    gridLayout.horizontalSpacing = 6;

    pssLabel.setLayoutData(data);

      PilzText pss =  new PilzText(getShell(),mainPanel,SWT.BORDER,
                                   "HELPTAG_EDITMOD_PSS_TEXT","HELPLOCATION_EDITMOD_PSS_TEXT");
    _pss=     (Text)pss.getControl();
    data = new GridData();
    data.horizontalSpan = 1;
    gridLayout.horizontalSpacing = 6;
    data.widthHint = 150;
    _pss.setLayoutData(data);
    _pss.setTextLimit(20);

    return mainPanel;
  }

    private  void displaySelectedEntry()
    {
     _mod.setText(_modAddress);
     _length.setText(_lengthEntry);
     _pss.setText(_pssAddress);
    }

    /**
     * Picks the length label's unit from the first character of the original Modbus address: 0 or
     * 1 gives the bits label, 3 or 4 the words label, so "40001" shows words; any other first
     * character leaves the label as it was.
     */
    private void validateGUI()
    {
        if(_modAddress.startsWith("0") || _modAddress.startsWith("1") )
      {
          _len.setText(PilzResourceManager.instance().getResourceString("EDIT_MODBUS_LABEL_LENGTH_BITS"));
         }
        else
        if(_modAddress.startsWith("3") || _modAddress.startsWith("4")  )
      {
          _len.setText(PilzResourceManager.instance().getResourceString("EDIT_MODBUS_LABEL_LENGTH_WORDS"));
         }
    }

    /**
     * Overwrites the edited row in place from the values preCheck stored; the length is written as
     * typed, without a case change.
     */
    private void editItem()
    {
        _item.setText(0,_pssEntry.toUpperCase());
        _item.setText(1, _modEntry.toUpperCase());
      _item.setText(2, _lengthEntry);

    }

    private void addItem()

    {
      // Reads and validates the fields itself; on failure no row is added and the warning has
      // already been shown.
      if(preCheck())
            {
               TableItem tableItem1 = new TableItem(_table, SWT.NONE);
               tableItem1.setText(0, _pssEntry.toUpperCase());
               tableItem1.setText(1, _modEntry.toUpperCase());
               tableItem1.setText(2, _lengthEntry);

          Table table = tableItem1.getParent();
          // getSelectionIndex is -1 when no row is selected; only then is
          // ModbusSettings.refreshButtons called with false.
          if(table.getSelectionIndex() == -1)
                   ModbusSettings.refreshButtons(false);
        }
    }

  /**
   * Returns the upper-cased string; an empty string comes back unchanged since the loop body never
   * runs, and each pass prints the value to standard output.
   */
  public String convertToUpperCase(String string )
     {
        for(int i = 0; i<string.length(); i++)
        {
           System.out.println("string before being converted to uppercase is : " +string);
           string=string.toUpperCase();
           System.out.println("string after being converted to uppercase is : " +string);
        }

        return string;
     }

      private boolean preCheck()
       {
         // Trimming means entries made only of spaces reach the validators as empty strings.
         _modEntry =  _mod.getText().trim();
         _pssEntry = _pss.getText().trim();
         _lengthEntry = _length.getText().trim();

        boolean isValidMod = ModbusSettingsController.isValidModbusAddress(_modEntry);

        // The PSS address is validated in upper case but stored only trimmed; the upper-casing is
        // applied again when the row is written.
        boolean isValidPss = ModbusSettingsController.isValidPSSAddress(convertToUpperCase(_pssEntry));
        boolean isValidLength = ModbusSettingsController.isValidLength(_lengthEntry);

        // Checks run in the order Modbus, length, PSS, and only the first failure is reported: its
        // warning box opens, its field text is selected and focused, and false is returned.
        if(!isValidMod ){

            MessageBox msgDialog = new MessageBox(getShell(),SWT.ICON_WARNING | SWT.OK);
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_MODBUS"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            msgDialog.open();

            _mod.selectAll();
            _mod.setFocus();
            return false;
        }
        if(!isValidLength)
        {
            MessageBox msgDialog = new MessageBox(getShell(),SWT.ICON_WARNING | SWT.OK);
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_MODBUS_INVALID_LENGTH"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            msgDialog.open();

      _length.selectAll();
      _length.setFocus();
      return false;

        }
        if(!isValidPss)
        {
            MessageBox msgDialog = new MessageBox(getShell(),SWT.ICON_WARNING | SWT.OK);
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_PSS"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            msgDialog.open();

            _pss.selectAll();
            _pss.setFocus();
            return false;
        }
        return true;
       }
 /**
  * Selects the whole text when a field gains focus so typing replaces it; losing focus does
  * nothing.
  */
 private class TextFocusListener implements FocusListener
  {
    public void focusGained(FocusEvent evt)
    {
      Text txt = (Text)evt.getSource();
      txt.selectAll();
    }

    public void focusLost(FocusEvent evt)
    {
    }
  }

    /**
   * Closes the dialog without storing the entered data.
   *
   * @see com.dravera.ie.swt.gui.BaseDialog#processCancelAction()
   */
  public void processCancelAction()
  {
    // Disposing the shell closes the dialog without reading the table or any entry field.
    getShell().dispose();
  }

  /**
   * Help content.
   *
   * @see com.dravera.ie.swt.gui.BaseDialog#processHelpAction()
   */
  public void processHelpAction()
  {
    // Defers entirely to BaseDialog's help handling.
    super.processHelpAction();
  }

  /**
   * Stores the entered data.
   *
   * @see com.dravera.ie.swt.gui.BaseDialog#processOKAction()
   */
  public void processOKAction()
  {
   // Invalid input returns here with the dialog still open, so the user can correct the field that
   // preCheck focused.
   if(preCheck())
     {
         if(_isAddNew)
         {
            addItem();
         }
         else
            {
            editItem();
      }
            // Runs only after a row was added or edited, and before the shell is disposed.
            ModbusSettingsController.setModbusSettings(true);


         getShell().dispose();
        }
    }


}
