package com.dravera.ie.swt.docking;

import com.dravera.ie.swt.SWTApplicationFrame;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MDIShell;

/**
 * Contains all the docked windows for a given screen side
 * such as l.h.s or top or bottom etc. There will only be one
 * of these per side and its purpose is to make sure there are only a certain
 * number of docked windows and to control thier resizing.
 *
 */
public class DockedWindowFrame extends Composite implements IDockable {

    protected int _dockPosition;
    protected int _numWindows = 0;
    protected Vector _windows;
    /**
     * This holds a Sash. The SashForm that splits the windows is _backPanel.
     */
    protected Sash _sashForm;

    protected SashForm _backPanel;
    
    public static final int SASH_WIDTH = 5;
    
    /**
     * layoutWindows builds the sash and back panel only on its first call. Windows added after
     * that are never reparented into the back panel.
     */
    private boolean layedOut = false; 
    
    protected boolean _shown = true;
    
    /**
     * Creates this frame
     * @param parent the mdi shell
     * @param style any styles that are necessary
     * @param dockPosition the docked position which should be one of the DockingManager constants
     */
    public DockedWindowFrame(Composite parent, int style, int dockPosition) {

        super(parent, style);

        _dockPosition = dockPosition;

        // DockingManager reads getSize(), so this default sets the strip width for left and right
        // frames and the strip height for top and bottom frames.
        setSize(225, 200);

        _windows = new Vector();

        setVisible(true);
    }

    public void addWindow(DockedWindow win) {
        // At most four windows per side. Later ones are dropped with only a console message.
        if (_windows.size() < 4) {
            _windows.add(win);
        } else {
            System.out.println("The maximum number of windows on one side is 4");
        }
    }

    public void layoutWindows() {
    	if (layedOut == false) {
	        //Add windows will set the layout manager for the panel
	        GridLayout layout = new GridLayout();
	        layout.marginHeight = 0;
	        layout.marginWidth = 0;
	        layout.horizontalSpacing = 0;
	        layout.verticalSpacing = 0;
	
	        // Left and right frames put the panel and sash side by side in two columns. Top and
	        // bottom frames stack them in one column.
	        if (_dockPosition == DockingManager.DOCKED_LEFT || _dockPosition == DockingManager.DOCKED_RIGHT) {
	            layout.numColumns = 2;
	        } else {
	            layout.numColumns = 1;
	        }
	        setLayout(layout);
	        GridData panelData = new GridData();
	        GridData sashData = new GridData();
	
	        //Stick my sash on me
	        if (_dockPosition == DockingManager.DOCKED_LEFT) {
	            // Creation order decides the grid order, which keeps the sash on the inner edge.
	            // Left and top create the panel first, so the sash follows it. Right and bottom
	            // create the sash first, so it precedes the panel.
	            _backPanel = new SashForm(this, SWT.VERTICAL);
	            _sashForm = new Sash(this, DockingManager.DOCKED_LEFT);
	            sashData.widthHint = SASH_WIDTH;
	            sashData.verticalAlignment = SWT.FILL;
	            sashData.grabExcessVerticalSpace = true;
	        } else if (_dockPosition == DockingManager.DOCKED_TOP) {
	            _backPanel = new SashForm(this, SWT.HORIZONTAL);
	            _sashForm = new Sash(this, DockingManager.DOCKED_TOP);
	            sashData.heightHint = SASH_WIDTH;
	            sashData.horizontalAlignment = SWT.FILL;
	            sashData.grabExcessHorizontalSpace = true;
	        } else if (_dockPosition == DockingManager.DOCKED_RIGHT) {
	            _sashForm = new Sash(this, DockingManager.DOCKED_RIGHT);
	            _backPanel = new SashForm(this, SWT.VERTICAL);
	            sashData.widthHint = SASH_WIDTH;
	            sashData.verticalAlignment = SWT.FILL;
	            sashData.grabExcessVerticalSpace = true;
	        } else if (_dockPosition == DockingManager.DOCKED_BOTTOM) {
	            _sashForm = new Sash(this, DockingManager.DOCKED_BOTTOM);
	            _backPanel = new SashForm(this, SWT.HORIZONTAL);
	            sashData.heightHint = SASH_WIDTH;
	            sashData.horizontalAlignment = SWT.FILL;
	            sashData.grabExcessHorizontalSpace = true;
	        }
	
	        panelData.horizontalAlignment = SWT.FILL;
	        panelData.verticalAlignment = SWT.FILL;
	        panelData.grabExcessHorizontalSpace = true;
	        panelData.grabExcessVerticalSpace = true;
	
	        // The position must be one of the four DockingManager constants. Otherwise _backPanel
	        // stays null here and this call throws NullPointerException.
	        _backPanel.setLayoutData(panelData);
	        _sashForm.setLayoutData(sashData);
	
	        addWindows();
	        
	        layout();
	        layedOut = true;
    	}
     
    }
    /**
     * Moves all the docked windows of this frame into the back panel
     */
    protected void addWindows() {
        // Reparenting each window into the SashForm gives one sash-separated pane per window, in
        // insertion order.
        _backPanel.setLayout(new FillLayout());
        for (int i = 0; i < _windows.size(); i++) {

            DockedWindow window = (DockedWindow) _windows.get(i);
            window.setParent(_backPanel);
        }
    }
    
