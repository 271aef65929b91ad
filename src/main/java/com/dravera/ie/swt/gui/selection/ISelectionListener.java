package com.dravera.ie.swt.gui.selection;

import org.eclipse.swt.events.SelectionListener;

/**
 *  This is just a marker that says I am an ISelectionListener
 *
 */
public interface ISelectionListener extends SelectionListener
{

}
