/*
 * Builds and opens a modal about dialog. The constructor creates a titled shell with a one-column
 * grid, fills it through createDialogArea and createButtonBar, then packs and opens it. The dialog
 * area places a classpath image beside three text labels, with two full-width lines below them.
 * The button bar holds three buttons, each sized by setButtonLayoutData. The constructor returns
 * as soon as the shell is open, so the caller's event loop drives the dialog. The OK button
 * disposes it, and the license button opens a wizard that is given this shell.
 */
package com.dravera.ie.swt;

import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.wizard.DemoWizard;
import com.dravera.ie.swt.wizard.WizardImp;

import java.io.InputStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 *
 * Used to display information about Application Name
 * 
 * 
 */
public class AboutDlg {

    private final int LICENSE_ID = 1;
    private final int TECH_ID = 2;

    Shell _win;

    private GridLayout _layout;
    private FontMetrics fontMetrics;
    
    public AboutDlg(Shell parent) {
    
        // PRIMARY_MODAL blocks input to the parent shell while this dialog stays open, and CLOSE
        // adds the title-bar close box.
        _win = new Shell(parent, 
            SWT.PRIMARY_MODAL |
            SWT.TITLE | 
            SWT.BORDER |
            SWT.CLOSE);
        
        _win.setText("About Application Name");
        _win.setLocation(400, 200);
    
        _layout = new GridLayout();
        _win.setLayout(_layout);
        // Setting numColumns after setLayout still takes effect, because GridLayout reads its
        // fields only when the shell is laid out, which pack triggers later.
        _layout.numColumns = 1;
        
        createDialogArea();
        createButtonBar();
        
        // Both areas must exist before pack, which sizes the shell to the preferred size of its
        // contents; packing earlier would leave the shell too small for them.
        _win.pack();
        _win.open();
    }

    protected void createDialogArea() {
        
        // create the upper part of the panel where the image lies
        Composite mainPanel = new Composite(_win, SWT.NULL);
        mainPanel.setToolTipText("I am the main panel");
        GridLayout gridLayout = new GridLayout();
        mainPanel.setLayout(gridLayout);

        // create an image
        Label imageLbl = new Label(mainPanel, SWT.NONE);

        // the image label spans 2 columns and the 3 rows of text beside it
        GridData gridData = new GridData();
        // The grid has 5 columns. The image takes columns 1-2 across rows 1-3, each of the next
        // three labels spans the remaining 3 columns of one of those rows, and labels 4 and 5 span
        // all 5 columns on rows 4 and 5.
        gridLayout.numColumns = 5;
        gridData.horizontalSpan = 2;
        gridData.verticalSpan = 3;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        imageLbl.setLayoutData(gridData);        
        // define the image
        InputStream stream =
            (aboutDlgClass == null ? (aboutDlgClass = loadClass("com.dravera.ie.swt.AboutDlg"))
                                     : aboutDlgClass).getResourceAsStream("/images/about.gif");                
        // The class object is looked up once and cached in aboutDlgClass, and the leading slash
        // makes the resource path absolute from the classpath root. If the image is missing, the
        // stream is null and SWT's Image constructor throws IllegalArgumentException.
        Image about = new Image(_win.getDisplay(), stream);
        System.out.println("The shell is  : " + _win);
        // put the image on the label
        imageLbl.setImage(about);     
        
        // Application name label
        Label label1 = new Label(mainPanel, SWT.NONE);
        // Fill alignment with a span of 3 puts this label in the three columns right of the image,
        // on the first of the image's three rows.
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        gridData.horizontalSpan = 3;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        label1.setLayoutData(gridData);
        label1.setText("Generic application name");
        
        // Version label
        Label label2 = new Label(mainPanel, SWT.NONE);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        gridData.horizontalSpan = 3;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        label2.setLayoutData(gridData);
        label2.setText("Version v1.0.3 build 16");
        
        // Copyright label
        Label label3 = new Label(mainPanel, SWT.NONE);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        gridData.horizontalSpan = 3;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        label3.setLayoutData(gridData);
        // A single ampersand in a Label marks a mnemonic, so the doubled ampersand is needed to
        // show one literal ampersand.
        label3.setText("Copyright\u00a9 2002 Example Works && Partners. All rights reserved");
        
        Label label4 = new Label(mainPanel, SWT.NONE);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        // A span of all 5 columns cannot fit beside the image block, so this label wraps to row 4,
        // and label5 then takes row 5.
        gridData.horizontalSpan = 5;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        label4.setLayoutData(gridData);
        label4.setText(
            "Automation Workbench\u00ae, Example Works\u00ae, "
            + "PMI\u00ae, PNOZ\u00ae, PSS\u00ae, SafetyBus p\u00ae are registered ");
        
        Label label5 = new Label(mainPanel, SWT.NONE);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        gridData.horizontalSpan = 5;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        label5.setLayoutData(gridData);
        label5.setText("trademarks of Example Works && Partners. ");  
        
    }

