package com.dravera.ie.common.util.recycler;

/**
 * An object to be managed by the object pool system must
 * implement the recycle method
 * 
 */
public interface IPilzRecyclable {
    
    /** 
     * Re-cycling methods for the returned object.  The recycle method
     * will return values of the object to the original blank state
     * @throws PilzCannotRecycleObjectException if the object should not 
     * be recycled.
     */
    void recycle()
        throws PilzCannotRecycleObjectException;

}
