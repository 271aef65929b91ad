package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * This class is used as Raw action.
 * 
 */

public class RawAction extends Action
{

    /**
     * This is the constructor for the class
     */
    public RawAction()
    {
        setText(PilzResourceManager.instance().getResourceString("CMD_NAME_RAW"));

    }

    /**
     * Invoked when Raw is selected from the context menu
     */
    public void run()
    {
        // The shared "RAW" action is fetched on every run and not stored. It must be registered
        // under this exact name before the menu item is chosen.
        SwtAction createJobAction = PSSEthernetActionManager.instance().getAction("RAW");

        createJobAction.run();
    }

}
