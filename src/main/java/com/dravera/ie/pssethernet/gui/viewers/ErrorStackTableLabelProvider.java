package com.dravera.ie.pssethernet.gui.viewers;

import java.util.Date;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class is responsible for providing the labels
 * for the Error Stack tableviewer.
 */

public class ErrorStackTableLabelProvider extends LabelProvider implements ITableLabelProvider
{
	/**
	 * 
	 * Creates the <code>ErrorStackTableLabelProvider</code>.
	 * 
	 */
	public ErrorStackTableLabelProvider()
	{
		
	}
	
	
	/**
	 * This method is responsible for providing the images for the tableviewer
	 * It takes as arguments the element for which the image is to be retrieved 
	 * and the column index value.
	 * 
	 * @param element	Element whose image is to be retrieved.
	 * @param column_index Column Index for which the images need to be retrieved.
	 * @return always <code>null</code>; the table shows no images.
	 * 
	 */
	
	
	public Image getColumnImage(Object element, int column_index)
	{
		// Both branches return null, so no column ever shows an image.
		if (column_index == 0)
		{
			return null;
		} else
		{
			return null;
		}
	}
	
	/**
	 * This method is responsible for providing the text for the tableviewer
	 * It takes as arguments the element for which the text is to be retrieved 
	 * and the column index value.
	 * 
	 * @param element	Element whose text is to be retrieved.
	 * @param column_index Column Index for which the tex need to be retrieved.
	 * @return <code>String</code> text retrieved from the code.
	 * 
	 */
	
	public String getColumnText(Object element, int column_index)
	{
		
	// Column indexes follow the viewer's column order: 0 is the time stamp, 1 the error code and 2
	// the description.
	if (column_index ==0)
		{	
			// The time stamp column stays empty; the current date is only logged.
			Date date = new Date(System.currentTimeMillis());
			System.out.println("<ErrorStackTableLabelprovider> : date is : " + date);
			return "";
		}
			
		if(column_index == 1)
		{
			
			System.out.println("(ErrorStackInfo) element).getErrorNo() : " + ((ErrorStackInfo) element).getErrorNo());
			
			// The error number is shown as decimal text, so 42 becomes "42".
			return "" + 	((ErrorStackInfo) element).getErrorNo();
			
		}
		
		if(column_index == 2)
		{
			
			// The log line reads parameters 0 and 1. An entry shown here therefore needs at least
			// two parameters, because a shorter or null array throws before the message is
			// returned.
			System.out.println("((ErrorStackInfo) element).getParameters()[0] + ((ErrorStackInfo) element).getParameters()[1] : " + ((ErrorStackInfo) element).getParameters()[0] + ((ErrorStackInfo) element).getParameters()[1]);
			
			return "" + ((ErrorStackInfo) element).getErrorMessage();
			
		}
		
		// Any other column index gets empty text.
		return "";
	
	}

	public void addListener(ILabelProviderListener ilabelproviderlistener)
	{
	}

	public void dispose()
	{
	}

	public boolean isLabelProperty(Object obj, String s)
	{
		return false;
	}

	public void removeListener(ILabelProviderListener ilabelproviderlistener)
	{
	}
}
