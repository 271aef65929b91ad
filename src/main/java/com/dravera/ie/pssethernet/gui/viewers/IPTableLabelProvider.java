package com.dravera.ie.pssethernet.gui.viewers;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class provides the label provider for the IP table
 * information. This class is used to control what is displayed in the table for
 * each row and column.
 */
public class IPTableLabelProvider extends LabelProvider implements ITableLabelProvider
{

    // ******* Implementaion of ITableLabelProvider interface ************//
    public Image getColumnImage(Object element, int column_index)
    {
        // Every column asks for the same image, which is currently always null.
        return ((IPTableInfo) element).getImage();
    }

    /**
     * This method returns the text that is being displayed in the content part
     * of the table for the given column of the given row.
     * 
     * @param element
     *            represents the node described by that row.
     * @param column_index
     *            represents the column position that is being configured for the
     *            table.
     */
    public String getColumnText(Object element, int column_index)
    {
        if (column_index == 0)
        {
            // Returned as it is, so a null name reaches the viewer as null.
            return ((IPTableInfo) element).getName();
        }
        else
        {
            if (column_index == 1)
            {
                // The concatenation turns a null address into the text "null".
                return ("") + ((IPTableInfo) element).getIPAddress();
            }
            else
            {
                if (column_index == 2)
                {
                    return ("") + ((IPTableInfo) element).getMacAddress();
                }
                else
                {
                    // Columns from index 3 on stay blank.
                    return "";
                }
            }
        }

    }

    // ******** Implementation of ILabelProvider interface ************//
    
    /**
     * Listeners are not tracked, since the data shown by the
     * label provider is static.
     * 
     * @param listener Listener associated with the label.
     */
    public void addListener(ILabelProviderListener listener)
    {
    }

    
    
    /**
     * Disposes any created resources for the label provider
     */
    public void dispose()
    {
    }

    /**
     * This method can be used to determine whether the label provider is
     * influenced by the given property. Always returns false.
     * 
     * @param element the element
     * @param property the property
     */
    public boolean isLabelProperty(Object element, String property)
    {
        return false;
    }

    /**
     * Listeners are not tracked, so nothing is removed.
     * 
     * @param listener Listener associated with the label.
     */
    public void removeListener(ILabelProviderListener listener)
    {
    }
}
