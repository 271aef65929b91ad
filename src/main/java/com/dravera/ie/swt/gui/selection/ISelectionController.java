package com.dravera.ie.swt.gui.selection;

/**
 *  This is the interface that a Selection Controller must implement.
 *
 */
public interface ISelectionController
{
	/**
	 * Each focus change passes the listener involved; getSingletonInstance returns a listener of
	 * the same type.
	 */
	public void focusGained(ISelectionListener selectionListener);
	public void focusLost(ISelectionListener selectionListener);
	public ISelectionListener getSingletonInstance();
}
