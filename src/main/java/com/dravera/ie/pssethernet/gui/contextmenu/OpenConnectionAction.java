package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * This class is used as open connection action to open a connection.
 * 
 */
public class OpenConnectionAction extends Action
{

    /**
     * This is the constructor for the class
     */
    public OpenConnectionAction()
    {
        // The label reuses the connection properties dialog title key rather than a CMD_NAME key.
        // Editing that resource string renames this menu entry as well as the dialog title.
        setText(PilzResourceManager.instance().getResourceString("CONNECTION_PROPERTIES_DIALOG_TITLE"));
    }

    /**
     * Invoked when open connection is selected from the context menu
     */
    public void run()
    {
        SwtAction openConnection = PSSEthernetActionManager.instance().getAction("OPEN_CONNECTION");
        openConnection.run();
    }
}
