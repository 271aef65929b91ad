package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * This class is used as pasteAction for cut and paste operation.
 * 
 */

public class PasteAction extends Action
{

    /**
     * Setting the text for the paste action
     */
    public PasteAction()
    {

        setText(PilzResourceManager.instance().getResourceString("CMD_NAME_PASTE"));
    }

    /**
     * Invoked when paste action is selected from the context menu
     */
    public void run()
    {
        // The shared "PASTE" action is looked up on every run and not kept here, so it must be
        // registered under this exact name before the item is chosen.
        SwtAction pastAction = PSSEthernetActionManager.instance().getAction("PASTE");
        pastAction.run();
    }
}
