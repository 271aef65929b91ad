package com.dravera.ie.common.util.recycler;

/**
 * Class for creating and managing a pool of objects which implement 
 * IPilzRecyclable.
 */
public abstract class APilzObjectRecycler {

    /**
     * Holds objects ready to be handed out by getObject.
     */
    private java.util.Vector _objectPool;
    /**
     * Holds dumped objects waiting to be recycled back into the pool the next time it falls below
     * the minimum.
     */
    private java.util.Vector _recycleBin;
    private static final int MINIMUM_POOL_QUANTITY = 20;
    private static final int NEW_BATCH_QUANTITY = 20;
    private int _minimumPoolQuantity;
    private int _newBatchQuantity;

    /**
     * Default constructor, uses the default minimum pool and new batch
     * quantities.
     */
    public APilzObjectRecycler() {
        set_minimumPoolQuantity(MINIMUM_POOL_QUANTITY);
        set_newBatchQuantity(NEW_BATCH_QUANTITY);
        initialise();
    }

    /**
     * Constructor, takes a minimum Pool size parameter to be used.
     * 
     * @param initialPoolSize
     */
    public APilzObjectRecycler(int initialPoolSize) {
        set_minimumPoolQuantity(initialPoolSize);
        set_newBatchQuantity(initialPoolSize);
        initialise();
    }

    /**
     * Constructor which leaves the object pool and recycle bin uncreated
     * when doNotCreatePool is true.
     * 
     * @param doNotCreatePool
     */
    public APilzObjectRecycler(boolean doNotCreatePool) {
        // When true, both quantities stay zero and neither collection is created.
        if (!doNotCreatePool) {
            set_minimumPoolQuantity(MINIMUM_POOL_QUANTITY);
            set_newBatchQuantity(NEW_BATCH_QUANTITY);
            initialise();
        }
    }

    /**
     * Initialise the object pool and recycle bin
     * 
     */
    private void initialise() {
        _objectPool = new java.util.Vector();
        _recycleBin = new java.util.Vector();
    }

    public void dump(Object theObject) throws PilzCannotRecycleObjectException {
        int objectIndex = -1;
        // Only IPilzRecyclable objects are stored; anything else is rejected and kept nowhere.
        if (theObject instanceof IPilzRecyclable) {
            _recycleBin.add(theObject);
        } else {
            throw new PilzCannotRecycleObjectException("APilzObjectRecycler",
                    "The object does not implement IPilzRecyclable");
        }
    }

    /**
     * This method must be implemented as the Object creation code
     * 
     * @return the newly created object
     */
    protected abstract IPilzRecyclable createRecyclableObject();

    /**
     * Checks to see if any new objects need to be created and will
     * also recycle the dumped objects to save on memory and number of
     * objects created.
     */
    protected void maintainPool() {
        int noPoolObjects = 0;
        int noRecyclableObjects = 0;
        int noNewObjectsToCreate = 0;
        int noRecycled = 0;
        noPoolObjects = _objectPool.size();
        noRecyclableObjects = _recycleBin.size();
        noNewObjectsToCreate = _newBatchQuantity;
        // The pool is refilled only below the minimum; at or above it nothing is recycled or
        // created.
        if (noPoolObjects < _minimumPoolQuantity) {
            if (noRecyclableObjects > 0) {
                noRecycled = recycleObjects(_newBatchQuantity);
                // The bin size counted before recycling is used here. With a batch of 20 and 5
                // dumped objects, 5 are recycled and 15 created; with 30 dumped, 20 are recycled
                // and the negative result resets this to 20 new objects.
                noNewObjectsToCreate = _newBatchQuantity - noRecyclableObjects;
                if (noNewObjectsToCreate < 0) {
                    noNewObjectsToCreate = _newBatchQuantity;
                }
            }
            if (noNewObjectsToCreate > 0) {
                topUpPool(noNewObjectsToCreate);
            }
        }
    }

    /**
     * Return an available IPilzRecyclable from the object pool.  If the pool is empty then a
     * new objects is created and returned.  The pool is checked and re-filled if necessary.
     * 
     * @return
     */
    public IPilzRecyclable getObject() {
        IPilzRecyclable rtnObject = null;
        maintainPool();
        // If the pool is still empty after maintenance, for example because every creation
        // returned null, firstElement throws NoSuchElementException.
        rtnObject = (IPilzRecyclable) _objectPool.firstElement();
        _objectPool.remove(rtnObject);
        return rtnObject;
    }

    /**
     * Getter for the minimum pool quantity
     * 
     * @return
     */
    public int get_minimumPoolQuantity() {
        return _minimumPoolQuantity;
    }

    /**
     * Setter for the minimum pool quantity
     * 
     * @param _minimumPoolQuantity
     */
    protected void set_minimumPoolQuantity(int _minimumPoolQuantity) {
        this._minimumPoolQuantity = _minimumPoolQuantity;
    }

    /**
     * Getter for the value of objects to create in a "new" batch
     * 
     * @return
     */
    public int get_newBatchQuantity() {
        return _newBatchQuantity;
    }

    /**
     * Setter for the new batch size
     * 
     * @param _newBatchQuantity
     */
    protected void set_newBatchQuantity(int _newBatchQuantity) {
        this._newBatchQuantity = _newBatchQuantity;
    }

    /**
     * Increase the number of objects in the pool by the given number
     */
    private void topUpPool(int noOfObjects) {
        IPilzRecyclable aIPilzRecyclableObject = null;
        for (int i = 0; i < noOfObjects; i++) {
            aIPilzRecyclableObject = createRecyclableObject();
            // Null results are skipped, so the pool can grow by fewer than requested.
            if (aIPilzRecyclableObject != null) {
                _objectPool.add(aIPilzRecyclableObject);
            }
        }
    }

    /**
     * Removes all the elements from the recycle bin
     */
    private void empty_recycleBin() {
        _recycleBin.removeAllElements();
    }

    /**
     * Removes all objects from the pool
     */
    private void empty_Pool() {
        _objectPool.removeAllElements();
    }

    /**
     * Return the number of objects recycled from the recycle bin
     *
     * @param noMaxToRecycle
     * @return int
     */
    private int recycleObjects(int noMaxToRecycle) {
        int noRecyclableObjects = 0;
        int noToRecycle = noMaxToRecycle;
        IPilzRecyclable recycledObj = null;
        int noRecycled = 0;
        noRecyclableObjects = _recycleBin.size();
        // Never tries to take more objects than the bin holds.
        if (noMaxToRecycle > noRecyclableObjects) {
            noToRecycle = noRecyclableObjects;
        }
        for (int i = 0; i < noToRecycle; i++) {
            recycledObj = (IPilzRecyclable) _recycleBin.firstElement();
            // Removed before recycle is called, so an object whose recycle throws is discarded
            // rather than retried.
            _recycleBin.remove(recycledObj);
            try {
                recycledObj.recycle();
                // Only objects that recycle without throwing are counted and returned to the pool.
                noRecycled++;
                _objectPool.add(recycledObj);
            } catch (PilzCannotRecycleObjectException ex) {
                // Do nothing, object has been dumped!!
            }
        }
        return noRecycled;
    }

}
