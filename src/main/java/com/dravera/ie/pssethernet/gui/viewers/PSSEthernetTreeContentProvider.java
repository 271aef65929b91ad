/*
 * Lets the table content provider serve a tree, taking parent and children from each TableTreeInfo
 * element.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import org.eclipse.jface.viewers.ITreeContentProvider;

public class PSSEthernetTreeContentProvider extends PSSEthernetTableContentProvider implements ITreeContentProvider {
    public Object[] getChildren(Object element) {
        return getElements(element);
    }

    public Object getParent(Object element) {
        return ((TableTreeInfo)element).getParent();
    }

    /**
     * An element has children when its sub-category list is non-empty.
     */
    public boolean hasChildren(Object element) {
        return ((TableTreeInfo)element).getSubCategories().size() > 0;
    }
}
