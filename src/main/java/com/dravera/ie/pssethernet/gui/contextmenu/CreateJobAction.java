package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * This class is used as createJobAction to create a new job.
 * 
 */

public class CreateJobAction extends Action
{

    /**
     * This is the constructor for the class
     */
    public CreateJobAction()
    {
        setText(PilzResourceManager.instance().getResourceString("CMD_NAME_CREATE_JOB"));

    }

    /**
     * Invoked when create job is selected from the context menu
     */
    public void run()
    {
        // The shared "CREATE_JOB" action is fetched on every run rather than stored. Its enabled
        // state is set on this menu action, not on the fetched one.
        SwtAction createJobAction = PSSEthernetActionManager.instance().getAction("CREATE_JOB");

        createJobAction.run();
    }

}