    protected void createButtonBar() {
        
        Composite buttonBar = new Composite(_win, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        // Three equal columns, one per button, make every button as wide as the widest one.
        layout.makeColumnsEqualWidth = true;
        
        layout.horizontalSpacing = 6;
        layout.verticalSpacing = 6;
        
        buttonBar.setLayout(layout);
        // HORIZONTAL_ALIGN_END pushes the whole button bar to the right edge of the shell's single
        // column.
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_CENTER);
        buttonBar.setLayout(layout);
        buttonBar.setLayoutData(gridData);

        // Add the buttons to the button bar.

        // OK button
        // Entries are:
        // Widget style
        // Context help id
        // Help description id 
        PilzButton ok =
            new PilzButton(
                _win,
                buttonBar,
                67108864,
                "HELPTAG_ABOUT_OK_BUTTON",
                "HELPLOCATION_ABOUT_OK_BUTTON");
        Button okBtn = (Button)ok.getControl();
        setButtonLayoutData(okBtn);
        // The ampersand makes Alt+O the mnemonic for this button.
        okBtn.setText("&OK");
        okBtn.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Disposing the shell closes the dialog and ends its modality, so the parent
                // accepts input again.
                _win.dispose();
            }
        });

        // License Information button
        PilzButton license =
            new PilzButton(
                _win,
                buttonBar,
                67108864,
                "HELPTAG_ABOUT_LICENSE_BUTTON",
                "HELPLOCATION_ABOUT_LICENSE_BUTTON");
        Button liBtn = (Button)license.getControl();
        setButtonLayoutData(liBtn);
        liBtn.setText("&License Info...");
        liBtn.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                WizardImp wiz = new WizardImp();
                new DemoWizard(_win, wiz);
            }
        });

        // Technical Information button
        PilzButton tech =
            new PilzButton(
                _win,
                buttonBar,
                67108864,
                "HELPTAG_ABOUT_TECHINFO_BUTTON",
                "HELPLOCATION_ABOUT_TECHINFO_BUTTON");
        Button techBtn = (Button)tech.getControl();
        setButtonLayoutData(techBtn);
        techBtn.setText("&Tech Info...");
        
    }
    
    /**
     * Sets the layout data of the button to a GridData with appropriate
     * heights and widths.
     */
    protected void setButtonLayoutData(Button button) {
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        // The height is fixed at 23 pixels whatever the label. The width is at least 75 pixels: a
        // preferred width of 60 gives 75, while 90 gives 90.
        data.heightHint = 23;
                    
        int widthHint = 75;
        int minWidth =
            button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x;
        data.widthHint = Math.max(widthHint, minWidth);
            
        button.setLayoutData(data);
    }
    
    // cached class object used to locate the dialog's resources
    static Class aboutDlgClass;    

    /**
     * Loads the class with the given name.
     *
     * @param className the fully qualified class name
     * @return the loaded class
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrowing as NoClassDefFoundError, an unchecked Error, lets loadClass be called
            // inside the caching expression above without a try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
