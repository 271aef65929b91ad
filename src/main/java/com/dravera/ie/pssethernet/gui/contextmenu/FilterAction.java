package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * This class is used as filter action for any connection.
 * 
 */

public class FilterAction extends Action
{

    /**
     * This is the constructor for the class.
     */
    public FilterAction()
    {

        setText(PilzResourceManager.instance().getResourceString("CMD_NAME_APPLY_AS_FILTER"));

    }

    /**
     * Invoked when the filter action is selected from the context menu
     */
    public void run()
    {
        // The label key "CMD_NAME_APPLY_AS_FILTER" and the lookup key "APPLY_AS_FILTER" are
        // separate. The shared action is fetched on every run and must be registered under that
        // name.
        SwtAction applyAsFilterAction = PSSEthernetActionManager.instance().getAction("APPLY_AS_FILTER");
        applyAsFilterAction.run();
    }
}
