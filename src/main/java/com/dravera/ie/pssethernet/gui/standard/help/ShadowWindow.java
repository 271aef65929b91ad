package com.dravera.ie.pssethernet.gui.standard.help;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Shell;

/**
 * A plain grey shell drawn behind a help window as its drop shadow. The caller positions it and
 * disposes it.
 */
public class ShadowWindow {

    private Shell _win;

    public ShadowWindow(Shell parent, int width, int height) {
        _win = new Shell(parent,1048584);
        _win.setSize(width,height);
        Color grey = new Color(_win.getDisplay(),128,128,128);

        _win.setBackground(grey);

        _win.setToolTipText("This is the shadow window");
        // Opens immediately on construction, before the caller sets its location.
        _win.open();

    } // // end of public ShadowWindow(Shell parent, int width, int height)

    public void setSize(int width, int height) {

        System.out.println("Shadow width "
                + ":" + width + "height " + ":" + height);
        _win.setSize(width,height);
    } // // end of setSize(int width, int height)

    public void setVisible(boolean isVisible) {
        _win.setVisible(isVisible);
    } // ///// end of setVisible(boolean isVisible)

    public void setLocation(int x, int y) {
        _win.setLocation(x, y);
    } // ///// end of setLocation(int x, int y)

    public void dispose() {
        _win.dispose();
    }
}
