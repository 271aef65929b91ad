/*
 * Exception that collects PilzComponentException objects in an insertion-ordered Vector;
 * getListOfExceptions returns that same Vector, so callers can add or remove entries directly.
 */
package com.dravera.ie.common.runtime;

import com.dravera.ie.common.exceptions.APilzException;

import java.util.Vector;

public class PilzComponentExceptionList extends APilzException
{
    private Vector _exceptionList;
    
    public PilzComponentExceptionList()
    {
        super();
        
        _exceptionList = new Vector();
    }
    
    public Vector getListOfExceptions()
    {
        return _exceptionList;
    }
    
    public void addExceptionToList(PilzComponentException exception)
    {
        _exceptionList.add(exception);
    }
}
