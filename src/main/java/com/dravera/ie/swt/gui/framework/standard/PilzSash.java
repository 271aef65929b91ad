/*
 * Wraps an SWT sash, the draggable divider, in the owner composite and passes it to setUpHelp for
 * Shift+Help support.
 */
package com.dravera.ie.swt.gui.framework.standard;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Shell;

public class PilzSash extends TemplateControl
{
	protected Sash _sash;

	public PilzSash(Shell win,Composite owner, int style,String helpTag,String helpLocation)
	{
		super(win,helpTag,helpLocation);
		
		_sash=new Sash(owner,style);
		
		setUpHelp(_sash);
	}

    public Control getControl()
    {
        return _sash;
    }
}
