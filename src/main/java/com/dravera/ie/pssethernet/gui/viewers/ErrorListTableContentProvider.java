/*
 * Supplies the rows for the error-list table by copying the ErrorListDisplayInfo array given as
 * viewer input into an Object array, in the same order.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ErrorListTableContentProvider implements IStructuredContentProvider
{
	
	public Object[] getElements(Object fromModelInput)
	{
		// The input must be an ErrorListDisplayInfo[]; another type throws ClassCastException, and
		// null throws NullPointerException at the length check.
		ErrorListDisplayInfo[] errorListDisplayInfo = (ErrorListDisplayInfo[])fromModelInput;
		ArrayList errorListDisplayInfoList = new ArrayList();
		
		for (int i =0; i < errorListDisplayInfo.length; i++)
		{
			errorListDisplayInfoList.add(i, errorListDisplayInfo[i]);
		}
		
		// An empty input array yields a new empty array, so the table shows no rows.
		if (errorListDisplayInfoList.size() == 0)
			return new Object[0];
		else
			return errorListDisplayInfoList.toArray();
	}
	
	public void dispose()
	{
		
	}
	
	public void inputChanged(Viewer v, Object oldInput, Object newInput)
	{
		
	}

	
}
