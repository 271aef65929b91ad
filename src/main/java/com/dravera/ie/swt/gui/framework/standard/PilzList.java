/*
 * Wraps an SWT list widget in the owner composite and hands it to setUpHelp, so Shift+Help on the
 * list opens help with this object's tag and location.
 */
package com.dravera.ie.swt.gui.framework.standard;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class PilzList extends TemplateControl
{
    protected List _list;

    public PilzList(Shell win,Composite owner,int style, String helpTag, String helpLocation)
    {
        super(win,helpTag,helpLocation);
        _list=new List(owner,style);
        
        setUpHelp(_list);
    }

    public Control getControl()
    {
        return _list;
    }
}
