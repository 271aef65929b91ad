package com.dravera.ie.pssethernet.gui.viewers;

import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/** 
 * This class acts as the content provider for the
 * Error Stack Table Viewer.
 * 
 */

public class ErrorStackTableContentProvider implements IStructuredContentProvider
{
	
    /** 
     * 
     * Creates the <code>ErrorStackTableContentProvider</code>.
     * 
     */
    public ErrorStackTableContentProvider()
    {
    	
    }

	//Get the elements  for the table.
    public Object[] getElements(Object element)
	{
    	// The input must be a Vector of entries. Any other type throws ClassCastException, and a
    	// null input fails at size().
    	Vector errorStackInfoVector = (Vector) element;
		
		ArrayList errorStackInfoArray = new ArrayList();
		
		for (int i = 0; i < errorStackInfoVector.size(); i++)
		{
			// Elements are copied in vector order, so the table rows keep the order of the input.
			errorStackInfoArray.add(i, errorStackInfoVector.elementAt(i));
		}
		
	
		
		// return method: get elements from array or get empty array, as list cannot be null
		if (errorStackInfoArray.size() == 0)
		{
			return new Object[0];
		} 
		
		return errorStackInfoArray.toArray();
	}

	public void dispose()
	{
	}
	
	public void inputChanged(Viewer viewer, Object old_object, Object new_object)
	{
	}
}