    public int getHandle() {
        
        return( (int) handle );
    }
    
    public int getDockedPosition() {
        
    	return( _dockPosition );
    }
    /**
     * Positions this frame at the given bounds
     */
    public void positionWindow( int x, int y, int width, int height ) {

        Rectangle bounds = new Rectangle( x, y, width, height );

        FormData data = new FormData();
        data.width = width;
        data.height = height;        
        data.left = new FormAttachment( 0, x );
        data.top = new FormAttachment( 0, y );

        setBounds( bounds );
        setLayoutData( data );
        
        layout();
    }
    /**
     * Determines whether the docked frame should be visible
     * eg : If there are no visible docked windows then the docked area is not visible
     */
    public void refreshVisibility() {
        
        // The frame stays shown if at least one window is visible. With no windows at all it is
        // hidden.
        boolean isVisible = false;
        
        for( int i=0; i<_windows.size(); i++ ) {
                
            DockedWindow window = (DockedWindow) _windows.get(i);
            if( window.isVisible() == true ) {
                isVisible = true;
            }
        }
        
        setShown( isVisible );
        
        ((MDIShell)SWTApplicationFrame.getInstance().getShell()).refreshDesktop();
        // _backPanel exists only after layoutWindows has run once.
        _backPanel.layout( true );
        
    }
    /**
     * Gets the visibilities of all the windows
     * @return an array of booleans for each window
     */
    public boolean[] getWindowVisibilities() {
        
        // There is one entry per window in insertion order, the same order setWindowVisibilities
        // expects.
        boolean vis[] = new boolean[_windows.size()];
        
        for( int i=0; i<_windows.size(); i++ ) {
                
            DockedWindow window = (DockedWindow) _windows.get(i);
            vis[i] = window.isVisible();
        }
        return vis;
    }
    /**
     * Takes an array of booleans and sets the windows visibilities to that
     * @param vis the boolean array of visibilities
     */
    public void setWindowVisibilities( boolean[] vis ) {
        
        // Windows beyond the end of a shorter array keep their state. An array longer than the
        // window list makes Vector.get throw ArrayIndexOutOfBoundsException.
        for( int i=0; i<vis.length; i++ ) {
                
            DockedWindow window = (DockedWindow) _windows.get(i);
            window.setVisible( vis[i] );
        }        
    }    
    /**
     * Determines whether this window is to be shown
     * @return true if the window is to be shown on the screen
     */
    public boolean isShown() {
        
        return( _shown );
    }
    /**
     * Hides or shows this docked frame and all of its windows
     * @param shown true if you want to show this docked window frame
     */
    public void setShown( boolean shown ) {
        
        // isShown reports this flag rather than isVisible, and DockingManager uses it to decide
        // whether a side takes space.
        setVisible( shown );
        
        _shown = shown;
    }
    /**
     * Sets the layout weights for the docked window levels for specific hints
     * @param weights the layout weights for the docked window frame
     */
    public void setLayoutWeights( int weights[] ) {
        
        // SWT requires one weight per SashForm child, so the array length must equal the window
        // count. This is valid only after layoutWindows.
        _backPanel.setWeights( weights );
    }
    /**
     * gets the layout weights for the docked window levels for specific hints
     * @return the layout weights for the docked window frame
     */
    public int[] getLayoutWeights() {
        
        return( _backPanel.getWeights() );
    }
}
