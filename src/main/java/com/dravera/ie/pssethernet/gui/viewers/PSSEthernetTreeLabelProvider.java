/*
 * Labels tree nodes: a TableTreeInfo shows its own name and image, and any other object shows its
 * string form with no image.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PSSEthernetTreeLabelProvider extends LabelProvider {
    public String getText(Object element) {
        if(element instanceof TableTreeInfo) {
            return ((TableTreeInfo)element).getName();
        }
        // Concatenating with an empty string turns a null element into the text "null".
        return "" + element;
    }
    
    public Image getImage(Object element) {
        if(element instanceof TableTreeInfo) {
            return ((TableTreeInfo)element).getImage();
        }
        return null;
    }
}
