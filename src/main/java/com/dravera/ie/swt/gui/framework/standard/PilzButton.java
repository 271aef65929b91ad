/*
 * Wraps an SWT button, of whatever kind the style bits pick, so that it carries a help tag and
 * location and opens help on Shift+Help. Text, layout data and listener calls go straight to the
 * button.
 */
package com.dravera.ie.swt.gui.framework.standard;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class PilzButton extends TemplateControl
{
    protected Button _button;
    
    public PilzButton(Shell win,Composite owner,int style, String helpTag, String helpLocation)
    {
        super(win,helpTag,helpLocation);
        _button=new Button(owner,style);
        // Sets an initial 100 by 27 pixel size, which a layout on the owner may later replace.
        _button.setSize(100,27);
        
        setUpHelp(_button);
    }
    
    public Control getControl()
    {
        return _button;
    }
    
    public void setText(String text)
    {
        _button.setText(text);
    }
    
    public String getText()
    {
        return _button.getText();
    }
    
    public void setLayoutData(Object layout)
    {
        _button.setLayoutData(layout);
    }
    
    public void addListener(int eventType,Listener listener)
    {
        _button.addListener(eventType,listener);
    }
}
