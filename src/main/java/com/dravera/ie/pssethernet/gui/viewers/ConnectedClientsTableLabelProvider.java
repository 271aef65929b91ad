/*
 * Turns each TableTreeInfo row of the connected-clients table into cell text and an icon. The
 * image appears only in column 0. Columns 0 to 9 follow the order in which
 * ConnectedClientsTableViewer creates its ten columns.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class ConnectedClientsTableLabelProvider implements ITableLabelProvider {
	
	public ConnectedClientsTableLabelProvider() {
		super();
	}
	
	public Image getImage(Object element) {
		// Elements of any other type get no image.
		if (element instanceof TableTreeInfo) {
			return ((TableTreeInfo) element).getImage();
		} else {
			return null;
		}
	}
	
	public String getText(Object element) {
		if (element instanceof TableTreeInfo) {
			return ((TableTreeInfo) element).getName();
		} else {
			// Other elements fall back to their string form, and a null element gives the text
			// null.
			return "" + element;
		}
	}
	
	/**
	 * Every cell value is joined to an empty string, so numbers need no formatting and a null
	 * getter result shows as the text null. Indices above 9 give an empty cell. The element is
	 * cast without a check, so only TableTreeInfo rows may reach this method.
	 */
	public String getColumnText(Object element, int column_index) {
		
		if (column_index == 0) {
			return "" + ((TableTreeInfo) element).getName();
		} else if (column_index == 1) {
			return "" + ((TableTreeInfo) element).getInstanceNo();
		} else if (column_index == 2) {
			return "" + ((TableTreeInfo) element).getDataStatus();	
		} else if (column_index == 3) {
			return "" + ((TableTreeInfo) element).getNetStatus();
		} else if (column_index == 4) {
			System.out.println("<ConnectedClientsTableLabelProvider> : sent bytes : " + ((TableTreeInfo) element).getNoofSentBytes());
			return "" + ((TableTreeInfo) element).getNoofSentBytes();
		} else if (column_index == 5) {
			System.out.println("<ConnectedClientsTableLabelProvider> : received bytes : " +((TableTreeInfo) element).getNoofReceivedBytes());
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
	
	public Image getColumnImage(Object element, int column_index) {
		
		if (column_index == 0) {
			return ((TableTreeInfo) element).getImage();
		} else {
			return null;
		}	
	}
	
	/**
	 * Listeners are ignored because this provider never reports label changes.
	 */
	public void addListener(ILabelProviderListener ilabelproviderlistener) {
	}
	
	public void dispose() {
	}
	
	/**
	 * False means no property change alone makes the viewer relabel a row; labels change only on a
	 * full update or refresh.
	 */
	public boolean isLabelProperty(Object obj, String s) {
		return false;
	}
	
	public void removeListener(ILabelProviderListener ilabelproviderlistener) {
	}
}
