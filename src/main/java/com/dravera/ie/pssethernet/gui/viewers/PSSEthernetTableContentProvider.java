/*
 * Supplies a table's rows as the sub-categories of the TableTreeInfo given as viewer input.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PSSEthernetTableContentProvider implements IStructuredContentProvider {   
    public Object[] getElements(Object element) {
    	// The input must be a TableTreeInfo; the cast fails for any other type.
    	TableTreeInfo parent = (TableTreeInfo)element;
        ArrayList elements = new ArrayList(); 
        elements.addAll(parent.getSubCategories());
        if(elements.size() == 0) {
        	return new Object[0];
        }
        return elements.toArray();
    }
    
    public void dispose() {
    }
    public void inputChanged(Viewer viewer, Object old_object, Object new_object) {
    }
}
