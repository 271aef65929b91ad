/*
 * Stand-in for sjt.mgmt.SimpleWorkManager of the SJT.Mgmt threading library,
 * which is not available from Maven Central: a work manager whose pool of named
 * working threads serves a work list of limited capacity, built on
 * java.util.concurrent. Only the members the program calls are here.
 */
package sjt.mgmt;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SimpleWorkManager {

    private final ThreadPoolExecutor _pool;

    /**
     * Starts the working threads.
     *
     * @param name identifier of the manager, also given to its working threads
     * @param size number of working threads
     * @param capacity number of work items the work list holds, -1 for no limit
     * @param emergencyMode what happens to work beyond the capacity (1 waits,
     *            2 refuses); no work is added through this stand-in
     */
    public SimpleWorkManager(final String name, int size, int capacity, int emergencyMode) {
        _pool = new ThreadPoolExecutor(size, size, 0L, TimeUnit.MILLISECONDS,
                (capacity == -1) ? new LinkedBlockingQueue<Runnable>() : new ArrayBlockingQueue<Runnable>(capacity),
                r -> new Thread(r, name));
        _pool.prestartAllCoreThreads();
    }

    /**
     * Lets the work in the list finish, then ends the working threads.
     */
    public void destroy() {
        _pool.shutdown();
        try {
            _pool.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
