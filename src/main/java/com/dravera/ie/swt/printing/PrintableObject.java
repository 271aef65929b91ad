package com.dravera.ie.swt.printing;

import java.util.Vector;

import org.eclipse.draw2d.Graphics;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * An abstract base class for a printable object -
 * this object may have one or more child objects associated with it.
 **/


public abstract class PrintableObject {

    
    // The vector to hold the printable objects within it
    protected Vector _childPrintableObjects = new Vector();
    
    // The point at which this object should be printed
    protected Point _location;
    
    // The line at which this object should be printed
    protected int _lineNumber;
    
    // The number of lines spanned by the printable object
    protected int _lineSpan;
    
    /**
     * Add a printable item to this object
     * @param object - the printable object
     */
    public void addPrintableObject (PrintableObject object) {
        // Children print in the order they are added. A null child is accepted here and fails with
        // a NullPointerException when printed or renumbered.
        _childPrintableObjects.add(object);
    }
    
    /**
     * Print the implementor
     */
    abstract public void  print (Graphics gc) ;
    
    /**
     * Print the implementor
     */
    abstract public void print (GC gc);
    
    /**
     * Print the children of this object
     */
    public void printChildren (Graphics gc, Font font) {
        // Each child is drawn through its own print method. The font argument is never set on the
        // GC here.
        int size = _childPrintableObjects.size();
        for (int i = 0; i < size; i++) {
            PrintableObject object =
                (PrintableObject) _childPrintableObjects.get(i);
            object.print(gc);
        }
    }
    
    /**
     * Print the children of this object
     */
    public void printChildren (GC gc, Font font) {
        int size = _childPrintableObjects.size();
        for (int i = 0; i < size; i++) {
            PrintableObject object =
                (PrintableObject) _childPrintableObjects.get(i);
            object.print(gc);
        }
    }
    


    /**
     * Return the location where this object should be printed
     * @return Point containing the location
     */
    public Point getLocation () {
        // Null until setLocation has been called.
        return _location;
    }

    /**
     * Set the location where this object should be printed
     * @param Point - the location
     */
    public void setLocation (Point _location) {
        this._location = _location;
    }

    /**
     * Set the line number where this object should be printed
     * @param lineNumber - the line number to be printed
     */
    public void setLineNumber (int lineNumber) {
        _lineNumber = lineNumber;

        // Set the line number on all the children as well
        int size = _childPrintableObjects.size();
        for (int i = 0; i < size; i++) {
            PrintableObject object =
                (PrintableObject) _childPrintableObjects.get(i);
            // The number is pushed down recursively, so every descendant prints on this object's
            // line rather than keeping its own.
            object.setLineNumber(lineNumber);
        }
        
    }
    
    /**
     * Return the line number where this object should be printed
     * @return int lineNumber - the line number to be printed
     */
    public int getLineNumber () {
        return _lineNumber;
    }
    
    /**
     * Return the number of lines this the object spans
     * @return int line span
     */
    public int getLineSpan () {
        return _lineSpan;
    }

    /**
     * Set the number of lines this object is going to span when printed
     * @param lineSpan the number of lines it spans
     */
    public void setLineSpan (int lineSpan) {
        _lineSpan = lineSpan;
    }
        
}
