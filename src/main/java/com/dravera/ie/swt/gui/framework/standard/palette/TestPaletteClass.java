package com.dravera.ie.swt.gui.framework.standard.palette;

import images.ImageGetter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * Provides a quick look at the PilzPalette class.
 *
 *
 */
public class TestPaletteClass
{
    // Declare four bytes to define buttons in the ButtonComposite.
    private static byte ADD_DRAWER = 0;
    /**
     * These bytes are compared against the int _buttonType in ButtonListener after widening, so
     * the values only need to be distinct.
     */
    private static byte REMOVE_DRAWER = 2;
    private static byte ADD_LABEL = 3;
    private static byte REMOVE_LABEL = 4;

////////////////////////////////////////////////////////////////////////////////
// TEST METHODS ////////////////////////////////////////////////////////////////
    
    public static void main(String[] args)
    {
        TestPaletteClass test = new TestPaletteClass();

        // Create a display, which acts as a medium between the application and 
        // the SWT library.
        Display display = new Display();

        // Create a Shell (window) - this is the main window of the application.
        final Shell mainShell = new Shell(display);
        mainShell.setSize(500, 600);
        test.createContents(mainShell);

        // Open the main window, called "mainShell".
        mainShell.open();

        // Start the SWT event handling loop. This is used to receive native OS 
        // events from the SWT display, and dispatch them to the appropriate  
        // handlers such as listeners.
        while (!mainShell.isDisposed())
        {
            // sleep blocks until the next event when nothing is pending, so the loop does not
            // spin.
            if (!display.readAndDispatch())
                display.sleep();
        }

        // Clean up the display, releasing allocated OS resources.
        display.dispose();
    }

////////////////////////////////////////////////////////////////////////////////
// PRIMARY METHODS /////////////////////////////////////////////////////////////
    
    private void createContents(Shell mainShell)
    {
        mainShell.setText("PilzPalette Test");
        // FillLayout is horizontal by default, so the scrolled palette and the button column share
        // the window side by side.
        mainShell.setLayout(new FillLayout());

        // Create a ScrolledComposite to allow the panel to be smaller than
        // the palette.
        ScrolledComposite scrolledComposite = new ScrolledComposite(mainShell,
                SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        scrolledComposite.setLayout(new FillLayout());

        // Create the PilzPalette.
        PilzPalette pilzPalette = new PilzPalette(scrolledComposite, 0);
        GridData paletteData = new GridData(GridData.FILL_BOTH);
        paletteData.grabExcessHorizontalSpace = true;
        paletteData.grabExcessVerticalSpace = true;
        pilzPalette.setLayoutData(paletteData);
        this.setupPalette(pilzPalette);
        // This is set after the drawers are added and replaces the size the constructor derived
        // from the ScrolledComposite. The ScrolledComposite keeps the content at this size and
        // scrolls when the window is smaller.
        pilzPalette.setSize(350, 700);

        // Add the palette to the ScrolledComposite.
        scrolledComposite.setContent(pilzPalette);

        // Add the button composite.
        this.addButtonComposite(mainShell, pilzPalette);
    }

    /**
     * Creates drawers and adds them to the provided palette.
     * @param palette The palette to fill.
     */
    private void setupPalette(PilzPalette palette)
    {
        // Create an ImageGetter helper.
        ImageGetter imageGetter = new ImageGetter();
        
        // Create an array to store the drawers.
        Drawer[] drawers = new Drawer[2];
        
        // Set the first drawer.
        drawers[0] = new Drawer(palette, "Zones");
        String[] labelNames = new String[1];
        labelNames[0] = "Warning Zone";
        Image[] images = new Image[1];
        images[0] = imageGetter.getImage("palette/WarningZone.gif");
        DrawerLabelFactory.createDrawerLabels(labelNames, images, drawers[0], null);

        drawers[1] = new Drawer(palette, "Bog Files");
        labelNames = new String[20];
        images = new Image[20];
        int index = 0;
        // This creates twenty labels, Project0.bog to Project19.bog, all with the same image.
        for (int i = 0; i < 20; i++)
        {
            index = i;
            labelNames[index] = "Project" + i + ".bog";
            images[i] = imageGetter.getImage("palette/WarningZone.gif");
        }
        DrawerLabelFactory.createDrawerLabels(labelNames, images, drawers[1], null);
        
        // Drawers are added in array order, so "Zones" becomes index 0 and "Bog Files" index 1.
        palette.addDrawers(drawers);
    }
    
////////////////////////////////////////////////////////////////////////////////
// HELPER METHODS //////////////////////////////////////////////////////////////
    
    private void addButtonComposite(Shell mainShell, PilzPalette palette)
    {
        // Create the composite
        Composite buttonComposite = new Composite(mainShell, SWT.NONE);
        RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
        rowLayout.fill = true;
        buttonComposite.setLayout(rowLayout);

        // Create the four buttons.
        Button addDrawerButton = new Button(buttonComposite, SWT.NONE);
        Button removeDrawerButton = new Button(buttonComposite, SWT.NONE);
        Button AddLabelButton = new Button(buttonComposite, SWT.NONE);
        Button removeLabelButton = new Button(buttonComposite, SWT.NONE);
        addDrawerButton.setText("Add Drawer");
        removeDrawerButton.setText("Remove Drawer");
        AddLabelButton.setText("Add Label");
        removeLabelButton.setText("Remove Label");

        // Add a ButtonListener to listen for events detected by the each of 
        // the four buttons.
        addDrawerButton.addListener(SWT.Selection, new ButtonListener(
                ADD_DRAWER, palette));
        removeDrawerButton.addListener(SWT.Selection, new ButtonListener(
                REMOVE_DRAWER, palette));
        AddLabelButton.addListener(SWT.Selection, new ButtonListener(
                ADD_LABEL, palette));
        removeLabelButton.addListener(SWT.Selection, new ButtonListener(
                REMOVE_LABEL, palette));
    }

    class ButtonListener implements Listener
    {
        private int _buttonType;
        private PilzPalette _palette;

        public ButtonListener(int buttonType, PilzPalette palette)
        {
            this._buttonType = buttonType;
            this._palette = palette;
        }

        public void handleEvent(Event event)
        {
            if (this._buttonType == ADD_DRAWER)
            {
                ImageGetter imageGetter = new ImageGetter();
                
                // The title uses the current count, so titles can repeat. Starting from the two
                // initial drawers, adding gives "New Drawer 2"; removing one and adding again
                // gives a second "New Drawer 2".
                Drawer drawer = new Drawer(this._palette, "New Drawer " + this._palette.getDrawerCount());
                String labelName = "A Label";
                Image image = imageGetter.getImage("palette/WarningZone.gif");
                new DrawerLabel(drawer, image, labelName);
                
                this._palette.addDrawer(drawer);
            }
            else if (this._buttonType == REMOVE_DRAWER)
            {
                // removeDrawer(int) is one-based, so this removes the topmost drawer. Once no
                // drawers are left it returns false.
                this._palette.removeDrawer(1);
            }
            else if (this._buttonType == ADD_LABEL)
            {
                ImageGetter imageGetter = new ImageGetter();
                Image image = imageGetter.getImage("palette/WarningZone.gif");
                // This always targets drawer 0. With an empty palette, getDrawer(0) throws
                // IndexOutOfBoundsException.
                DrawerLabelFactory.createDrawerLabel("Hello", image, this._palette.getDrawer(0), null);
            }
            else if (_buttonType == REMOVE_LABEL)
            {
                 // This also targets drawer 0, so it throws on an empty palette, like Add Label.
                 this._palette.getDrawer(0).removeLabel(0);
            }
        }
    }
}
