package com.dravera.ie.pssethernet.gui.contextmenu;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import org.eclipse.jface.action.Action;

/**
 * This class is used as Modbus action.
 * 
 */

public class ModbusAction extends Action
{

    /**
     * This is the constructor for the class
     */
    public ModbusAction()
    {
        setText(PilzResourceManager.instance().getResourceString("CMD_NAME_MODBUS"));

    }

    /**
     * Invoked when Modbus is selected from the context menu
     */
    public void run()
    {
        // The shared "MODBUS" action is fetched on every run and not stored. It must be registered
        // under this exact name before the menu item is chosen.
        SwtAction createJobAction = PSSEthernetActionManager.instance().getAction("MODBUS");

        createJobAction.run();
    }

}
