package com.dravera.ie.swt.docking;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.MDIDesktop;
import org.eclipse.swt.widgets.MDIShell;

/**
 * This class is responsible for managing all the docked windows and their layouts
 *
 */
public class DockingManager {
    
    /**
     * These share values with DOCKED_LEFT and DOCKED_TOP, so a mode cannot be told apart from a
     * position by value.
     */
    public static final int DOCKED = 0;
    public static final int FLOATING = 1;

    /**
     * Besides matching getDockedPosition(), these values are passed to Sash as its style argument.
     */
    public static final int DOCKED_LEFT = 0;
    public static final int DOCKED_TOP = 1;
    public static final int DOCKED_RIGHT = 2;
    public static final int DOCKED_BOTTOM = 3;
    
    /**
     * Holds at most one DockedWindowFrame per side, in the order each side first received a
     * window. layoutWindows depends on that order.
     */
    protected Vector _dockables = null;
    /**
     * This must be set before addWindow. It is cast to MDIShell to parent the frames.
     */
    private IShell _mainFrame;


    private static DockingManager instance;

    private MDIDesktop _mdiDesktop;

    protected DockedWindowFrame _leftFrame;
    protected DockedWindowFrame _topFrame;
    protected DockedWindowFrame _rightFrame;
    protected DockedWindowFrame _bottomFrame;


    private DockingManager() {

        _dockables = new Vector();
    }
    public void setMainFrame( IShell frame ) {
        
        _mainFrame = frame;
    }

    /**
     * The instance is created lazily without any locking.
     */
    public static DockingManager getInstance() {

        if (instance == null) {

            instance = new DockingManager();
        }
        return (instance);
    }
    
