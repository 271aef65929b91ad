/*
 * Feeds a table viewer its rows by returning the direct sub-categories of the IPTableInfo given as
 * input, as a new array.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class IPTableContentProvider implements IStructuredContentProvider
{

    // ******** Implementation of IStructuredContentProvider interface ********//

    public Object[] getElements(Object instance)
    {
        // The input must be an IPTableInfo, or this cast throws ClassCastException.
        IPTableInfo ipTableInfo = (IPTableInfo) instance; 
        
        ArrayList elementList = new ArrayList();
        elementList.addAll(ipTableInfo.getSubCategories());
 
        if(elementList.size() == 0)
        {
            return new Object[0];
        }

        // The array is a snapshot, so later additions to the node need a viewer refresh to show.
        return elementList.toArray();
    }

    public void dispose()
    {
    }

    public void inputChanged(Viewer viewer, Object old_object, Object new_object)
    {
    }
}
