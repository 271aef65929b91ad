/*
 * Wraps an SWT combo box in the owner composite and registers it with TemplateControl, which
 * listens for Shift+Help on it and keeps its help tag and location.
 */
package com.dravera.ie.swt.gui.framework.standard;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class PilzCombo extends TemplateControl
{
    protected Combo _combo;

    public PilzCombo(Shell win,Composite owner,int style, String helpTag, String helpLocation)
    {
        super(win,helpTag,helpLocation);

        _combo=new Combo(owner,style);
        
        setUpHelp(_combo);
    }

    public Control getControl()
    {
        return _combo;
    }
}