    /**
     * The first window for a side creates that side's frame. A window with any other position is
     * ignored without notice.
     */
    public void addWindow( DockedWindow dockable ) {

        if (dockable.getDockedPosition() == DOCKED_LEFT) {
            if (_leftFrame == null) {
                _leftFrame = new DockedWindowFrame((MDIShell)_mainFrame, SWT.NONE, dockable.getDockedPosition());
                _dockables.add(_leftFrame);
            }
            _leftFrame.addWindow(dockable);
        } else if (dockable.getDockedPosition() == DOCKED_TOP) {
            if (_topFrame == null) {
                _topFrame = new DockedWindowFrame((MDIShell)_mainFrame, SWT.NONE, dockable.getDockedPosition());
                _dockables.add(_topFrame);
            }
            _topFrame.addWindow(dockable);
        } else if (dockable.getDockedPosition() == DOCKED_RIGHT) {
            if (_rightFrame == null) {
                _rightFrame = new DockedWindowFrame((MDIShell)_mainFrame, SWT.NONE, dockable.getDockedPosition());
                _dockables.add(_rightFrame);
            }
            _rightFrame.addWindow(dockable);
        } else if (dockable.getDockedPosition() == DOCKED_BOTTOM) {
            if (_bottomFrame == null) {
                _bottomFrame = new DockedWindowFrame((MDIShell)_mainFrame, SWT.NONE, dockable.getDockedPosition());
                _dockables.add(_bottomFrame);
            }
            _bottomFrame.addWindow(dockable);
        }
    }
    /**
     * Frames are placed in _dockables order, and each side only yields to sides already placed. If
     * left was added before top, left gets the full height and top starts at left's width. If top
     * came first, top spans the full width and left starts below it.
     */
    public void layoutWindows() {
               
        //Keep track of where we are up to
        boolean left = false;
        boolean top = false;
        boolean right = false;
        boolean bottom = false;

        int x=0;
        int y=0;
        int width=0;
        int height=0;
        
        for( int i=0; i<_dockables.size(); i++ ) {

            IDockable dockable = (IDockable) _dockables.get( i );
            
            if( dockable.getDockedPosition() == DockingManager.DOCKED_LEFT ) {
                
                x = 0;
                // Side frames start below the toolbar and stop above the status bar. A desktop 700
                // high with toolbar 30 and status 20 gives y = 30 and height = 650 before top and
                // bottom frames are subtracted.
                y = _mainFrame.getToolBarHeight();
                width = dockable.getSize().x;
                //compensate for the tool bar and the status bar
                height = _mainFrame.getDesktopSize().y - 
                	    (_mainFrame.getToolBarHeight() + _mainFrame.getStatusBarHeight());
                
                if( top == true ) {
                    
                    // The flag is set only after a top frame was placed, so this lookup is never
                    // null. A hidden frame takes no space.
                    if (getWindowAtDockedPosition(DockingManager.DOCKED_TOP).isShown()) {
                    	//compensate for the docked window at the top
                    	y += getWindowSizeAtDockedPosition(DockingManager.DOCKED_TOP).y;
                    	height -= getWindowSizeAtDockedPosition(DockingManager.DOCKED_TOP).y;
                    }
                }
                if( bottom == true ) {
                    
                    if (getWindowAtDockedPosition(DockingManager.DOCKED_BOTTOM).isShown()) {
                    	height -= getWindowSizeAtDockedPosition(DockingManager.DOCKED_BOTTOM).y;
                    }
                }
                
                left = true;
            }
            else if( dockable.getDockedPosition() == DockingManager.DOCKED_TOP ) {
                
                x = 0;
                y = _mainFrame.getToolBarHeight();
                width = _mainFrame.getDesktopSize().x;
                height = dockable.getSize().y;
                
                if( left == true ) {
                    if (getWindowAtDockedPosition(DockingManager.DOCKED_LEFT).isShown()) {
                    	//compensate for the docked window at the left
                    	x += getWindowSizeAtDockedPosition(DockingManager.DOCKED_LEFT).x;
                    	width -= getWindowSizeAtDockedPosition(DockingManager.DOCKED_LEFT).x;
                    }
                }
                
                if( right == true ) {
                    if (getWindowAtDockedPosition(DockingManager.DOCKED_RIGHT).isShown()) {
                    	//compensate for the docked window at the right
                    	width -= getWindowSizeAtDockedPosition(DockingManager.DOCKED_RIGHT).x;
                    }
                }
                top = true;
            }
            else if( dockable.getDockedPosition() == DockingManager.DOCKED_RIGHT ) {
                
                //align with the right edge of the desktop
                x = _mainFrame.getDesktopSize().x - dockable.getSize().x;
                // The x above puts the frame's right edge on the desktop edge. Desktop width 1000
                // and frame width 225 give x = 775.
                y = _mainFrame.getToolBarHeight();
                width = dockable.getSize().x;
                //compensate for the tool bar and the status bar
                height = _mainFrame.getDesktopSize().y - 
                       (_mainFrame.getToolBarHeight() + _mainFrame.getStatusBarHeight());
                
                if( top == true ) {

                    if (getWindowAtDockedPosition(DockingManager.DOCKED_TOP).isShown()) {
                    	//compensate for the docked window at the top
                    	y += getWindowSizeAtDockedPosition(DockingManager.DOCKED_TOP).y;
                    	height -= getWindowSizeAtDockedPosition(DockingManager.DOCKED_TOP).y;
                    }
                }
                if( bottom == true ) {
                    
                    if (getWindowAtDockedPosition(DockingManager.DOCKED_BOTTOM).isShown()) {
                    	height -= getWindowSizeAtDockedPosition(DockingManager.DOCKED_BOTTOM).y;
                    }
                }
                
                right = true;
            }
            else if( dockable.getDockedPosition() == DockingManager.DOCKED_BOTTOM ) {
                
                x = 0;
                //align with the bottom edge of the desktop, compensating for the status bar at the bottom
                y = _mainFrame.getDesktopSize().y - _mainFrame.getStatusBarHeight() - dockable.getSize().y;
                // The y above sits the frame on the status bar. Desktop height 700, status 20 and
                // frame height 200 give y = 480.
                width = _mainFrame.getDesktopSize().x;
                height = dockable.getSize().y;
                
                if( left == true ) {
                    
                    if (getWindowAtDockedPosition(DockingManager.DOCKED_LEFT).isShown()) {
                    	x += getWindowSizeAtDockedPosition(DockingManager.DOCKED_LEFT).x;
                    	width -= getWindowSizeAtDockedPosition(DockingManager.DOCKED_LEFT).x;
                    }
                }
                if( right == true ) {
                    
                    if (getWindowAtDockedPosition(DockingManager.DOCKED_RIGHT).isShown()) {
                    	width -= getWindowSizeAtDockedPosition(DockingManager.DOCKED_RIGHT).x;
                    }
                }
                bottom = true;
            }

            //Position the dockable
            dockable.positionWindow( x, y, width, height );
        }

        // The editing area is set before the frames build their contents. Hidden frames are still
        // positioned above, so their bounds are ready when they are shown.
        calculateScrollableAreaSize();

        // Each frame builds its sash and panels only on its first call. Later calls only
        // reposition.
        if ( _leftFrame != null  ) {
            _leftFrame.layoutWindows();
        }
        if ( _topFrame != null  ){
            _topFrame.layoutWindows();
        }
        if (  _rightFrame != null ) {
            _rightFrame.layoutWindows();
        }
        if ( _bottomFrame != null ) {
            _bottomFrame.layoutWindows();
        }
    }    
    /**
     * Gets the width and height of the window at that docked position
     * @param dockPosition the docked position eg : DockingManager.DOCKED_LEFT
     * @return a Point saying what the width and height of that docked window is or (0,0) if there is none at that specified position
     */
    public Point getWindowSizeAtDockedPosition( int dockPosition ) {

        for( int i=0; i<_dockables.size(); i++ ) {
            
            IDockable dockable = (IDockable) _dockables.get( i );
            
            if( dockable.getDockedPosition() == dockPosition ) {
                // Returns the current size even for a hidden frame. Callers check isShown
                // themselves.
                return( dockable.getSize() );
            }
        }
        return( new Point(0,0) );
    }

