package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * 
 * This class is used as open ethIP connection action to open ethIP connection.
 * 
 */

public class OpenEthIPConnectionAction extends Action
{

    /**
     * This is the constructor for the class
     */
    public OpenEthIPConnectionAction()
    {
        setText(PilzResourceManager.instance().getResourceString("CMD_NAME_OPEN_ETHIPCONNECTION"));
    }

    /**
     * Invoked when open ethIP connection is selected from the context menu
     */
    public void run()
    {
        // The lookup key "OPEN_ETHIPCONNECTION" is separate from the label key. The shared action
        // is fetched on every run, so it must already be registered under this exact name.
        SwtAction openEthIPConnection = PSSEthernetActionManager.instance().getAction("OPEN_ETHIPCONNECTION");
        openEthIPConnection.run();
    }
}
