package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * This class is used as Ethernet/IP action.
 * 
 */

public class EthIPAction extends Action
{

    /**
     * Setting the text for the ethIP action
     */
    public EthIPAction()
    {

        setText(PilzResourceManager.instance().getResourceString("CMD_NAME_ETHERNETIP"));
    }

    /**
     * Invoked when ethIP action is selected from the context menu
     */
    public void run()
    {
        // The lookup key "ETHERNETIP" is separate from the label key "CMD_NAME_ETHERNETIP". The
        // action is fetched on each run, so it must be registered under that name.
        SwtAction ethernetIP = PSSEthernetActionManager.instance().getAction("ETHERNETIP");
        ethernetIP.run();
    }
}
