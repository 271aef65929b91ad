/*
 * Supplies the cell text and icons for a JFace table whose rows are TableTreeInfo objects.
 * getColumnText maps column indices 0 to 9 to fields of the row, and getColumnImage gives the
 * row's image in the first column only. The provider keeps no state and registers no listeners.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * <code>EthIPConnectionTableLabelProvider</code> implements the table label provider for
 * ethernet/IP connection entries.
 * 
 */
public class EthIPConnectionTableLabelProvider implements ITableLabelProvider {



	public String getText(Object element) {
		// Anything that is not a TableTreeInfo falls back to string concatenation, so a null
		// element shows as the text "null".
		if (element instanceof TableTreeInfo)
			return ((TableTreeInfo) element).getName();

		return "" + element;
	}

	public Image getImage(Object element) {
		if (element instanceof TableTreeInfo)
			return ((TableTreeInfo) element).getImage();

		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Every branch casts without an instanceof check, so each row element must be a
		// TableTreeInfo; the "" + prefix turns numbers into decimal text and a null field into
		// "null".
		if (columnIndex == 0) {
			return "" + ((TableTreeInfo) element).getName();
		} else if (columnIndex == 1) {
			return "" + ((TableTreeInfo) element).getInstanceNo();
		} else if (columnIndex == 2) {
			return "" + ((TableTreeInfo) element).getDataStatus();
		} else if (columnIndex == 3) {
			return "" + ((TableTreeInfo) element).getNetStatus();
		} else if (columnIndex == 4) {
			return "" + ((TableTreeInfo) element).getNoofSentBytes();
		} else if (columnIndex == 5) {
			return "" + ((TableTreeInfo) element).getNoofReceivedBytes();
		} else if (columnIndex == 6) {
			return "" + ((TableTreeInfo) element).getUsedProtocol();
		} else if (columnIndex == 7) {
			return "" + ((TableTreeInfo) element).getOwnPort();
		} else if (columnIndex == 8) {
			return "" + ((TableTreeInfo) element).getConnectedIPAddress();
		} else if (columnIndex == 9) {
			return "" + ((TableTreeInfo) element).getPartnerPort();
		}

		// Indices outside 0 to 9 give an empty cell instead of an error.
		return "";
	}



	@Override
	public void addListener(ILabelProviderListener listener) {
		
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// False means no property change of an element ever makes the viewer refresh its labels.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
		
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Only column 0 has an icon; any other column gets null, which shows no image.
		if(columnIndex == 0){
			return ((TableTreeInfo) element).getImage();
		}
		return null;
	}

}
