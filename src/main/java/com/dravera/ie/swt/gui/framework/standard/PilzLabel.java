/*
 * Wraps an SWT label for the Shift+Help handling in TemplateControl; getText and setText go
 * straight to the label.
 */
package com.dravera.ie.swt.gui.framework.standard;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class PilzLabel extends TemplateControl
{
    protected Label _label;
    
    public PilzLabel(Shell win, Composite owner,int style, String helpTag, String helpLocation)
    {
        super(win,helpTag,helpLocation);

        _label=new Label(owner,style);
        
        // Runs only after the label exists, since it attaches the key listener to it.
        setUpHelp(_label);
    }

    public Control getControl()
    {
        return _label;
    }

    public void setText(String text)
    {
        _label.setText(text);
    }
    
    public String getText()
    {
        return _label.getText();
    }

}
