package com.dravera.ie.swt.gui.framework.standard.palette;

import com.dravera.ie.common.logger.ILogger;
import com.dravera.ie.swt.MDIApplicationFrame;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MDIShell;

/**
 * A GUI component which provides functionality similar to Visio's palette.
 * 
 */
public class PilzPalette extends Canvas
{
    /** A container to hold all the drawers */
    private ArrayList _drawers;

////////////////////////////////////////////////////////////////////////////////
// CONSTRUCTOR /////////////////////////////////////////////////////////////////

    /**
     * Create a new Palette.
     * 
     * @param parent
     *            The parent Composite.
     * @param style
     *            The style.
     */
    public PilzPalette(Composite parent, int style)
    {
        super(parent, style);
        // The palette's size is taken from the parent when it is constructed: a 500x600 parent
        // gives a 500x700 palette. designPalette runs before _drawers is assigned, so it must not
        // touch the drawer list.
        designPalette(parent);
        this._drawers = new ArrayList();
    }

    /**
     * An internal method for doing all the design work. It is called only be
     * the constructor.
     * 
     * @param parent
     *            The parent Composite.
     */
    private void designPalette(Composite parent)
    {
        // Add the palette background to the palette.
        this.addPaintListener(new PaletteBackground());

        // Define a RowLayout which is used to layout the drawers.
        RowLayout rowLayout = new RowLayout();
        // Drawers are stacked in a single column, top to bottom. With wrap off they never flow
        // into a second column, and fill gives every drawer the same width.
        rowLayout.type = SWT.VERTICAL;
        rowLayout.wrap = false;
        rowLayout.justify = false;
        rowLayout.fill = true;
        rowLayout.pack = true;
        // There is a 12-pixel margin on every side and 6 pixels between drawers. getPrefferedSize
        // does not include these.
        rowLayout.marginLeft = 12;
        rowLayout.marginRight = 12;
        rowLayout.marginTop = 12;
        rowLayout.marginBottom = 12;
        rowLayout.spacing = 6;
        this.setLayout(rowLayout);

        // Resize the palette, using the width of the parent, and making the
        // height larger by 100 pixels.
        this.setSize(parent.getSize().x, parent.getSize().y + 100);
    }

////////////////////////////////////////////////////////////////////////////////
// DRAWER ADMINISTRATION METHODS ///////////////////////////////////////////////

    /**
     * Gets the drawer at the given index.
     * 
     * @param drawerIndex The index of the drawer to retrieve.
     * @return The Drawer.
     */
    public Drawer getDrawer(int drawerIndex)
    {
        // The index is zero-based, unlike removeDrawer(int). An index outside 0..count-1 throws
        // IndexOutOfBoundsException.
        return (Drawer) this._drawers.get(drawerIndex);
    }

    /**
     * Gets the drawer with the given title text.
     * 
     * @param drawerName The title text of the drawer.
     * @return The Drawer, or null if no drawer is found.
     */
    public Drawer getDrawer(String drawerName)
    {
        String title = null;
        // When titles repeat, the first match wins. Every drawer's title must be non-null, since
        // equals is called on it.
        for (int i = 0; i < this._drawers.size(); i++)
        {
            title = ((Drawer) this._drawers.get(i)).getTitleText();
            if (title.equals(drawerName))
            {
                return (Drawer) this._drawers.get(i);
            }
        }
        // This is reached only when no title matched, which includes an empty palette. The miss is
        // logged at level 4 and the caller gets null.
        ILogger.Singleton.getInstance().log(4,
                "Could not find a drawer with title: " + drawerName + ". " + 
                "See PilzPalette's getDrawer(String text) method.");
        return null;
    }

    /**
     * @return The number of drawers in the palette.
     */
    public int getDrawerCount()
    {
        return this._drawers.size();
    }

    /**
     * Adds an array of drawers to the Palette. Any null field of the array is
     * ignored.
     * 
     * @param drawers The Array of drawers.
     */
    public void addDrawers(Drawer[] drawers)
    {
        int index = 0;
        // A null array throws NullPointerException. Null entries are skipped and the rest are
        // added in array order.
        for (int i = 0; i < drawers.length; i++)
        {
            if (drawers[i] != null)
            {
                this.addDrawer(drawers[i]);
            }
        }
    }

