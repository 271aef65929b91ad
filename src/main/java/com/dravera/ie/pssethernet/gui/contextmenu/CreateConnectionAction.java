package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * This class is used as create connection action to create a new connection.
 * 
 */

public class CreateConnectionAction extends Action
{

    /**
     * This is the constructor for the class
     */
    public CreateConnectionAction()
    {
        setText(PilzResourceManager.instance().getResourceString("CMD_NAME_CREATE_CONNECTION"));
    }

    /**
     * Invoked when create connection is selected from the context menu
     */
    public void run()
    {
        // The lookup key "CREATE_CONNECTION" is separate from the label key. The shared action is
        // fetched on each run, so it must already be registered under this exact name.
        SwtAction createConnectionAction = PSSEthernetActionManager.instance().getAction("CREATE_CONNECTION");
        createConnectionAction.run();
    }
}
