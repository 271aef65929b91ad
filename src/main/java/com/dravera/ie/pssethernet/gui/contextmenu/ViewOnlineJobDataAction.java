/*
 * Context-menu entry for viewing online job data, labelled from the ONLINE_JOB_DATA resource
 * string and delegating its work to the action registered as VIEW_ONLINE_JOB_DATA.
 */
package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

public class ViewOnlineJobDataAction extends Action {

    
    public ViewOnlineJobDataAction()
    {
        super();
        setText(PilzResourceManager.instance().getResourceString("ONLINE_JOB_DATA"));
    }

    public void run()
    {
        // Only this lookup ties the menu entry to its behavior, so the key has to match the
        // registered action name.
        SwtAction action = PSSEthernetActionManager.instance().getAction("VIEW_ONLINE_JOB_DATA");
        action.run();
    }
    
}
