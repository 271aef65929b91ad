package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * This class is used as deleteAction to delete any job or connection.
 * 
 */

public class DeleteAction extends Action
{

    /**
     * This is the constructor for the class
     */
    public DeleteAction()
    {

        setText(PilzResourceManager.instance().getResourceString("CMD_NAME_DELETE"));
    }

    /**
     * Invoked when delete action is selected from the context menu
     */
    public void run()
    {
        // The shared "DELETE" action is fetched on every run. Jobs and connections both use this
        // one menu action, so its run path is the same for both.
        SwtAction deleteAction = PSSEthernetActionManager.instance().getAction("DELETE");
        deleteAction.run();
    }
}
