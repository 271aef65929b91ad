/*
 * Wraps an SWT tab folder in the owner composite and passes it to setUpHelp, so Shift+Help pressed
 * on the folder opens help for this object's tag and location.
 */
package com.dravera.ie.swt.gui.framework.standard;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;

public class PilzTabFolder extends TemplateControl
{
    protected TabFolder _tabFolder;

    public PilzTabFolder(Shell win,Composite owner,int style, String helpTag, String helpLocation)
    {
        super(win,helpTag,helpLocation);

        _tabFolder=new TabFolder(owner,style);
        
        setUpHelp(_tabFolder);
    }

    public Control getControl()
    {
        return _tabFolder;
    }
}
