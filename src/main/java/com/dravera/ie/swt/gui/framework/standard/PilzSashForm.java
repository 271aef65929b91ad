/*
 * Wraps an SWT SashForm, which lays its children out in resizable panes, and passes it to
 * setUpHelp so Shift+Help on it opens help.
 */
package com.dravera.ie.swt.gui.framework.standard;

import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class PilzSashForm extends TemplateControl
{
	protected SashForm _sashForm;
	
	public PilzSashForm(Shell win,Composite owner,int style, String helpTag, String helpLocation)
	{
		super(win,helpTag,helpLocation);

		_sashForm=new SashForm(owner,style);
		
		setUpHelp(_sashForm);
	}

    public Control getControl()
    {
        return _sashForm;
    }
}