    /**
     * Add a drawer to the palette. The vertical span of the drawer is determined
     * by the logical height of the drawer.
     * 
     * @param drawer The drawer to add.
     */
    public void addDrawer(Drawer drawer)
    {
        // Check if the drawer is opened or closed.
        RowData d = (RowData) drawer.getLayoutData();
        // The layout data must already be a non-null RowData. A height other than -1 (SWT.DEFAULT)
        // marks an opened drawer, which gets a RowData of its preferred size. A closed drawer
        // keeps its default height and only gets the fixed preferred width.
        if (d.height != -1) // Is opened
        {
            RowData rowData = new RowData(drawer.getPrefferedSize());
            drawer.setLayoutData(rowData);
        }
        else // Is closed
        {
            RowData rowData = (RowData) drawer.getLayoutData();
            rowData.width = Drawer.PREFFERED_WIDTH;

        }
        this._drawers.add(drawer);
        // updateAllGraphics lays out again, so the palette is laid out twice for each added
        // drawer.
        this.layout();
        this.updateAllGraphics();
    }

    /**
     * Removes the drawer at drawerIndex, with drawerIndex = 1 being the first
     * drawer.
     * 
     * @param drawerIndex The index of the Drawer to remove.
     * @return True if the drawer was removed.
     */
    public boolean removeDrawer(int drawerIndex)
    {
        // This converts the one-based argument to the list index. removeDrawer(1) removes list
        // element 0, and 0 or anything above the count returns false.
        drawerIndex -= 1;
        if (drawerIndex > this._drawers.size() - 1 || drawerIndex < 0)
        {
            return false;
        }
        else
        {
            try
            {
                // The drawer is disposed before it is dropped from the list. If dispose throws,
                // the drawer stays listed and false is returned. The logged index is the
                // zero-based one.
                this.getDrawer(drawerIndex).dispose();
                this._drawers.remove(drawerIndex);
                this.layout();
                return true;
            }
            catch (Exception e)
            {
                ILogger.Singleton.getInstance().log(4,
                        "Error removing Drawer at index: "
                                + drawerIndex + ". " + e.getMessage());
                return false;
            }
        }
    }

    /**
     * Remove the drawer instance provided.
     * 
     * @param drawer The drawer to remove
     * @return True if the drawer was found and removed.
     */
    public boolean removeDrawer(Drawer drawer)
    {
        try
        {
            // Matching is by title, so with repeated titles the first drawer with that title is
            // removed, which is not necessarily this instance.
            return this.removeDrawer(drawer.getTitleText());
        }
        catch (Exception e)
        {
            ILogger.Singleton.getInstance().log(4,
                    "Error removing Drawer: "
                            + drawer.getTitleText() + ". " + e.getStackTrace());
            return false;
        }
    }

    /**
     * Remove the drawer with the title text provided.
     * 
     * @param drawerTitleText The title text of the drawer.
     * @return True if the drawer was found and removed.
     */
    public boolean removeDrawer(String drawerTitleText)
    {
        int drawerIndex = -1;

        // Search for the Drawer.
        for (int i = 0; i < this._drawers.size(); i++)
        {
            Drawer drawer = (Drawer) this._drawers.get(i);
            // A null argument throws here, and drawers with a null title never match. Only the
            // first match is removed.
            if (drawerTitleText.equals(drawer.getTitleText()))
            {
                drawerIndex = i;
                drawer.dispose();
                this._drawers.remove(drawerIndex);
                this.layout();
                return true;
            }
        }
        return false;
    }

    /**
     * @see org.eclipse.swt.widgets.Control#setVisible(boolean)
     */
    public void setVisible(boolean isVisible)
    {
        super.setVisible(isVisible);
        // The application frame's shell must be an MDIShell. It is laid out again so the space the
        // palette occupies follows its visibility.
        MDIShell shell = (MDIShell) MDIApplicationFrame.getInstance()
                .getShell();
        shell.layout();

    }

    /**
     * Updates the graphics for all drawers in the palette. This method is called
     * when a drawer is closed or opened.
     */
    public void updateAllGraphics()
    {
        this.layout();
    }

    /**
     * Both dimensions are summed over all drawers, without margins or spacing. Drawers of 200x100
     * and 200x50 give 400x150, and an empty palette gives 0x0.
     */
    public Point getPrefferedSize()
    {
        int width = 0;
        int height = 0;
        for (int i = 0; i < this.getDrawerCount(); i++)
        {
            width += this.getDrawer(i).getPrefferedSize().x;
            height += this.getDrawer(i).getPrefferedSize().y;
        }

        return new Point(width, height);
    }
}
