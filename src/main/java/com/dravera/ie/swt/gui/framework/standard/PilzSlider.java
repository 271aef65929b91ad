/*
 * Wraps an SWT slider in the owner composite; setUpHelp then attaches the Shift+Help listener and
 * records the slider as the control the help window refers to.
 */
package com.dravera.ie.swt.gui.framework.standard;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Slider;

public class PilzSlider extends TemplateControl
{
    protected Slider _slider;
    
    public PilzSlider(Shell win, Composite owner,int style, String helpTag, String helpLocation)
    {
        super(win,helpTag,helpLocation);
        _slider=new Slider(owner,style);
        
        setUpHelp(_slider);
    }

    public Control getControl()
    {
        return _slider;
    }
}
