package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * This class is used as open properties action
 *
 */
public class PropertiesAction extends Action
{
    /**
     * Setting the text to the action
     */
    public PropertiesAction()
    {
        setText(PilzResourceManager.instance().getResourceString("CMD_NAME_PROPERTIES"));
    }

    /**
     * Invoked when property action is selected from the context menu
     */
    public void run()
    {
        // The shared "PROPERTIES" action is fetched on every run. This menu action is added only
        // to the project menu in TableTreeContextMenu.
        SwtAction properties = PSSEthernetActionManager.instance().getAction("PROPERTIES");
        properties.run();
    }
}
