/*
 * Shows a modal message box with Yes/No, Yes/No/Cancel or OK buttons plus a "don't show again"
 * check box, and blocks the caller until the box is closed. The constructor stores the arguments,
 * builds the widgets through init and createButtonPane, then sizes and centres the shell and runs
 * its own event loop. Each button listener records a result code and the check box state in static
 * fields and closes the shell, which ends that loop. Callers read the answer afterwards through
 * the static getMessageResult and isDontShow. Both values are shared by every instance, so they
 * must be read before another box is opened.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzLabel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class DontShowMessageBox
{

    /**
     * One of the three *_MESSAGEBOX constants; it picks the button pane in createButtonPane.
     */
    protected short _dialogType;
    protected Button _btnYes, _btnNo, _btnCancel, _btnOK;
    protected String _message;
    protected int _dialogIcon;
    protected Shell _parent = null;
    protected Shell _dialog = null;

    public static final short YES_NO_MESSAGEBOX = 1;
    public static final short YES_NO_CANCEL_MESSAGEBOX = 2;
    public static final short OK_MESSAGEBOX = 3;
    /**
     * Result codes stored in _result; they start at 4 so that none of them equals the 0 that the
     * constructor sets.
     */
    public static final int YES_PRESSED = 4;
    public static final int NO_PRESSED = 5;
    public static final int OK_PRESSED = 6;
    public static final int CANCEL_PRESSED = 7;

    /**
     * Static and reset to 0 by every constructor, so it still reads 0 if the shell is closed
     * without any button being pressed.
     */
    private static int _result = 0;

    protected Button _check;

    /**
     * Static and written only by the Yes and No handlers, so OK and Cancel leave the value from an
     * earlier box in place.
     */
    protected static boolean _isDontShow = false;

    /**
     * Returns only after the dialog shell is disposed, so any code that follows the construction
     * sees the final _result and _isDontShow.
     */
    public DontShowMessageBox(final Shell parent, final int style,
            final short dialogType, final String message, final int dialogIcon)
    {
        try
        {

            // Cleared before the widgets exist so a stale answer from a previous box cannot leak
            // into this one.
            _result = 0;
            _parent = parent;
            _dialogType = dialogType;
            _dialogIcon = dialogIcon;
            _message = message;
            init(style);
            _dialog.setText(PilzResourceManager.instance().getResourceString(
                    "MESSAGE_BOX_TITLE"));
            // The shell is packed before centering because centerDialog reads its size, which is
            // only known after pack.
            _dialog.pack();
            centerDialog();
            _dialog.open();
            // A local event loop that makes the constructor modal; it spins until one of the
            // process*Action methods closes the shell.
            while (!_dialog.isDisposed())
            {
                if (!_dialog.getDisplay().readAndDispatch())
                {
                    _dialog.getDisplay().sleep();
                }
            }

        }
        catch (Exception e)
        {
            // Any failure while building or running the box is only printed, and the constructor
            // still returns normally.
            e.printStackTrace();
        }

    }

    /**
     * Centres the shell in the client area of the current display; it must run on the UI thread
     * because Display.getCurrent is used. For example, a 1920x1080 area and a 400x200 dialog give
     * the location (760, 440).
     */
    protected void centerDialog()
    {

        final int screenWidth = Display.getCurrent().getClientArea().width;
        final int screenHeight = Display.getCurrent().getClientArea().height;
        final Point point = _dialog.getSize();
        final int width = point.x;
        final int height = point.y;
        final int x = (screenWidth - width) / 2;
        final int y = (screenHeight - height) / 2;

        _dialog.setLocation(x, y);
    }

    /**
     * Returns the shell's native handle field cast to int; it is only usable after init has
     * created _dialog.
     */
    public int getWindowHandle()
    {
        return (int) _dialog.handle;
    }

    /**
     * Builds the shell with a single outer column holding the icon and message panel, the button
     * pane and the check box, in that order. An unknown dialog type makes createButtonPane throw,
     * and that exception is caught below before the check box is created.
     */
    private void init(final int style)
    {
        try
        {

            _dialog = new Shell(_parent, style);
            GridLayout layout = new GridLayout();
            layout.marginHeight = 12;
            layout.marginWidth = 12;
            layout.numColumns = 1;

            _dialog.setLayout(layout);

            Image image;
            switch (_dialogIcon)
            {
            case SWT.ICON_ERROR:
                image = Display.getCurrent().getSystemImage(SWT.ICON_ERROR);

            case SWT.ICON_INFORMATION:
                image = Display.getCurrent().getSystemImage(
                    SWT.ICON_INFORMATION);

            case SWT.ICON_WARNING:
                image = Display.getCurrent().getSystemImage(SWT.ICON_WARNING);
                break;
            }

            image = Display.getCurrent().getSystemImage(SWT.ICON_WARNING);

            // Two columns: the icon on the left and the text panel on the right.
            Composite mainPanel = new Composite(_dialog, SWT.NULL);

            layout = new GridLayout();
            layout.numColumns = 2;

            mainPanel.setLayout(layout);

            Label icon = new Label(mainPanel, SWT.NULL);
            icon.setImage(image);
            Composite textPanel = new Composite(mainPanel, SWT.NULL);
            layout = new GridLayout();
            textPanel.setLayout(layout);

            PilzLabel mess = new PilzLabel(_dialog, textPanel, SWT.NULL,
                    "HELPTAG_DONT_SHOW", "HELPLOCATION_DONT_SHOW");
            final Label theMessage = (Label) mess.getControl();
            GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
                    | GridData.VERTICAL_ALIGN_FILL);

            theMessage.setLayoutData(data);
            theMessage.setText(_message);
            data.grabExcessHorizontalSpace = true;
            // Gives the message at least 270 pixels of width, or its natural width if that is
            // larger, so short messages do not produce a narrow box.
            data.widthHint = Math.max(270, theMessage.computeSize(SWT.DEFAULT,
                SWT.DEFAULT, true).x);

            createButtonPane();
            PilzButton check = new PilzButton(_dialog, _dialog, SWT.CHECK,
                    "HELPTAG_DONT_SHOW", "HELPLOCATION_DONT_SHOW");
            _check = (Button) check.getControl();
            data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
                    | GridData.VERTICAL_ALIGN_FILL);
            data.grabExcessHorizontalSpace = true;
            data.horizontalSpan = 3;
            _check.setText(PilzResourceManager.instance().getResourceString(
                    "DONTSHOW_CHECK"));
            _check.setLayoutData(data);

            _check.addSelectionListener(new CheckSelectionListener(this));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches on _dialogType; any value other than the three *_MESSAGEBOX constants raises
     * DontShowMessageBoxException.
     */
    public Composite createButtonPane() throws DontShowMessageBoxException
    {
        switch (_dialogType)
        {
        case YES_NO_MESSAGEBOX:
            return createYesNoButtonPane();

        case YES_NO_CANCEL_MESSAGEBOX:
            return createYesNoCancelButtonPane();

        case OK_MESSAGEBOX:
            return createOkButtonPane();

        default:
            throw new DontShowMessageBoxException(this);
        }
    }

    /**
     * Two equal-width buttons, centred, with Yes as the default button so that Enter answers Yes.
     */
    private Composite createYesNoButtonPane()
    {
        final Composite pane = new Composite(_dialog, SWT.NULL);
        final GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.makeColumnsEqualWidth = true;
        final GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_CENTER
                | GridData.VERTICAL_ALIGN_CENTER);
        pane.setLayout(layout);
        pane.setLayoutData(gridData);

        layout.marginHeight = 6;
        layout.marginWidth = 6;

        PilzButton yes = new PilzButton(_dialog, pane, SWT.PUSH,
                "HELPTAG_DONT_SHOW", "HELPLOCATION_DONT_SHOW");
        _btnYes = (Button) yes.getControl();
        _btnYes.setText(PilzResourceManager.instance().getResourceString("YES"));
        _dialog.setDefaultButton(_btnYes);
        setupButton(_btnYes);
        _btnYes.addSelectionListener(new ButtonYesSelectionListener(this));

        PilzButton no = new PilzButton(_dialog, pane, SWT.PUSH,
                "HELPTAG_DONT_SHOW", "HELPLOCATION_DONT_SHOW");
        _btnNo = (Button) no.getControl();
        _btnNo.setText(PilzResourceManager.instance().getResourceString("NO"));
        setupButton(_btnNo);
        _btnNo.addSelectionListener(new ButtonNoSelectionListener(this));

        return pane;
    }

    /**
     * Same as the Yes/No pane plus a third column for Cancel; Cancel does not touch the check box
     * state.
     */
    private Composite createYesNoCancelButtonPane()
    {
        final Composite pane = new Composite(_dialog, SWT.NULL);
        final GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        layout.makeColumnsEqualWidth = true;
        final GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_CENTER
                | GridData.VERTICAL_ALIGN_CENTER);
        pane.setLayout(layout);
        pane.setLayoutData(gridData);

        layout.marginHeight = 6;
        layout.marginWidth = 6;

        PilzButton yes = new PilzButton(_dialog, pane, SWT.PUSH,
                "HELPTAG_DONT_SHOW", "HELPLOCATION_DONT_SHOW");
        _btnYes = (Button) yes.getControl();
        _btnYes.setText(PilzResourceManager.instance().getResourceString("YES"));
        _dialog.setDefaultButton(_btnYes);
        setupButton(_btnYes);
        _btnYes.addSelectionListener(new ButtonYesSelectionListener(this));

        PilzButton no = new PilzButton(_dialog, pane, SWT.PUSH,
                "HELPTAG_DONT_SHOW", "HELPLOCATION_DONT_SHOW");
        _btnNo = (Button) no.getControl();
        _btnNo.setText(PilzResourceManager.instance().getResourceString("NO"));
        setupButton(_btnNo);
        _btnNo.addSelectionListener(new ButtonNoSelectionListener(this));

        _btnCancel = new Button(pane, SWT.PUSH);
        _btnCancel.setText(PilzResourceManager.instance().getResourceString(
                "CANCEL"));
        setupButton(_btnCancel);
        _btnCancel.addSelectionListener(new ButtonCancelSelectionListener(this));

        return pane;
    }

    /**
     * A single centred OK button, which is also the default button.
     */
    private Composite createOkButtonPane()
    {
        final Composite pane = new Composite(_dialog, SWT.NULL);
        final GridLayout layout = new GridLayout();
        layout.makeColumnsEqualWidth = true;
        final GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_CENTER
                | GridData.VERTICAL_ALIGN_CENTER);
        pane.setLayout(layout);
        pane.setLayoutData(gridData);

        layout.numColumns = 1;
        layout.marginHeight = 6;
        layout.marginWidth = 6;

        PilzButton ok = new PilzButton(_dialog, pane, SWT.PUSH,
                "HELPTAG_DONT_SHOW", "HELPLOCATION_DONT_SHOW");
        _btnOK = (Button) ok.getControl();
        _btnOK.setText(PilzResourceManager.instance().getResourceString("OK"));
        _dialog.setDefaultButton(_btnOK);
        setupButton(_btnOK);
        _btnOK.addSelectionListener(new ButtonOKSelectionListener(this));

        return pane;
    }

    /**
     * Gives every button a fixed height of 23 and a width of at least 75: a button whose preferred
     * width is 60 becomes 75, while one of 90 keeps 90.
     */
    protected void setupButton(final Button _button)
    {

        final GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        data.heightHint = 23;
        final int widthHint = 75;
        data.widthHint = Math.max(widthHint, _button.computeSize(SWT.DEFAULT,
            SWT.DEFAULT, true).x);
        _button.setLayoutData(data);

    }

    /**
     * Forwards a click to the owning box; widgetDefaultSelected is left empty, so only ordinary
     * selection events act.
     */
    class ButtonOKSelectionListener implements SelectionListener
    {
        DontShowMessageBox adaptee;

        ButtonOKSelectionListener(final DontShowMessageBox adaptee)
        {
            this.adaptee = adaptee;
        }

        @Override
        public void widgetSelected(final SelectionEvent arg0)
        {
            adaptee.processOKAction();
        };

        @Override
        public void widgetDefaultSelected(final SelectionEvent arg0)
        {
        }
    }

    class ButtonYesSelectionListener implements SelectionListener
    {
        DontShowMessageBox adaptee;

        ButtonYesSelectionListener(final DontShowMessageBox adaptee)
        {
            this.adaptee = adaptee;
        }

        @Override
        public void widgetSelected(final SelectionEvent arg0)
        {
            adaptee.processYesAction();
        };

        @Override
        public void widgetDefaultSelected(final SelectionEvent arg0)
        {
        }
    }

    class ButtonNoSelectionListener implements SelectionListener
    {
        DontShowMessageBox adaptee;

        ButtonNoSelectionListener(final DontShowMessageBox adaptee)
        {
            this.adaptee = adaptee;
        }

        @Override
        public void widgetSelected(final SelectionEvent arg0)
        {

            adaptee.processNoAction();

        };

        @Override
        public void widgetDefaultSelected(final SelectionEvent arg0)
        {
        }
    }

    class ButtonCancelSelectionListener implements SelectionListener
    {
        DontShowMessageBox adaptee;

        ButtonCancelSelectionListener(final DontShowMessageBox adaptee)
        {
            this.adaptee = adaptee;
        }

        @Override
        public void widgetSelected(final SelectionEvent arg0)
        {
            adaptee.processCancelAction();
        };

        @Override
        public void widgetDefaultSelected(final SelectionEvent arg0)
        {
        }
    }

    /**
     * Records OK and closes the shell, which ends the constructor's event loop; the check box
     * state is not stored.
     */
    public void processOKAction()
    {
        _result = OK_PRESSED;
        _dialog.close();
    }

    /**
     * Stores the Yes result and copies the current check box state into the static flag before
     * closing.
     */
    public void processYesAction()
    {
        _result = YES_PRESSED;
        if (_check.getSelection())
        {
            _isDontShow = true;
        }
        else
        {
            _isDontShow = false;
        }
        _dialog.close();
    }

    /**
     * Same as processYesAction but records NO_PRESSED.
     */
    public void processNoAction()
    {
        _result = NO_PRESSED;
        if (_check.getSelection())
        {
            _isDontShow = true;
        }
        else
        {
            _isDontShow = false;
        }
        _dialog.close();
    }

    /**
     * Records Cancel and closes the shell without reading the check box.
     */
    public void processCancelAction()
    {
        _result = CANCEL_PRESSED;
        _dialog.close();
    }

    public void processCheckClick()
    {
    }

    public void setMessage(final String message)
    {
        _message = message;
    }

    /**
     * Thrown by createButtonPane for an unsupported dialog type; it keeps a reference to the box
     * that raised it.
     */
    static class DontShowMessageBoxException extends Exception
    {

        private final DontShowMessageBox owner;

        public DontShowMessageBoxException(final DontShowMessageBox owner)
        {
            super();
            this.owner = owner;
        }

        public DontShowMessageBoxException(final DontShowMessageBox owner,
                final String msg)
        {
            super(msg);
            this.owner = owner;
        }

    } // End DontShowMessageBoxException definition.

    /**
     * This class represents the action that occurs when the user hits the
     * Cancel.
     */
    @SuppressWarnings("serial")
    static class EscapeAction extends AbstractAction
    {
        // Reference to the message box that owns this action.
        private final DontShowMessageBox owner;

        /**
         * Keeps the box so that the action can route to its processCancelAction.
         */
        EscapeAction(final DontShowMessageBox newOwner)
        {
            super();
            owner = newOwner;
        }

        @Override
        public void actionPerformed(final ActionEvent evt)
        {
            owner.processCancelAction();
        }

    } // End EscapeAction definition.

    /**
     * Reads the shared static result: 0 if no button closed the last box, otherwise one of the
     * *_PRESSED codes.
     */
    public static int getMessageResult()
    {
        return _result;
    }

    /**
     * True only if the check box was ticked when Yes or No was last pressed in any instance.
     */
    public static boolean isDontShow()
    {
        return _isDontShow;
    }

}
