/*
 * Supplies cell text and an icon for a connection table that uses the same ten-column layout as
 * the connected-clients table. The two providers differ in two columns: column 0 takes its name
 * from the row's Connection, and column 1 shows the connection number instead of the instance
 * number.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class ConnectionTableLabelProvider implements ITableLabelProvider {
	
	/**
	 * Only the first column carries the row's image.
	 */
	public Image getColumnImage(Object element, int column_index) {
		
		if (column_index == 0) {
			return ((TableTreeInfo) element).getImage();
		} else {
			return null;
		}	
	}
	
	/**
	 * Rows are cast without a type check. Each value is joined to an empty string, so a null shows
	 * as the text null, and indices outside 0 to 9 give an empty cell.
	 */
	public String getColumnText(Object element, int column_index) {
		
		if (column_index == 0) {
			// Each row must return a non-null Connection, or this column throws.
			return "" + ((TableTreeInfo) element).getConnection().getConnectionName();
		} else if (column_index == 1) {
			return "" + ((TableTreeInfo) element).getConnectionNo();
		} else if (column_index == 2) {
			return "" + ((TableTreeInfo) element).getDataStatus();	
		} else if (column_index == 3) {
			return "" + ((TableTreeInfo) element).getNetStatus();
		} else if (column_index == 4) {
			return "" + ((TableTreeInfo) element).getNoofSentBytes();
		} else if (column_index == 5) {
			return "" + ((TableTreeInfo) element).getNoofReceivedBytes();
		} else if (column_index == 6) {
			return "" + ((TableTreeInfo) element).getUsedProtocol();
		} else if (column_index == 7) {
			return "" + ((TableTreeInfo) element).getOwnPort();
		} else if (column_index == 8) {
			return "" + ((TableTreeInfo) element).getConnectedIPAddress();
		} else if (column_index == 9) {
			return "" + ((TableTreeInfo) element).getPartnerPort();
		} else {
			return "";
		}
	}
	
	public void addListener(ILabelProviderListener ilabelproviderlistener) {
	}
	
	public void dispose() {
	}
	
	public boolean isLabelProperty(Object obj, String s) {
		return false;
	}
	
	public void removeListener(ILabelProviderListener ilabelproviderlistener) {
	}
}
