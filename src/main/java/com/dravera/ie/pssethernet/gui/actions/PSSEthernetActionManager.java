package com.dravera.ie.pssethernet.gui.actions;

import com.dravera.ie.swt.gui.framework.actions.IPilzActionMan;
import com.dravera.ie.swt.gui.framework.actions.SwtActionManager;

/**
 * The local specialization of Action Manager.
 *
 */

public class PSSEthernetActionManager extends SwtActionManager implements IPSSEthernetActionConstants {

    /**
     * D: Returns 'instance of IPilzActionMan' Interface pointer
     *
     * @return the IPilzActionMan interface pointer
     */
    public static IPilzActionMan instance() {

        // The first call stores a new PSSEthernetActionManager in the inherited _uniqueManager.
        // Every later call returns that same stored object.
        if (_uniqueManager == null) {
            _uniqueManager = new PSSEthernetActionManager();
        }
        return _uniqueManager;
    }

}
