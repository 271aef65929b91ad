/*
 * Shows a dialog for choosing a paper size and a portrait or landscape orientation, and writes the
 * choice back to the shared PrintManager singleton. createDialogArea builds a paper group holding
 * a read-only combo, and an orientation group with a picture beside two radio buttons. Both start
 * from PrintManager's current paper and orientation. The inner listener swaps the picture as the
 * radio buttons change. okPressed turns the combo index and radio state back into PrintManager
 * codes and, when opened from a preview, repaints that preview before closing.
 */
package com.dravera.ie.swt.printing;

import com.dravera.ie.common.resources.PilzResourceManager;

import images.ImageGetter;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class PageSetupDialog extends Dialog {


    protected Combo _combo;
    protected Button _portrait;
    protected Button _landscape;

    private Image _portraitImage;
    private Image _landscapeImage;

    private SelListener _selectionListener;
    private Label _portraitlabel, _landscapeLabel;
    private Group orientation;

    private Label _imagelabel;
    private Image _image;
    private Shell _shell;
    private boolean _isPreview;


    public PageSetupDialog(Shell parentShell, boolean isPreview) {
        super(parentShell);
        _shell = parentShell;
        // When true, okPressed also repaints the print preview and disposes the shell passed in
        // here.
        _isPreview = isPreview; // if true then we need to repaint the preview page 
    }

    /**
     * JFace calls this while building the dialog; the combo, radio buttons, group and image label
     * it creates are later read by okPressed and the listener, so neither can run before this
     * method.
     */
    public Control createDialogArea(Composite parent) {
        Composite list = (Composite) super.createDialogArea(parent);

        _selectionListener = new SelListener();

        this.getShell().setText(PilzResourceManager.instance().getResourceString("PRINT_SETUP_TITLE"));

        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.marginHeight = 6;
        layout.marginWidth = 12;
        layout.horizontalSpacing = 6;
        layout.verticalSpacing = 6;
        list.setLayout(layout);

        Group paper = new Group(list, SWT.NONE);
        paper.setText(PilzResourceManager.instance().getResourceString("PRINT_SETUP_PAPER"));
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
        data.horizontalSpan = 1;
        data.widthHint = 200;
        paper.setLayoutData(data);
        GridLayout paperLayout = new GridLayout();
        paperLayout.numColumns = 3;
        paperLayout.marginHeight = 12;
        paperLayout.marginWidth = 12;
        paperLayout.horizontalSpacing = 6;
        paperLayout.verticalSpacing = 6;
        paper.setLayout(paperLayout);

        Label labSize = new Label(paper, SWT.NONE);
        labSize.setText(PilzResourceManager.instance().getResourceString("PRINT_SETUP_PAPER_SIZE"));

        _combo = new Combo(paper, SWT.READ_ONLY);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        _combo.setLayoutData(data);
        // Item order is a contract: indices 0, 1 and 2 must stay A4, A3 and Letter to match
        // getPaperSelectionIndex and okPressed.
        _combo.setItems(new String[]{PilzResourceManager.instance().getResourceString("PRINT_SETUP_A4"), PilzResourceManager.instance().getResourceString("PRINT_SETUP_A3"), PilzResourceManager.instance().getResourceString("PRINT_SETUP_LETTER")});

        // Preselects the paper PrintManager already holds; for example, a stored DMPAPER_LETTER
        // gives index 2, the third item.
        int paperIndex = getPaperSelectionIndex();
        _combo.select(paperIndex);


        orientation = new Group(list, SWT.NONE);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
        data.grabExcessHorizontalSpace = true;
        orientation.setLayoutData(data);
        GridLayout orientLayout = new GridLayout();
        orientLayout.numColumns = 2;
        orientLayout.marginHeight = 12;
        orientLayout.marginWidth = 12;
        orientLayout.horizontalSpacing = 6;
        orientLayout.verticalSpacing = 6;
        orientation.setLayout(orientLayout);

        orientation.setText(PilzResourceManager.instance().getResourceString("PRINT_SETUP_ORIENTATION"));

        _imagelabel = new Label(orientation, SWT.SHADOW_IN);
        data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_CENTER);
        // Spanning two rows places the picture to the left of both stacked radio buttons in the
        // two-column grid.
        data.verticalSpan = 2;
        data.grabExcessVerticalSpace = true;
        // This portrait picture is only a starting value; the orientation check below replaces it
        // with the picture matching the stored orientation.
        _image = new ImageGetter().getImage("Portrait.gif");
        _image.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
        _imagelabel.setImage(_image);
        _imagelabel.setLayoutData(data);
        _imagelabel.setVisible(true);
        _portrait = new Button(orientation, SWT.RADIO);
        data = new GridData(GridData.FILL_HORIZONTAL);
        _portrait.setLayoutData(data);
        _portrait.setText(PilzResourceManager.instance().getResourceString("PRINT_SETUP_PORTRAIT"));
        _portrait.addSelectionListener(_selectionListener);
        _landscape = new Button(orientation, SWT.RADIO);
        data = new GridData(GridData.FILL_HORIZONTAL);
        _landscape.setLayoutData(data);
        _landscape.setText(PilzResourceManager.instance().getResourceString("PRINT_SETUP_LANDSCAPE"));
        _landscape.addSelectionListener(_selectionListener);

        // Only DMORIENT_PORTRAIT selects portrait; any other stored value, including
        // DMORIENT_LANDSCAPE, selects the landscape button and picture.
        if (PrintManager.getInstance().getOrientation() == PrintManager.DMORIENT_PORTRAIT) {
            _portrait.setSelection(true);
            _image = new ImageGetter().getImage("Portrait.gif");
            _imagelabel.setImage(_image);
            _image.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

        } else {
            _landscape.setSelection(true);
            _image = new ImageGetter().getImage("Landscape.gif");
            _imagelabel.setImage(_image);
            _image.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
        }
        _imagelabel.setImage(_image);

        return list;
    }

    /**
     * OK is the default button; only OK reaches okPressed, so Cancel closes the dialog with
     * PrintManager unchanged.
     */
    public void createButtonsForButtonBar(Composite parent) {
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    protected void okPressed() {
        // Index 0, 1 and 2 map to A4, A3 and Letter; any other index, such as -1 with nothing
        // selected, leaves the stored paper as it was.
        int selection = _combo.getSelectionIndex();
        if (selection == 0) {
            PrintManager.getInstance().setPaper(PrintManager.DMPAPER_A4);
        } else if (selection == 1) {
            PrintManager.getInstance().setPaper(PrintManager.DMPAPER_A3);
        } else if (selection == 2) {
            PrintManager.getInstance().setPaper(PrintManager.DMPAPER_LETTER);
        }
        // The two radio buttons are exclusive, so an unselected portrait button is read as
        // landscape.
        if (_portrait.getSelection()) {
            PrintManager.getInstance().setOrientation(PrintManager.DMORIENT_PORTRAIT);
        } else {
            PrintManager.getInstance().setOrientation(PrintManager.DMORIENT_LANDSCAPE);
        }

        // The repaint reads the settings stored just above, so it must come after setPaper and
        // setOrientation.
        if (_isPreview) {
            PrintPreview.repaintCanvas(); // repaint with new orientation
            _shell.dispose();
        }
        // Completes the JFace OK handling, setting the OK return code and closing the dialog.
        super.okPressed();

    }

    /**
     * Turns PrintManager's paper code into a combo index; for example, DMPAPER_A3 gives 1. An
     * unknown code falls back to 0, so the A4 item shows, and pressing OK without a change then
     * stores A4.
     */
    protected int getPaperSelectionIndex() {
        if (PrintManager.getInstance().getPaper() == PrintManager.DMPAPER_A4) {
            return 0;
        } else if (PrintManager.getInstance().getPaper() == PrintManager.DMPAPER_A3) {
            return 1;
        } else if (PrintManager.getInstance().getPaper() == PrintManager.DMPAPER_LETTER) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Keeps the picture in step with the radio buttons while the dialog is open; PrintManager
     * itself is only updated in okPressed.
     */
    private class SelListener implements SelectionListener {
        public void widgetSelected(SelectionEvent evt) {
            if (evt.getSource().equals(_portrait)) {
                System.out.println("KVance - PageSetupDialog.java - widgetSelected: setting the image");
                _image = new ImageGetter().getImage("Portrait.gif");
                _image.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
                _imagelabel.setImage(_image);
                _imagelabel.getSize();
                // Lays the group out again so the label can take the size of the newly set
                // picture.
                orientation.layout();

            } else if (evt.getSource().equals(_landscape)) {
                _image = new ImageGetter().getImage("Landscape.gif");
                _image.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
                _imagelabel.setImage(_image);
                _imagelabel.getSize();
                _landscape.getBounds();
                orientation.layout();
            }
        }

        /**
         * Default selection needs no separate action for these radio buttons.
         */
        public void widgetDefaultSelected(SelectionEvent evt) {
        }
    }

}
