/*
 * Wraps an SWT progress bar in the owner composite and passes it to setUpHelp, so Shift+Help on
 * the bar opens help for this object's tag and location.
 */
package com.dravera.ie.swt.gui.framework.standard;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

public class PilzProgressBar extends TemplateControl
{
    protected ProgressBar _progress;

    public PilzProgressBar(Shell win, Composite owner,int style, String helpTag, String helpLocation)
    {
    	 super(win,helpTag,helpLocation);

        _progress=new ProgressBar(owner,style);
        
        setUpHelp(_progress);
    }

    public Control getControl()
    {
        return _progress;
    }

}