    /**
     * Gets the window at that docked position
     * @param dockPosition the docked position eg : DockingManager.DOCKED_LEFT
     * @return an IDockable which is at that position if there is one, otherwise null
     */
    public IDockable getWindowAtDockedPosition( int dockPosition ) {

        for( int i=0; i<_dockables.size(); i++ ) {
            
            IDockable dockable = (IDockable) _dockables.get( i );
            
            if( dockable.getDockedPosition() == dockPosition ) {
                return( dockable );
            }
        }
        return( null );
    }
	/**
	 * Unlike layoutWindows, this subtracts every shown side regardless of order. Desktop 1000x700,
	 * toolbar 30, status 20, with left 225 and top 200 shown, gives x = 225, y = 230, width = 775,
	 * height = 450.
	 */
	public void calculateScrollableAreaSize() {

	    int x=0;
	    int y=_mainFrame.getToolBarHeight();
	    int width=_mainFrame.getDesktopSize().x;
	    //compensate for the tool bar and the status bar
	    int height=_mainFrame.getDesktopSize().y - 
	    			(_mainFrame.getToolBarHeight() + _mainFrame.getStatusBarHeight());
	            
        for( int i=0; i<_dockables.size(); i++ ) {
            
            IDockable dockable = (IDockable) _dockables.get( i );
	        
            if( dockable.getDockedPosition() == DockingManager.DOCKED_LEFT  &&  dockable.isShown()) {
	
                //compensate for the docked window at the left
            	x += getWindowSizeAtDockedPosition( DockingManager.DOCKED_LEFT ).x;
                width -= getWindowSizeAtDockedPosition( DockingManager.DOCKED_LEFT ).x;
            }
            else if( dockable.getDockedPosition() == DockingManager.DOCKED_TOP  &&  dockable.isShown()) {
	
 	            //compensate for the docked window at the top
        		y += getWindowSizeAtDockedPosition( DockingManager.DOCKED_TOP ).y;
                height -= getWindowSizeAtDockedPosition( DockingManager.DOCKED_TOP ).y;
            }
            else if( dockable.getDockedPosition() == DockingManager.DOCKED_RIGHT  &&  dockable.isShown()) {
                	//compensate for the docked window at the right
                    width -= getWindowSizeAtDockedPosition( DockingManager.DOCKED_RIGHT ).x;
            }
            else if( dockable.getDockedPosition() == DockingManager.DOCKED_BOTTOM  &&  dockable.isShown()) {
                	//compensate for the docked window at the bottom
                     height -= getWindowSizeAtDockedPosition( DockingManager.DOCKED_BOTTOM ).y;
            }
        }

	    //set the layout bounds of the scrolled composite representing the main editing area
        _mainFrame.setFrameBounds( x, y, width, height);
    }
}
