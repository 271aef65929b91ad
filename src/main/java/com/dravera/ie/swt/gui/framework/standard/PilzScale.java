/*
 * Wraps an SWT scale in the owner composite and passes it to setUpHelp, which attaches the
 * Shift+Help key listener and makes it the help window's anchor control.
 */
package com.dravera.ie.swt.gui.framework.standard;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Shell;

public class PilzScale extends TemplateControl
{
    protected Scale _scale;
    
    public PilzScale(Shell win, Composite owner,int style, String helpTag, String helpLocation)
    {
        super(win,helpTag,helpLocation);

        _scale=new Scale(owner,style);
        
        setUpHelp(_scale);
    }

    public Control getControl()
    {
        return _scale;
    }

}
