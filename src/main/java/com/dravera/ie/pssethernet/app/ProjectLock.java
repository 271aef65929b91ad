package com.dravera.ie.pssethernet.app;

import com.dravera.ie.common.logger.ILogger;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

/**
 * Locks and unlocks project files.
 */

public class ProjectLock {

    private FileLock _projectLock = null;

    private RandomAccessFile _project = null;

    private static ProjectLock _instance = null;

    private static String _fileName = null;

    /**
     * Runs once, from getInstance; clears the shared file name that lockFile and unlockFile use.
     */
    private ProjectLock() {
        _fileName = null;
    }

    /**
     * Gets the current instance of the ProjectLockClass
     */

    public static ProjectLock getInstance() {
        // Only the first callers take the class lock. The second null check inside stops two
        // threads that both saw null from each creating an instance.
        if (_instance == null) {
            synchronized (ProjectLock.class) {
                if (_instance == null) {
                    _instance = new ProjectLock();
                }
            }
            return _instance;
        }
        else {
            return _instance;
        }
    }

    /**
     * Locks a project file.
     */
    public void lockFile(final String fileName) {
        /* If there is no filename, don't do anything */

        if (null == fileName) {
            // A null name returns at once and leaves any lock already held in place.
            return;
        }

        try {
            _fileName = fileName;

            // Mode "rw" creates the file if it does not exist, so a new project path can still be
            // locked.
            _project = new RandomAccessFile(fileName, "rw");

            System.out.println("RLogue - ProjectLock.java - lockFile: locking the file: " + fileName);

            // Blocks until no other process holds a lock on the file. On failure the fields set so
            // far stay set until unlockFile clears them.
            _projectLock = _project.getChannel().lock();
        }

        catch (final Exception ex) {
            ILogger.Singleton.getInstance().log(3, ex.getMessage());
        }
    }

    /**
     * Unlocks a locked project file.
     */
    public void unlockFile() {
        try {

            if (_projectLock != null) {
                // The lock is released before its channel is closed.
                _projectLock.release();
            }

            if (_project != null) {
                _project.close();
            }

            if (_fileName != null) {
                _fileName = null;
            }
        }

        catch (final Exception ex) {
            ILogger.Singleton.getInstance().log(4, ex.getMessage());
        }

        finally { // set all elements to null before clean-up

            // Runs even when release or close throws, so the next lockFile starts from empty
            // fields.
            _projectLock = null;
            _project = null;
            _fileName = null;
        }
    }

    /**
     * Checks to see if a project file has already been locked.
     */
    public boolean isProjectLocked(final String fileName) {

        boolean locked = false;

        RandomAccessFile file = null;

        FileLock lock = null;

        try {
            file = new RandomAccessFile(fileName, "rw");

            // Returns null when another process holds the lock. Inside this JVM, a lock held
            // through ProjectLock makes tryLock throw, and that is caught below.
            lock = file.getChannel().tryLock();
        } // end try

        catch (final Exception ex) {
            ILogger.Singleton.getInstance().log(4, ex.getMessage());
        } // end catch

        // Any failure to open or lock the file, including the exception above, is reported as
        // locked.
        locked = lock == null;

        /* Clean up */

        if (lock != null && lock.isValid()) {
            try {
                lock.release();
            } // end try

            catch (final Exception ex) {
                ILogger.Singleton.getInstance().log(4, ex.getMessage());
            } // end catch
        } // end if

        if (file != null) {
            try {

                file.close();

            } // end try

            catch (final IOException io) {
                ILogger.Singleton.getInstance().log(4, io.getMessage());
            } // end catch
        }// end if

        return locked;
    }

}
