/*
 * Builds and opens the About window: a grid with the application image, a title and product lines
 * taken from resource strings, and a bar with OK and technical-information buttons. The
 * constructor creates the shell, fills the dialog area, adds the button bar below it and opens the
 * window. One shared listener handles both buttons, closing the shell on OK and opening technical
 * information over it otherwise.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.swt.gui.framework.about.TechInfoApp;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * "About" dialog showing the product information lines and a button for technical information.
 */
public class AboutDlg extends GenericDialog {

    // Constants
    private final int LICENSE_ID = 1;
    private final int TECH_ID = 2;

    /**
     * The shell's top-level grid has one column, so the dialog area and the button bar stack
     * vertically.
     */
    private GridLayout _layout;
    private FontMetrics fontMetrics;
    /**
     * One listener instance serves both buttons, and it has to exist before createButtonBar
     * registers it.
     */
    private SelListener _selectionListener;

    private Button _okBtn;
    private Button _techBtn;

    /**
     * Builds the window and opens it before returning; there is no event loop here, so the
     * caller's running loop dispatches its events.
     */
    public AboutDlg(Shell parent) {
        _win = new Shell(parent, 34912);

        _win.setText(PilzResourceManager.instance().getResourceString("ABOUT_DLG_TITLE"));

        // Create selection listener
        _selectionListener = new SelListener();

        _layout = new GridLayout();
        _win.setLayout(_layout);

        // Setting numColumns after setLayout still takes effect, because the grid is only laid out
        // at pack().
        _layout.numColumns = 1;

        // The dialog area is created before the button bar, so it sits above the bar in the
        // one-column grid.
        createDialogArea();
        createButtonBar();

        // pack() sizes the shell to its contents before it is centred and shown.
        _win.pack();
        this.center();
        this._win.open();
    }

    /**
     * Lays out a five-column grid in which the image takes the first two columns across three
     * rows. Each of the three lines beside it spans the remaining three columns (2 + 3 = 5), so
     * each fills one row, and lines four and five span all five columns below the image.
     */
    protected void createDialogArea() {
        GridData gridData;

        Composite mainPanel = new Composite(_win, 0);
        GridLayout gridLayout = new GridLayout();
        mainPanel.setLayout(gridLayout);

        // Display icon  ROW1 --------------------------------------------
        Label imageLbl = new Label(mainPanel, SWT.NONE);
        gridData = new GridData();
        gridLayout.numColumns = 5;
        gridData.horizontalSpan = 2;
        gridData.verticalSpan = 3;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        imageLbl.setLayoutData(gridData);
        // The singleton is cast to MainFrame to reach getAboutImage, so it must be a MainFrame or
        // the cast throws ClassCastException.
        Image about = ( (MainFrame) MainFrame.getInstance()).getAboutImage();
        imageLbl.setImage(about);
        // ---------------------------------------------------------------
        Label label1 = new Label(mainPanel, SWT.NONE);
        gridData = new GridData(272);
        gridData.horizontalSpan = 3;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        label1.setLayoutData(gridData);
        label1.setText(PilzResourceManager.instance().getResourceString("ABOUT_TITLE"));
        // Display line2  ROW2 --------------------------------------------
        Label label2 = new Label(mainPanel, SWT.NONE);
        gridData = new GridData(272);
        gridData.horizontalSpan = 3;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        label2.setLayoutData(gridData);
        label2.setText(PilzResourceManager.instance().getResourceString("ABOUT_LINE2"));
        // Display line3  ROW3 --------------------------------------------
        Label label3 = new Label(mainPanel, SWT.NONE);
        gridData = new GridData(272);
        gridData.horizontalSpan = 3;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        label3.setLayoutData(gridData);
        label3.setText(PilzResourceManager.instance().getResourceString("ABOUT_LINE3"));
        // Display line4  ROW4 --------------------------------------------
        Label label4 = new Label(mainPanel, SWT.NONE);
        gridData = new GridData(272);
        // A span of 5 makes this line full width, since the image only reaches down through row
        // three.
        gridData.horizontalSpan = 5;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        label4.setLayoutData(gridData);
        label4.setText(PilzResourceManager.instance().getResourceString("ABOUT_LINE4"));
        // Display line5  ROW5 --------------------------------------------
        Label label5 = new Label(mainPanel, SWT.NONE);
        gridData = new GridData(272);
        gridData.horizontalSpan = 5;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        label5.setLayoutData(gridData);
        label5.setText(PilzResourceManager.instance().getResourceString("ABOUT_LINE5"));

    }

