/*
 * Declares one method that returns an instance of this same interface type.
 */
package com.dravera.ie.pssethernet.gui.actions;

public interface IPilzUndoController {
        IPilzUndoController getSingletonInstance();
}
