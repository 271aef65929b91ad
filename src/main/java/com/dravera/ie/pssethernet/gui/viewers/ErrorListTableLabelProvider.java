/*
 * Turns each ErrorListDisplayInfo into three column texts, choosing by isError. ErrorList rows
 * show job number, connection number and description; mapping rows show protocol name, mapping
 * entry number and description. getProtocolString converts protocol ids to names through the
 * resource manager, and no images are supplied.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.common.resources.PilzResourceManager;

import java.util.ResourceBundle;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ErrorListTableLabelProvider extends LabelProvider implements ITableLabelProvider
{


	ResourceBundle errorResourceBundle;
	
	/**
	 * Any index outside 0 to 2 gives an empty string. Because of the string concatenation, a
	 * description that was never set shows as the text "null".
	 */
	public String getColumnText(Object obj, int index)
	{
		ErrorListDisplayInfo elem = (ErrorListDisplayInfo)obj;	

		if (elem.isError())	// populate with error data
		{
			if (index == 0) {
				return "" + elem.getErrorListJobNumber();
			}
			else if (index == 1) {
				return "" + elem.getErrorListConnNumber();
			}
			else if (index == 2) {
				return "" + elem.getErrorListDescription();
			}
		}
		else // Non error - mappingerrorlist : populate appropriately
		{
			//return the protocol name for index 0 column
			if (index ==0) {
				
				// The numeric protocol id becomes a localized name; for example, id 1 shows the
				// RAW_TREE_NODE text.
				int protocolId  = elem.getMappingErrorListProtocolNumber();
				String protocolString = getProtocolString(protocolId);
				return protocolString + "";
			}
			else if (index ==1) {
				return "" + elem.getMappingErrorListEntryNumber();
			}
			else if (index ==2) {
				return "" + elem.getErrorListDescription();
			}
			
		}
		return "";
	}
	
	public  void addListener(ILabelProviderListener listener)
	{
	
	}
	
	public void dispose()
	{
	
	}
	
	public boolean isLabelProperty(Object element, String property)
	{
		return false;
	}
	
	public  void removeListener(ILabelProviderListener listener)
	{
		
	}
	
	/**
	 * Returns null for every column; the switch only sets null for column 0.
	 */
	public  Image getColumnImage(Object element, int columnIndex)
	{
		Image returnImage = null;
		switch(columnIndex)
		{
			case 0 :
				returnImage = null;
				break;
		}
		
		return returnImage;
		
	}
	
	/**
	 * Ids 0, 1, 2 and 3 map to the MODBUS, RAW, UDP and ETHERNET_IP tree-node resource strings.
	 * For example, 2 gives the UDP_TREE_NODE text, while any other id, such as -1 or 4, gives the
	 * literal "UNKNOWN".
	 */
	public String getProtocolString(int pProtocolId)
	{
		String returnString = "";
		if (pProtocolId == 0)
		{
			returnString = PilzResourceManager.instance().getResourceString(String.valueOf("MODBUS_TREE_NODE"));
			return returnString;
		} else if (pProtocolId == 1)
		{
			returnString = PilzResourceManager.instance().getResourceString(String.valueOf("RAW_TREE_NODE"));
			return returnString;
		} else if (pProtocolId == 2)
		{
			returnString = PilzResourceManager.instance().getResourceString(String.valueOf("UDP_TREE_NODE"));
			return returnString;
		}  else if (pProtocolId == 3)
		{
			returnString = PilzResourceManager.instance().getResourceString(String.valueOf("ETHERNET_IP_TREE_NODE"));
			return returnString;
		}
		else
			return "UNKNOWN";
	}

	
}