    /**
       * Creates the button bar with the OK and technical information buttons
       */
    protected void createButtonBar() {

        PilzButton tmp;
        GridData gridData;

        // The button bar is a separate child of _win, placed in the shell's second row below the
        // dialog area.
        Composite buttonBar = new Composite(_win, SWT.NONE);
        GridLayout layout = new GridLayout();
        // Two equal-width columns give the OK and technical-information buttons the same width.
        layout.numColumns = 2;
        layout.makeColumnsEqualWidth = true;
        layout.horizontalSpacing = 6;
        layout.verticalSpacing = 6;
        buttonBar.setLayout(layout);

        gridData = new GridData(132);
        buttonBar.setLayout(layout);
        buttonBar.setLayoutData(gridData);

        // PilzButton is given the shell, the parent composite, a style and the help-tag and
        // help-location strings; the plain SWT Button is then taken from getControl for text,
        // layout and listeners.
        tmp = new PilzButton(_win, buttonBar, SWT.NONE,
                                             PilzResourceManager.instance().getResourceString("HELPTAG_ABOUT_OK_BUTTON", false),
                                             PilzResourceManager.instance().getResourceString("HELPLOCATION_ABOUT_OK_BUTTON", false));
        _okBtn = (Button) (tmp.getControl());
        _okBtn.setText(PilzResourceManager.instance().getResourceString("OK"));
        setButtonLayoutData(_okBtn);
        // As the default button, OK is activated by the Enter key anywhere in the shell.
        _win.setDefaultButton(_okBtn);
        _okBtn.addSelectionListener(_selectionListener);

        tmp = new PilzButton(_win, buttonBar, SWT.NONE,                                              "HELPTAG_ABOUT_TECHINFO_BUTTON",                                              "HELPLOCATION_ABOUT_TECHINFO_BUTTON");
        _techBtn = (Button) (tmp.getControl());
        _techBtn.setText(PilzResourceManager.instance().getResourceString("ABOUT_INFO"));
        setButtonLayoutData(_techBtn);
        _techBtn.addSelectionListener(_selectionListener);
    }

    /**
     * Height is fixed at 23 and width is at least 85: a button whose preferred width is 60 gets
     * 85, and one that needs 110 gets 110.
     */
    protected void setButtonLayoutData(Button button) {
        GridData data = new GridData(256);
        data.heightHint = 23;
        int widthHint = 85;
        data.widthHint = Math.max(widthHint,
            button.computeSize(SWT.DEFAULT, SWT.DEFAULT,
                               true).x);
        button.setLayoutData(data);
    }

    /**************************************************************
     *                                                            *
     * Private inner classes                                      *
     *                                                            *
     **************************************************************/
    private class SelListener implements SelectionListener {
        /**
         * Both buttons share this listener, so the event source decides the action. OK disposes
         * the shell, closing the About window, while each click on the technical button creates a
         * new TechInfoApp with this shell as parent.
         */
        public void widgetSelected(SelectionEvent evt) {
            if (evt.getSource().equals(_okBtn)) {
                _win.dispose();
            } else if (evt.getSource().equals(_techBtn)) {
                new TechInfoApp(_win);
            }
        }

        /**
         * Nothing happens on default selection.
         */
        public void widgetDefaultSelected(SelectionEvent event) {
        }
    }
}
