/*
 * Builds a bordered panel for one docking side: a 24-pixel title bar above a white main panel that
 * fills the remaining space. The constructor stores the dock side and title before calling
 * layoutWindow, which reads the title. Showing or hiding the window also updates the
 * DockingManager frame at the same side, and that frame decides whether the side as a whole stays
 * visible.
 */
package com.dravera.ie.swt.docking;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ViewForm;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class DockedWindow extends ViewForm {
    
    protected TitleBar _titleBar;

    
    private int _dockPosition;
    protected String _title;

    protected Composite _tempControl;
    protected Composite _mainPanel;
    
    
    
    public DockedWindow( Composite parent, String title, int dockPosition ) {
        
        super( parent, SWT.BORDER );

        _dockPosition = dockPosition;
        _title = title;
        
        setSize( 300, 300 );

        // This runs before layoutWindow, and before DockingManager.addWindow can have received
        // this window. If no frame exists for this side yet, only the widget itself is made
        // visible.
        setVisible( true );
        layoutWindow();        
    }
    protected void layoutWindow() {
        
        // Wraps the title bar and main panel so the ViewForm holds one content control laid out in
        // a gap-free single-column grid.
        _tempControl = new Composite( this, SWT.NONE );
        
        setContent( _tempControl );
        
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginHeight = 0;
        gridLayout.marginWidth = 0;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;

                
        _tempControl.setLayout( gridLayout );

        
        _titleBar = new TitleBar( _tempControl, this, _title );
        
        GridData data = new GridData();
        data.heightHint = 24;
        data.horizontalAlignment = SWT.FILL;
        data.verticalAlignment = SWT.BEGINNING;
        data.grabExcessHorizontalSpace = true;

        
        _titleBar.setLayoutData( data );
        
        
        _mainPanel = new Composite( _tempControl, SWT.NONE );
        
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        data.verticalAlignment = SWT.FILL;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        
        _mainPanel.setLayoutData( data );
        _mainPanel.setBackground( Display.getCurrent().getSystemColor( SWT.COLOR_WHITE ) );
        
        
        layout();
    }
    /**
     * Positions this window at the given bounds
     */
    public void positionWindow( int x, int y, int width, int height ) {

        Rectangle bounds = new Rectangle( x, y, width, height );


        FormData data = new FormData();
        data.width = width;
        data.height = height;        
        // Numerator 0 makes the offsets absolute pixels from the parent's left and top edges, so
        // under a FormLayout the FormData repeats the bounds just set.
        data.left = new FormAttachment( 0, x );
        data.top = new FormAttachment( 0, y );

        setBounds( bounds );
        setLayoutData( data );
        
        layout();
    }

    /**
     * Gets the main panel that the user inserts into this docked window
     * @return the inner composite
     */
    public Composite getMainPanel() {
        
        return( _mainPanel );
    }
    /**
     * Sets the main panel
     * @param mainPanel the inner composite
     */
    public void setMainPanel( Composite mainPanel ) {
        
        // Only the reference changes. The composite already placed in the grid is not removed, and
        // the new one is neither reparented nor given layout data.
        _mainPanel = mainPanel;
    }
    /**
     * Gets the docked position for this window
     * @return the int of the docked position
     */
    public int getDockedPosition() {
        
        return( _dockPosition );
    }
    public void setVisible( boolean visible ) {
        
        super.setVisible( visible );
        
        //Find the docked window which this window is in
        IDockable dockable = DockingManager.getInstance().getWindowAtDockedPosition( _dockPosition );
        
        //Refresh the dockable and enable it if its neccessary
        if( dockable != null ) {
            // Hiding does not clear the frame's shown flag directly. refreshVisibility recomputes
            // it from all of the frame's windows, so the side stays shown while any of its windows
            // is visible.
            if( visible == true ) {
                dockable.setShown( true );
            }
            dockable.refreshVisibility();
        }
    }

}
