package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * This class is used as openJobAction to open a job.
 * 
 */
public class OpenJobAction extends Action
{

    /**
     * This is the constructor for the class
     */
    public OpenJobAction()
    {
        // The label reuses the job properties dialog title key rather than a CMD_NAME key. Editing
        // that resource string also renames this menu entry.
        setText(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_DIALOG_TITLE"));
    }

    /**
     * Invoked when open job action is selected from the context menu
     * 
     */
    public void run()
    {
        SwtAction openJob = PSSEthernetActionManager.instance().getAction("OPEN_JOB");
        openJob.run();
    }
}
