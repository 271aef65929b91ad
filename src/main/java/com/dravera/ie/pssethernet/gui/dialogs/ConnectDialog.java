/*
 * Shows a small progress window while a connection is set active and lets other threads update or
 * close it. setScanningLayout builds the shell, starts the indeterminate bar, opens the window and
 * runs an event loop until the shell is disposed, so it blocks its caller. setLabel and shutdown
 * queue their widget work on the dialog's display with asyncExec. finishConnect closes the window
 * and sets the CONNECTED state to true.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Progress dialog shown while a connection is being set active.
 */
public class ConnectDialog extends GenericDialog {

    private GridLayout _gridLayout;

    private GridLayout _topCompositeLayout;
    private GridLayout _bottomCompositeLayout;

    private GridData data;
    private Button stopBtn;

    private Display _display = Display.getDefault(); // the connect thread may report before setScanningLayout runs

    private Composite bottomComposite;

    private Composite topComposite;
    private Label label;
    private boolean _visible;
    private IndeterminateProgressBar _progressBar;
    private String _labelText;

    public void setScanningLayout()
    {

        this._win = new Shell(67616);


        // From here on, queued work goes to the display that owns these widgets rather than the
        // default one.
        this._display = _win.getDisplay();

        _gridLayout = new GridLayout();
        this._win.setLayout(_gridLayout);

        this._win.setText(PilzResourceManager.instance().getResourceString("PROGRESS_DIALOG_SET_ACTIVE_TITLE"));


        createScanningDialogArea();
        this._win.pack();

        _visible = true;
        _progressBar.start();
        // The fixed 330 by 150 size replaces the size pack() computed.
        this._win.setSize(330, 150);
        this.center();
        this._win.open();

        // The loop ends when shutdown's queued runnable disposes _win.
        while (!_win.isDisposed())
        {
            if (!_display.readAndDispatch())
            {
                _display.sleep();
            }
        }
    }

    /**
     * _progressBar is null until this method runs, so the start() call in setScanningLayout
     * depends on it having been called first.
     */
    public void createScanningDialogArea() {

        data = new GridData();
        data.horizontalAlignment = 2;
        data.verticalAlignment = 2;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        topComposite = new Composite(this._win, 0);

        _topCompositeLayout = new GridLayout();
        _topCompositeLayout.numColumns = 2;
        topComposite.setLayout(_topCompositeLayout);
        topComposite.setLayoutData(data);

        data = new GridData();
        data.horizontalAlignment = 2;
        data.verticalAlignment = 2;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        label = new Label(topComposite, 0);
        label.setLayoutData(data);
        label.setText(PilzResourceManager.instance().getResourceString("MESSAGE_SETTING_CONNECTION_ACTIVE"));
        _progressBar =
            new IndeterminateProgressBar(_win);

    }

    public void setLabel(String labelText){

        // The text passes through a field, so if setLabel runs twice before the UI thread reaches
        // the first runnable, both runnables show the later text.
        _labelText = labelText;
        _display.asyncExec(new Runnable() {

            public void run() {
                label.setText(_labelText);
            }
        });
    }

    public void finishConnect(){
        shutdown();
        // The state is set at once on the calling thread, while the window is disposed later by
        // the queued runnable, so CONNECTED may be true before the window is gone.
        PilzStateManager.getSoleInstance().getState("CONNECTED").setState(true);
    }

    public void shutdown()
    {
        System.out.println("_display is : " + _display);
        // asyncExec returns at once, and the disposal runs later on the UI thread.
        _display.asyncExec(new Runnable()
        {

            public void run()
            {
                _progressBar._visible = false; // with the dispose, so the bar's timer never sets a disposed bar
                _win.dispose();

            }
        });
    }


}
