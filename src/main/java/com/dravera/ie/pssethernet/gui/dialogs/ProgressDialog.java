/*
 * Opens a modal, bordered shell with an optional animated image, a text label and an
 * IndeterminateProgressBar while a connect, download, upload or network scan runs. The
 * constructor's action code makes checkAction pick the title and image resource. setLayOut then
 * builds the widgets, starts the bar and the animator, and opens the shell. Other threads change
 * the label through setLabel, and shutdown stops the animations and disposes the shell, with all
 * widget work posted to the UI thread.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.PilzResourceManager;

import java.io.InputStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ProgressDialog extends GenericDialog
{
    private Display             _display;
    private Canvas              _imageCanvas;
    private Composite           _mainPanel;
    private Composite           _imagePanel;
    private Composite           _imageComposite;
    private Composite           _labelComposite;
    private Composite           _progressBarComposite;
    private GridLayout          _gridLayout;
    private Image               _downloadImage;
    private InputStream         _stream;
    private Label               _progressLabel;
    private IndeterminateProgressBar          _progressBar;
    private boolean             _visible;
    private ImageLoader         _loader;
    private String              _image;
    private ImageAnimator       _imageAnimator;
    /**
     * Only codes 8 to 11 set a title, and only 8 to 10 also set _image.
     */
    private int                 _action;
    
    public ProgressDialog(int action)
    {
        _action = action; 
        // _win comes from the superclass and must exist before checkAction sets its title.
        _win = new Shell(SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE);
       	checkAction();
        setLayOut();
    }

    public ProgressDialog(Shell parent, int action)
    {
        _action = action;
        _win = new Shell(parent, SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE);
        checkAction();
        setLayOut();
    }
    
    public void checkAction()
    {    
        // Any other code leaves the title unset and _image null.
        switch(_action)
        {
            case 8: // connecting
                _win.setText(PilzResourceManager.instance().getResourceString(
                    "PROGRESS_DIALOG_CONNECTING_TITLE"));
                _image = PilzResourceManager.instance().getResourceString(
                    "CONNECTING_PROGRESS_GIF");
            break;
            
            case 9: // download
                _win.setText(PilzResourceManager.instance().getResourceString(
                    "PROGRESS_DIALOG_DOWNLOAD_TITLE"));
               _image = PilzResourceManager.instance().getResourceString(
                    "DOWNLOAD_PROGRESS_DIALOG_GIF");
            break;
            
            case 10: // upload
                _win.setText(PilzResourceManager.instance().getResourceString(
                    "PROGRESS_DIALOG_UPLOAD_TITLE"));
               _image = PilzResourceManager.instance().getResourceString(
                    "UPLOAD_PROGRESS_DIALOG_GIF");
            break;
            
            // No image resource is set here, so _image stays null.
            case 11: // scanning network
System.out.println("<ProgressDialog> : case PSSEthernetActionManager.SCANNING_NETWORK");
                _win.setText(PilzResourceManager.instance().getResourceString(
                    "PROGRESS_DIALOG_SCANNING_NETWORK_TITLE"));
             break;
            
           default: // should not get this
        }
    }
        
    public void setLayOut()
    {
        _gridLayout = new GridLayout();
        _win.setLayout( _gridLayout );
        _display = _win.getDisplay();
        createDialogArea();
        _win.pack();
        _progressBar.start();
        
        // Example: action 11 leaves _image null, so the animator is created but never started.
        if (_image != null)
        {
            _imageAnimator.start();
        }
        
        // pack lets the children compute their sizes, then the shell is fixed at 330 by 150 pixels
        // whatever the packed size was.
        _win.setSize(330,150);
        center();
        _win.open();
        _win.addKeyListener(new ProgressDialogKeyListener());
    }
    
    protected void createDialogArea()
    {
        // A default GridLayout has one column, so the label sits above the progress bar in
        // creation order.
        _imageAnimator = new ImageAnimator(_win, _image);
        createLabelComposite();
        _progressBar = new IndeterminateProgressBar(_win);
    }
    
    protected void createLabelComposite()
    {
        _labelComposite = new Composite(_win,SWT.NULL);
        GridLayout layout = new GridLayout();
        _labelComposite.setLayout(layout);
        GridData data = new GridData();
        // Fixed width that matches the progress bar, so the label keeps this width whatever text
        // it gets later.
        data.widthHint = 300;
        
        _progressLabel = new Label(_labelComposite, SWT.NONE);
        _progressLabel.setLayoutData(data);
    }
    
    public void setLabel(final String text)
    {
        // Can be called from worker threads because the text is applied later on the UI thread.
        // The isDisposed check drops the text if shutdown's dispose has already run.
        _display.asyncExec(new Runnable()
        {
           public void run()
           {   
System.out.println("<ProgressDialog> : setLabel invoked");
                if ( ! _progressLabel.isDisposed() )
                {
System.out.println("<ProgressDialog> : setLabel invoked : text is : "  + text);
                    _progressLabel.setText(text);
                }
            }
        });
    } 
  
    public void shutdown()
    {
        // Posted runnables run in order, so _visible is cleared before the dispose posted below.
        // Later bar updates then skip setSelection on disposed widgets.
        _progressBar.shutdown();
        _imageAnimator.shutdown();
        _display.asyncExec(new Runnable()
        {
           public void run()
           {
               _win.dispose();
        
       	   }
        });
    }
    
    public Shell getShell()
    {
        // Callers use this shell to reach its Display and to pump events until it is disposed.
        return _win;
    }

    //----------------------------------------------------
    //	inner classes
    //----------------------------------------------------

    private class ProgressDialogKeyListener implements KeyListener
    {
        public void keyPressed(KeyEvent e)
        {
            if (e.character == SWT.ESC)
            {
                // progress dialog cannot be cancelled from here
            }
        }
        
        public void keyReleased(KeyEvent e)
        {
        }
    }
    
}
