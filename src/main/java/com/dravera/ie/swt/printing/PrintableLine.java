package com.dravera.ie.swt.printing;

import org.eclipse.draw2d.Graphics;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;

/**
 * A printable line which holds child printable objects.
 */


 public class PrintableLine extends PrintableObject {

    /**
     * A PrintableLine is a line which contains various
     * child printable objects and spans a single line
     */
    public PrintableLine() {
        // A line occupies one line slot unless setLineSpan changes it.
        _lineSpan = 1;
    }
    
    
    /**
     * Print the line and all its children objects. Called when the
     * whole page is being printed
     */
    public void print (Graphics gc) {
        // Print each individual nugget of information on this line using the
        // print() method on each child object
        Font font = PrintManager.getPrintFont();
        // Each child sets its own font when it prints. The font passed here is not applied to the
        // GC by printChildren.
        super.printChildren(gc, font);

        
    }
    
    
    public void print (GC gc) {
     
        // Print each individual nugget of information on this line using the
        // print() method on each child object
        Font font = PrintManager.getPrintFont();
        super.printChildren(gc, font);
      
    }

 }
