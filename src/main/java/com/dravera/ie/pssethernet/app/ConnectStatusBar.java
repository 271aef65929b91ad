package com.dravera.ie.pssethernet.app;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.IBooleanObserver;
import com.dravera.ie.common.states.IBooleanSubject;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.comms.NetworkController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

/**
 * This class sets visual feedback to display if the hardware is connected or
 * not to the PC. 
 * A connected or disconnected icon is drawn, next to the IP address of the
 * attached hardware.
 * NOTE. The icon has a tooltip showing the IP address when connected,
 * or a disconnected message otherwise.
 */
public class ConnectStatusBar implements IBooleanObserver 
{
    //The status bar
    private Composite   _status;
    //the label widget which will contain the connected/notconnected image
    private Label       _connectedLabel;
    
    //The IP address label which will contain the attached hardware IP address
    private Label		_ipAddressLabel;

    //The image in the image label
    private Image       _image;

    //the composite which will contain the connect status
    private Composite   _connectedComposite;
    
    /**
     * This is resolved once, when the class is first loaded, so MainFrame and its shell must exist
     * before this class is first used.
     */
    private static final Display _display = 
        MainFrame.getInstance().getShell().getDisplay();
    
    /**
     * Creates the connect status area inside the given status bar.
     */
    public ConnectStatusBar(Composite status)
    {
        //Create the connect status composite to hold images
        _connectedComposite = new Composite(status, SWT.BORDER);
        GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;        
		gridLayout.horizontalSpacing = 0;
        gridLayout.marginHeight = 0;
        _connectedComposite.setLayout(gridLayout);
        
        // Create the label to hold the connected icon
        _connectedLabel = new Label(_connectedComposite, SWT.NONE);
        
        //Create the label to hold the IP Address text
        _ipAddressLabel = new Label(_connectedComposite, SWT.NONE );
        
        // Registers for changes to the "CONNECTED" state; update is then called with that subject.
        IBooleanSubject subj = 
            PilzStateManager.getSoleInstance().getState( "CONNECTED" );
        subj.attach( this );
        
        //set initial connected state
        _image = 
            ((MainFrame)MainFrame.getInstance()).getDisConnectedIcon();
        
        // The icon is painted at offset (7,2) instead of being set as the label image. Each paint
        // draws whatever _image holds at that moment, so the label must be redrawn after _image
        // changes.
        _connectedLabel.addPaintListener(new PaintListener()
        {
            public void paintControl(PaintEvent e)
            {
                //draw the image on the canvas
                e.gc.drawImage( _image,7,2);
            }
        });
        
        _connectedComposite.pack();
        
        // This runs after pack, so the first icon and tooltip match the current connection state.
        setConnected( subj.getState() );
        
        //save a variable to the main composite
        _status = status;
        
        //If the IP address exists then put this in the label
        if( NetworkController.getSingletonInstance().getIPAddress() != null )
		{
			_ipAddressLabel.setText(
				NetworkController.getSingletonInstance().getIPAddress() );
		}
       
    }
    
    public void setIPAddressLabel( String value )
    {
		System.out.println("<ConnectStatusBar.java> : About to set the text of _ipAddressLabel, value is : " + value);
		// layout(true) recomputes sizes, so longer address text is not clipped.
		_ipAddressLabel.setText( value );
		
		//Layout the status bar again
		_status.layout( true );
    }
    
    public void setConnected( boolean flag )
    {
        System.out.println("<ConnectStatusBar> : setConnected invoked");

        // The tooltip is set through asyncExec because this can be called off the UI thread.
        // _image itself is swapped at once, on the calling thread.
        if ( flag )
        {
            //connected: the tooltip shows the IP address
            _display.asyncExec( new Runnable() 
            {   
				public void run()
				{
					System.out.println("<ConnectStatusBar> : setting tooltip on connected image");
					//check the label is not disposed before setting the tooltip,
					//as this runs later on the UI thread
					if( !_connectedLabel.isDisposed())
						_connectedLabel.setToolTipText(NetworkController.getSingletonInstance().getIPAddress());                    
				}
			});
            // The new icon appears only on the next paint; update requests that redraw.
            _image = ((MainFrame)MainFrame.getInstance()).getConnectedIcon(); 
        }
        else            
        {
            //disconnected: the tooltip shows the translated disconnected text
			_display.asyncExec( new Runnable() 
			{   
				public void run()
				{
						System.out.println("<ConnectStatusBar> : setting tooltip on connected image");
						//check the label is not disposed before setting the tooltip,
						//as this runs later on the UI thread
						if( !_connectedLabel.isDisposed())
							_connectedLabel.setToolTipText(PilzResourceManager.instance()
										.getResourceString( "STATUS_BAR_DISCONNECTED_ICON_TOOLTIP" ) );  
				}
			});
           _image =       ((MainFrame)MainFrame.getInstance()).getDisConnectedIcon();          
        } 
    }

    public void update( IBooleanSubject sub )
    {
        setConnected( sub.getState() );
        
        // This redraw is queued after the tooltip runnable posted by setConnected, so the UI
        // thread applies both in that order.
        _display.asyncExec( new Runnable() 
        {   
		    public void run()
		    {
		        //check the label is not disposed before redrawing it
		        if( !_connectedLabel.isDisposed())
		            _connectedLabel.redraw();
		    }
	    });
    }
    
    public Label getConnectedLabel()
    {
        return _connectedLabel;
    }
    
}
