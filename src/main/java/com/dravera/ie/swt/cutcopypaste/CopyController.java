/*
 * Routes edit commands from one shared controller to whichever ICutCopyPaste target was last
 * passed to setSelected. Each of cut, copy, paste and delete does nothing unless a target is set
 * and its matching can-method returns true, so callers need no checks of their own. The Clipboard
 * exists only after setupClipboard has been called with a Display; until then getClipboard returns
 * null.
 */
package com.dravera.ie.swt.cutcopypaste;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Display;

/**
 * Singleton that forwards cut, copy, paste and delete requests to the
 * currently selected ICutCopyPaste target.
 */
public class CopyController {

    private static CopyController _instance = null;
    protected ICutCopyPaste _selected = null;
    protected Clipboard _cb;

    private CopyController() {
    }
    
    static public CopyController getInstance() {
        
        if( _instance == null ) {
            _instance = new CopyController();
        }
        
        return(_instance);
    }
    
    public void setupClipboard(Display display) {
        
        _cb = new Clipboard(display);
    }
    
    public Clipboard getClipboard() {
        
        return(_cb);
    }
    
    /**
     * Passing null clears the target, after which all four actions do nothing.
     */
    public void setSelected( ICutCopyPaste selected ) {
        
        _selected = selected;
		System.out.print("<CopyController.java> : <setSelected> : <ADeveloper :> "); System.out.println(_selected);
    }
    
    public void cut() {
        
        if( _selected != null && _selected.canCut()) {
            _selected.cut();
        }
    }

    public void copy() {
        
        if( _selected != null && _selected.canCopy()) {
            _selected.copy();
        }
    }

    public void paste() {
        
        if( _selected != null && _selected.canPaste()) {
            _selected.paste();
        }
    }

    public void delete() {
        
        if( _selected != null && _selected.canDelete()) {
            _selected.delete();
        }        
    }
}
