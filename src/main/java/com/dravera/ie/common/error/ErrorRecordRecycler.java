package com.dravera.ie.common.error;

import com.dravera.ie.common.util.recycler.APilzObjectRecycler;
import com.dravera.ie.common.util.recycler.IPilzRecyclable;

/**
 * A recycler for Error Record objects. This class will not display or log
 * any messages or errors if the methods are used.<br>
 * This class does not check if the <code>initialPoolSize</code> param is set to zero or a negative value since
 * a recycler class should load a specific amount of objects. Setting it to zero or a negative value defeats the
 * purpose of using a recycler.
 */
public class ErrorRecordRecycler extends APilzObjectRecycler {



    /**
     * public ErrorRecordRecycler(int initialPoolSize)
     *
     * @param initialPoolSize  The amount of objects to instantiate at start up.
     */
    public ErrorRecordRecycler(int initialPoolSize) {
         // The same value is passed as the minimum pool quantity and the new batch quantity. A
         // size of 10 sets 10 for all three.
         super(initialPoolSize);
         set_minimumPoolQuantity(initialPoolSize);
         set_newBatchQuantity(initialPoolSize);
    }


    /**
     * public IPilzRecyclable createRecyclableObject()
     *
     *  Creates an ErrorRecord object.
     */
    public IPilzRecyclable createRecyclableObject() {

        // Each call returns a new record with empty strings, a null timestamp and an empty
        // parameter list.
        return new ErrorRecord();
    }
}
