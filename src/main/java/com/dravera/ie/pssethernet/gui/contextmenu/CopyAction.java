package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * This class is used as copy action for cut and paste operation.
 * 
 */
public class CopyAction extends Action
{

    /**
     * Setting the text for the copy action
     */
    public CopyAction()
    {
        // The text comes from the resource string "CMD_NAME_COPY". Editing that entry renames this
        // menu item.
        setText(PilzResourceManager.instance().getResourceString("CMD_NAME_COPY"));
    }

    /**
     * Invoked when copy action is selected from the context menu
     */
    public void run()
    {
        // The shared "COPY" action is looked up again on every run and not kept here, so it must
        // be registered under this exact name before the item is chosen.
        SwtAction copyAction = PSSEthernetActionManager.instance().getAction("COPY");
        copyAction.run();
    }
}
