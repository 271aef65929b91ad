package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * This class is used as cutAction for cut and paste operation.
 * 
 */

public class CutAction extends Action
{

    /**
     * Setting the text for the cut action
     */
    public CutAction()
    {

        setText(PilzResourceManager.instance().getResourceString("CMD_NAME_CUT"));
    }

    /**
     * Invoked when cut action is selected from the context menu
     */
    public void run()
    {
        // The shared "CUT" action is looked up on every run and not kept here, so it must be
        // registered under this exact name before the item is chosen.
        SwtAction cutAction = PSSEthernetActionManager.instance().getAction("CUT");
        cutAction.run();
    }
}
