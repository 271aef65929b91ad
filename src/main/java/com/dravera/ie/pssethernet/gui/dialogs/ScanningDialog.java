package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.comms.NetworkController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 *
 *
 * this is the main network scan dialog class - it is a dialog box that appears when the user
 * tells SMP to start scanning a raw ethernet interface in search of IP addresses and Module Names
 * bound to that interface selected.
 *
 *
 */
public class ScanningDialog extends GenericDialog
{
    /**
     * this plain grid layout gets applied to the _win variable (which is the main parent top layer
     * shell)
     *
     * inside this grid layout, we will load other grid layouts that will serve as layouts for
     * sub-composites below
     */
    private GridLayout _gridLayout;
    
    /** the TOP composite gets config'd w/ this grid layout */
    private GridLayout _topCompositeLayout;
    
    private GridLayout _bottomCompositeLayout;
    
    private GridData data;
    
    private Button stopBtn;

    /** _display variable that will hold this graphical stuff */
    private Display _display = Display.getDefault(); // the scan thread may report before setScanningLayout runs
  
    private Color red;
    

    private Composite bottomComposite;
    private Composite topComposite;
    
    private Composite topLeftComposite;
    private Composite topRightComposite;
    
    
    /** the label */
    private Label _label;


    private boolean _visible;

    /**
     * variable for the progress bar used to show that we are scanning
     */
    private IndeterminateProgressBar  _progressBar;
    private boolean _stopPressed = false;
    
    /**
     *
     *
     * this method will set up this dialog for this module's specific look n feel, opens it and
     * runs its event loop until it is disposed.
     */
    public void setScanningLayout()
    {
        // Application-modal and without a parent, so input to the application's other shells is
        // blocked while the scan runs.
        _win = new Shell(SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);

        // Rebinds _display to the shell's display; updateLabel and shutdown post their work
        // through it with asyncExec.
        _display = _win.getDisplay();

        _gridLayout = new GridLayout();
        _win.setLayout(_gridLayout);
        _win.setText(PilzResourceManager.instance().getResourceString("PROGRESS_DIALOG_SCANNING_NETWORK_TITLE"));

        this.createScanningDialogArea();
          
        // resize the dialog so it is wrapped around its widgets
        _win.pack();

        // Started only after createScanningDialogArea has built the progress bar; called any
        // earlier, _progressBar would still be null.
        _progressBar.start();

        // fixed size so there's room for the label, the button and the progress bar
        _win.setSize(330, 150);

        // Centered after the fixed size is applied, so the position is based on the final 330 x
        // 150 size.
        center();
        _win.open();

        // This loop blocks the caller until the shell is disposed, which happens through the
        // runnable that shutdown posts.
        while (_win.isDisposed() == false)
        {
            if (_display.readAndDispatch() == false)
            {
                _display.sleep();
            }
        }
    }

    /**
     *
     *
     * this method creates the dialog area using grid layouts.
     */
    public void createScanningDialogArea()
    {
        // This local hides the data field; each control below gets its own GridData.
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;

        // this is a plain composite that lets the layout manager resize its widgets
        topComposite = new Composite(_win, SWT.NONE);
        _topCompositeLayout = new GridLayout();
        // Three columns: the left part spans two and the stop button's part takes one.
        _topCompositeLayout.numColumns = 3;
        _topCompositeLayout.marginHeight = 0;
        _topCompositeLayout.marginWidth = 0;
        _topCompositeLayout.horizontalSpacing = 0;
        _topCompositeLayout.verticalSpacing = 0;
        topComposite.setLayout(_topCompositeLayout);

        topComposite.setLayoutData(data);

        /*
         * the top composite is split into a left part (two columns) holding the label and a right
         * part (one column) holding the stop button.
         */
        topLeftComposite = new Composite(topComposite, SWT.NONE);
        data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.horizontalSpan = 2;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        topLeftComposite.setLayoutData(data);

        topRightComposite = new Composite(topComposite, SWT.NONE);
        data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.horizontalSpan = 1;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        topRightComposite.setLayoutData(data);
        
        // single column layouts for the top left and right composites
        GridLayout topLeftCompositeLayout = new GridLayout();
        GridLayout topRightCompositeLayout = new GridLayout();
        topLeftCompositeLayout.numColumns = 1;
        topRightCompositeLayout.numColumns = 1;
        topLeftComposite.setLayout(topLeftCompositeLayout);
        topRightComposite.setLayout(topRightCompositeLayout);

        // Replaces the layout data set on topLeftComposite above, and the same object is then also
        // given to the label.
        data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        topLeftComposite.setLayoutData(data);
        
        this._label = new Label(topLeftComposite, SWT.NONE);
        this._label.setLayoutData(data);
        // The trailing spaces widen the label's packed size before any address text is shown.
        this._label.setText(PilzResourceManager.instance()
                .getResourceString("PROGRESS_DIALOG_SCANNING_LABEL") 
                    + "    ");

        
        //------------------------------------------------------------
        // set up the stop btn for this dialog
        //------------------------------------------------------------
        // the normal width and height
        int heightHint = 23;
        int widthHint = 75; 
        // special buttons layout
        data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.heightHint = heightHint;
        data.horizontalAlignment = SWT.RIGHT;
        stopBtn = new Button(topRightComposite, SWT.NONE);
        stopBtn.setText(PilzResourceManager.instance().getResourceString("SCAN_BUTTON_STOP"));
        stopBtn.setLayoutData(data);
        stopBtn.setAlignment(SWT.CENTER);

        // set up the data tracker
        NetworkController.getSingletonInstance().setStopPressed(false);
        
        stopBtn.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // The scan flag is cleared before the dialog is shut down, and the stop-pressed
                // flag is set only after scanComplete has run.
                NetworkController.getSingletonInstance().setScanFlag(false);
                stopScan();
                NetworkController.getSingletonInstance().scanComplete();
                NetworkController.getSingletonInstance().setStopPressed(true);

            }});
        
       topComposite.pack();         
        
        // the progress bar is placed below the top composite
        _progressBar = new IndeterminateProgressBar(_win);
    }
    
   
    protected void stopScan()
    {
        System.out.println("<ScanningDialog.java> : Thread.activeCount() is : " + Thread.activeCount());
        shutdown();
    }
    
    /**
     * May be called from any thread; the label change is queued on the UI thread.
     */
    public void updateLabel(final String currentIPAddressScanned)
    {
        _display.asyncExec(new Runnable()
        {
            public void run() 
            {
                System.out.println("<ScanningDialog.java> : currentIPAddressScanned is : " + currentIPAddressScanned);
                // The queued runnable can run after shutdown has disposed the window, so disposed
                // widgets are skipped.
                if(!_win.isDisposed())
                {
                    _label.setText(PilzResourceManager.instance()
                            .getResourceString("PROGRESS_DIALOG_SCANNING_LABEL") 
                                + currentIPAddressScanned 
                                    + " ");
                     topComposite.layout(true);
                }
            }
        });
     }
    
     /**
      * Requires createScanningDialogArea to have run, since _progressBar is used unchecked. The
      * progress bar stops on the calling thread, but disposal is queued on the UI thread, which
      * ends the event loop in setScanningLayout.
      */
     public void shutdown()
    {
        _progressBar.shutdown();
     
        
       _display.asyncExec(new Runnable()
        {
            public void run() 
            {
                _win.dispose();
            }
        });
     }
}
