/*
 * Wraps an SWT text field with Shift+Help support and, for multi-line styles, a verify listener
 * that handles the tab key. Text and length-limit calls go straight to the widget.
 */
package com.dravera.ie.swt.gui.framework.standard;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class PilzText extends TemplateControl
{
    protected Text _text;
    
    public PilzText(Shell win,Composite owner,int style, String helpTag, String helpLocation)
    {
        super(win,helpTag,helpLocation);

        _text=new Text(owner,style);
        
        // Tested as a bit mask, so MULTI combined with other bits, for example MULTI | WRAP, still
        // adds the listener.
        if((style & SWT.MULTI)!=0)
        {
            _text.addVerifyListener(new TextVerifyListener());
        }
        
        setUpHelp(_text);
    }

    // In multi-line fields the tab key moves focus instead of inserting a tab
    class TextVerifyListener implements VerifyListener
    {
        public void verifyText(VerifyEvent event)
        {
            if(event.keyCode=='\t')
            {
                _text.traverse(SWT.TRAVERSE_TAB_NEXT);
                // Setting doit to false keeps the tab character out of the text after focus has
                // moved.
                event.doit=false;
            }
        }
    }

    public Control getControl()
    {
        return _text;
    }

    public String getText()
    {
        return _text.getText();
    }

    public void setText(String text)
    {
        _text.setText(text);
    }
    
    public void setTextLimit(int limit)
    {
        _text.setTextLimit(limit);
    }

}
