/*
 * Creates a JFace table viewer in the given composite with visible headers and grid lines, plus
 * three left-aligned columns for job number, connection number and error description, each at the
 * shared TABLE_COLUMN_WIDTH. No content or label provider is set here, so callers must use
 * getTableViewer to attach them and to set the input.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.IPSSEthernet;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

public class ErrorListTableViewer
{
	
	private TableViewer _errorListTableViewer;
	/**
	 * Column property names are the localized header texts, looked up when the instance is
	 * created, so they change with the resource language.
	 */
	private String[] _errorListColumnNames = {PilzResourceManager.instance().getResourceString("ERROR_LIST_JOB_NUMBER"),
											  PilzResourceManager.instance().getResourceString("ERROR_LIST_CONNECTION_NUMBER"),
											  PilzResourceManager.instance().getResourceString("ERROR_LIST_ERROR_DESCRIPTION")};
	
	public ErrorListTableViewer(Composite pErrorListGroup)
	{
		_errorListTableViewer = new TableViewer(pErrorListGroup);
		_errorListTableViewer.getTable().setHeaderVisible(true);
		_errorListTableViewer.getTable().setLinesVisible(true);
		
		// The explicit indices 0 to 2 fix the column order to match the 0 to 2 indices that
		// ErrorListTableLabelProvider fills.
		TableColumn column1 = new TableColumn(_errorListTableViewer.getTable(), SWT.LEFT, 0);
		column1.setText(PilzResourceManager.instance().getResourceString("ERROR_LIST_JOB_NUMBER"));
		column1.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);

		TableColumn column2 = new TableColumn(_errorListTableViewer.getTable(), SWT.LEFT, 1);
		column2.setText(PilzResourceManager.instance().getResourceString("ERROR_LIST_CONNECTION_NUMBER"));
		column2.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);

		TableColumn column3 = new TableColumn(_errorListTableViewer.getTable(), SWT.LEFT, 2);
		column3.setText(PilzResourceManager.instance().getResourceString("ERROR_LIST_ERROR_DESCRIPTION"));
		column3.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);

		// Hash lookup relies on the row elements having consistent equals and hashCode.
		_errorListTableViewer.setUseHashlookup(true);
		_errorListTableViewer.setColumnProperties(_errorListColumnNames);
	}	

	/**
	 * Returns the viewer so that callers can attach providers and set its input.
	 */
	public TableViewer getTableViewer()
	{
		return _errorListTableViewer;
	}
}
