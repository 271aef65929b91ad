package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * This class is used as create ethIP connection action to create a new ethIP
 * connection.
 * 
 */
public class CreateEthIPConnectionAction extends Action
{

    /**
     * This is the constructor for the class
     */
    public CreateEthIPConnectionAction()
    {
        setText(PilzResourceManager.instance().getResourceString("CMD_NAME_CREATE_ETHIPCONNECTION"));
    }

    /**
     * Invoked when create ethIP connection is selected from the context menu
     */
    public void run()
    {
        // The label key "CMD_NAME_CREATE_ETHIPCONNECTION" and the lookup key
        // "CREATE_ETHIPCONNECTION" are separate. The shared action is fetched on each run, so it
        // must already be registered under that name.
        SwtAction createEthIPConnectionAction = PSSEthernetActionManager.instance().getAction("CREATE_ETHIPCONNECTION");
        createEthIPConnectionAction.run();
    }
}
