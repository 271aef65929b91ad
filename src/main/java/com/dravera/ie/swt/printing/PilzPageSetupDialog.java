/*
 * Builds a JFace dialog that shows the paper size and orientation held by the PilzPrintManager
 * singleton and writes the user's choices back to it when OK is pressed. createDialogArea builds
 * three stacked groups (paper, orientation, margins) and sets the controls from the manager.
 * okPressed maps the combo index and the radio state back to manager constants before the dialog
 * closes. The combo item order, getPaperSelectionIndex and okPressed must stay aligned: index 0 is
 * A4, 1 is A3 and 2 is Letter. okPressed reads only the combo and the portrait button.
 */
package com.dravera.ie.swt.printing;

import images.ImageGetter;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The page setup dialog is always a pilz dialog.<br>
 * The user is able to select:<br>
 * The paper size.<br>
 * The orientation.<br>
 * The margins.<br>
 * 
 */
public class PilzPageSetupDialog extends Dialog
{
    /**
     * Set in createDialogArea and read in okPressed; the item order of _combo defines the
     * index-to-paper mapping used in both directions.
     */
    protected Combo _combo;
    /**
     * Both radio buttons share one Group, so SWT lets only one be selected; okPressed checks
     * _portrait alone and treats any other state as landscape.
     */
    protected Button _portrait;
    protected Button _landscape;

    public PilzPageSetupDialog(Shell parentShell)
    {
        super(parentShell);
    }

    public Control createDialogArea(Composite parent)
    {
        // Reuses the composite from the superclass and gives it a one-column layout, so the paper,
        // orientation and margins groups stack vertically.
        Composite area = (Composite)super.createDialogArea(parent);
        getShell().setText("Page Setup Dialog");

        //single column layout for the three groups
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.marginHeight = 6;
        layout.marginWidth = 12;
        layout.horizontalSpacing = 6;
        layout.verticalSpacing = 6;
        area.setLayout(layout);

        //PAPER GROUP
        //create a group
        Group paper = new Group(area,SWT.NONE);
        paper.setText("Paper");
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
        data.horizontalSpan = 1;
        // Gives the paper group a preferred width of 200 pixels, while the fill alignment lets it
        // widen with the dialog.
        data.widthHint = 200;
        paper.setLayoutData(data);
        //horizontal layout for the three fields in the group
        GridLayout paperLayout = new GridLayout();
        paperLayout.numColumns = 3;
        paperLayout.marginHeight = 12;
        paperLayout.marginWidth = 12;
        paperLayout.horizontalSpacing = 6;
        paperLayout.verticalSpacing = 6;
        paper.setLayout(paperLayout);
        //paperSize label
        Label labSize = new Label(paper,SWT.NONE);
        labSize.setText("Si&ze");
        //paper size drop down field
        _combo = new Combo(paper,SWT.NONE);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        _combo.setLayoutData(data);
        //set the Drop down Items.
        _combo.setItems(
            new String[]
            {
                "A4",
                "A3",
                "Letter"});
        // Must run after setItems so the index exists; for example a manager paper of DMPAPER_A3
        // (8) maps to index 1 and selects "A3".
        _combo.select(getPaperSelectionIndex());

        //ORIENTATION GROUP
        //create the orientation group
        Group orientation = new Group(area,SWT.NONE);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
        data.grabExcessHorizontalSpace = true;
        orientation.setLayoutData(data);
        //horizontal layout for the two buttons in the group
        GridLayout orientLayout = new GridLayout();
        orientLayout.numColumns = 2;
        orientLayout.marginHeight = 12;
        orientLayout.marginWidth = 12;
        orientLayout.horizontalSpacing = 6;
        orientLayout.verticalSpacing = 6;
        orientation.setLayout(orientLayout);
        orientation.setText("Orientation");
        //portrait icon
        Label label = new Label(orientation,SWT.SHADOW_IN);
        data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_CENTER);
        // Spanning two rows puts the icon in the first column, with Portrait and Landscape stacked
        // in the second column beside it.
        data.verticalSpan = 2;
        data.grabExcessVerticalSpace = true;
        Image paperImage = new ImageGetter().getImage("Portrait.jpg");
        // Sets the colour that fills the image's transparent pixels so the icon blends with the
        // group background.
        paperImage.setBackground(new Color(getShell().getDisplay(), 214, 214, 206));
        label.setImage(paperImage);
        label.setLayoutData(data);
        //the two radio buttons
        //portrait
        _portrait = new Button(orientation,SWT.RADIO);
        data = new GridData(GridData.FILL_HORIZONTAL);
        _portrait.setLayoutData(data);
        _portrait.setText("P&ortrait");
        //landscape
        _landscape = new Button(orientation,SWT.RADIO);
        data = new GridData(GridData.FILL_HORIZONTAL);
        _landscape.setLayoutData(data);
        _landscape.setText("L&andscape");
        //init selection
        if (PilzPrintManager.getInstance().getOrientation() == PilzPrintManager.DMORIENT_PORTRAIT)
            _portrait.setSelection(true);
        else
            _landscape.setSelection(true);

