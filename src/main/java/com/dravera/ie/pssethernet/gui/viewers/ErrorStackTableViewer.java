package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.IPSSEthernet;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

/**
 * 
 * The Error Stack Table Viewer class
 * 
 */


public class ErrorStackTableViewer 
{
	/**
	 * The column name array below is built before the constructor body runs, and it is reused as
	 * the column properties.
	 */
	private TableViewer _errorStackTableViewer;
	
	//Error Columns names strings.
	private String [] _errorListColumnNames = {
			PilzResourceManager.instance().getResourceString("ERROR_STACK_TIMESTAMP"),
			PilzResourceManager.instance().getResourceString("ERROR_STACK_ERROR_CODE"),
			PilzResourceManager.instance().getResourceString("ERROR_STACK_ERROR_DESC")};
					
	
	//Constructor
	public ErrorStackTableViewer(Composite parent)
	{
		//Create the table viewer.
		_errorStackTableViewer = new TableViewer(parent);
		
		//Set Header and LineVisible as true.
		_errorStackTableViewer.getTable().setHeaderVisible(true);
		// This constructor sets no content or label provider, so set them on getTableViewer()
		// before giving it input. The hash lookup set below must also be in place before input, as
		// JFace requires.
		_errorStackTableViewer.getTable().setLinesVisible(true);
		
		//set the Table Columns.
		TableColumn column1 = new TableColumn(_errorStackTableViewer.getTable(), SWT.LEFT, 0);
		
		//set the text string for the first column
		column1.setText(PilzResourceManager.instance().getResourceString("ERROR_STACK_TIMESTAMP"));
		
		//Set the size for the Column
		column1.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);
		
		//set the Table Columns.
		TableColumn column2 = new TableColumn(_errorStackTableViewer.getTable(), SWT.LEFT, 1);
		
		//set the text string for the second column
		column2.setText(PilzResourceManager.instance().getResourceString("ERROR_STACK_ERROR_CODE"));
		
		
		//Set the size for the Column
		column2.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);
		
		
		//set the Table Columns.
		TableColumn column3 = new TableColumn(_errorStackTableViewer.getTable(), SWT.LEFT, 2);
		
		//set the text string for the third column
		column3.setText(PilzResourceManager.instance().getResourceString("ERROR_STACK_ERROR_DESC"));
		
		//Set the size for the Column
		column3.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);
	
		//Set the usehashlookup as true
		_errorStackTableViewer.setUseHashlookup(true);
		
		//Set the column properties
		_errorStackTableViewer.setColumnProperties(_errorListColumnNames);
	}
	
	//Get the Table viewer to display the Error Stack vector.
	public TableViewer getTableViewer()
	{
		return _errorStackTableViewer;
	}
	
}
