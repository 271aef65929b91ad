/*
 * Context-menu entry for viewing online connection data: its label comes from a resource string,
 * and running it hands the work to a shared registered action.
 */
package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

public class ViewOnlineConnDataAction extends Action {

    public ViewOnlineConnDataAction() {
        super();
        setText(PilzResourceManager.instance().getResourceString("CMD_NAME_VIEW_ONLINE_CONNECTION_DATA"));
    }

    public void run() {
        // The action is looked up on every run rather than kept in a field, and the key must match
        // the name it was registered under.
        SwtAction avc = PSSEthernetActionManager.instance().getAction("VIEW_ONLINE_CONNECTION_DATA");
        avc.run();
    }

}