        //MARGINS GROUP
        //create group
        Group margins = new Group(area,SWT.NONE);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
        data.horizontalSpan = 1;
        margins.setLayoutData(data);
        //six field for each line
        GridLayout marginsLayout = new GridLayout();
        // Six columns hold two label/text pairs per row, each label taking one column and each
        // text spanning two, so Left and Right share the first row and Top and Bottom the second.
        marginsLayout.numColumns = 6;
        marginsLayout.marginHeight = 12;
        marginsLayout.marginWidth = 12;
        marginsLayout.horizontalSpacing = 6;
        marginsLayout.verticalSpacing = 6;
        margins.setLayout(marginsLayout);
        margins.setText("Margins (millimeters)");
        //*** left margin ***
        Label topLeft = new Label(margins,SWT.NONE);
        topLeft.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL));
        topLeft.setText("&Left");
        Text topLeftData = new Text(margins,SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        topLeftData.setLayoutData(data);
        // Every margin field starts at 25.4 millimetres, and okPressed does not read these fields.
        topLeftData.setText("25.4");
        //*** right margin ***
        Label topRight = new Label(margins,SWT.NONE);
        data = new GridData();
        topRight.setLayoutData(data);
        topRight.setText("&Right");
        Text topRightData = new Text(margins,SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        topRightData.setLayoutData(data);
        topRightData.setText("25.4");
        //*** top margin ***
        Label bottomleft = new Label(margins,SWT.NONE);
        bottomleft.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL));
        bottomleft.setText("&Top");
        Text bottomLeftData = new Text(margins,SWT.BORDER);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        bottomLeftData.setLayoutData(data);
        bottomLeftData.setText("25.4");
        //*** bottom margin ***
        Label bottomRight = new Label(margins,SWT.NONE);
        data = new GridData();
        bottomRight.setLayoutData(data);
        bottomRight.setText("&Bottom");
        Text bottomRightData = new Text(margins,SWT.BORDER);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        bottomRightData.setLayoutData(data);
        bottomRightData.setText("25.4");

        return area;
    }

    public void createButtonsForButtonBar(Composite parent)
    {
        // Passing true makes OK the default button, so pressing Enter runs okPressed.
        createButton(
            parent,
            IDialogConstants.OK_ID,
            IDialogConstants.OK_LABEL,
            true);
        createButton(
            parent,
            IDialogConstants.CANCEL_ID,
            IDialogConstants.CANCEL_LABEL,
            false);
    }

    protected void okPressed()
    {
        //set the paper type
        int selection = _combo.getSelectionIndex();
        // Index 2 stores DMPAPER_LETTER (1); an index outside 0 to 2, such as -1 after typed text,
        // matches no branch and keeps the previous paper.
        if (selection == 0)
            PilzPrintManager.getInstance().setPaper(PilzPrintManager.DMPAPER_A4);
        else if (selection == 1)
            PilzPrintManager.getInstance().setPaper(PilzPrintManager.DMPAPER_A3);
        else if (selection == 2)
            PilzPrintManager.getInstance().setPaper(PilzPrintManager.DMPAPER_LETTER);

        //set the orientation
        if (_portrait.getSelection())
            PilzPrintManager.getInstance().setOrientation(PilzPrintManager.DMORIENT_PORTRAIT);
        else
            PilzPrintManager.getInstance().setOrientation(PilzPrintManager.DMORIENT_LANDSCAPE);

        // The manager is updated before this call because the superclass closes the dialog here,
        // after which the controls can no longer be read.
        super.okPressed();
    }

    /**
     * Compares the manager's paper with each constant in combo order; a paper of 9 (A4) returns 0,
     * and any unlisted value also falls back to 0, so the combo shows A4.
     */
    protected int getPaperSelectionIndex()
    {
        if(PilzPrintManager.getInstance().getPaper() == PilzPrintManager.DMPAPER_A4)
            return 0;
        if(PilzPrintManager.getInstance().getPaper() == PilzPrintManager.DMPAPER_A3)
            return 1;
        if(PilzPrintManager.getInstance().getPaper() == PilzPrintManager.DMPAPER_LETTER) 
            return 2;
        return 0;
    }
}
