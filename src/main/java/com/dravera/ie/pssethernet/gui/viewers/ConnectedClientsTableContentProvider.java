/*
 * Supplies the rows of a JFace table: the viewer's input must be a TableTreeInfo, and each of its
 * sub-categories becomes one row.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ConnectedClientsTableContentProvider implements IStructuredContentProvider {
	
	public ConnectedClientsTableContentProvider() {
		super();
	}
	
	/**
	 * Any other input type throws ClassCastException. The sub-categories are copied into a new
	 * list before conversion, and an empty collection gives an empty array, which shows an empty
	 * table.
	 */
	public Object[] getElements(Object element) {
		
		System.out.println("<ConnectedClientsTableContentProvider.java> : refresh invoked for the connected clients table viewer");
		TableTreeInfo parent = (TableTreeInfo) element;
		ArrayList elements = new ArrayList();
		elements.addAll(parent.getSubCategories());
		if (elements.size() == 0) {
			return new Object[] {};
		} else {
			return elements.toArray();
		}
	}
	public void dispose() {
	}
	public void inputChanged(Viewer viewer, Object old_object, Object new_object) {
	}
}
