package com.dravera.ie.common.util.filelock;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/**
 * Use this interface to create a locking mechanism on a file
 * 
 *
 */
public interface IPilzFileLock {
	public final static String UNKNOWN_FACTORY = "Unknown factory request.";
	public final static String JNI_LOCKING = "1.3";
	public final static String NIO_LOCKING = "1.4";
	/**
	 * JniLockFile uses this when the native lock call returns a nonzero status.
	 */
	public final static String LOCK_FAILED = "Failed obtaining file lock.";
	/**
	 * JniLockFile uses this when the native unlock call returns a nonzero status.
	 */
	public final static String UNLOCK_FAILED = "Failed unlocking file.";

	
	
	/**
	 * Gets a locked RandomAccessFile
	 * 
	 * @param mode use the "r" or "rw" modes to open the RandomAccessFile
	 * @return locked RandomAccessFile
	 * 
	 * @exception FileNotFoundException
	 * @exception PilzFileLockException 
	 */
	public RandomAccessFile getLockedRandomAccessFile( String mode )
		throws FileNotFoundException, PilzFileLockException;
	
	/**
	 * Unlocks the RandomAccessFile
	 * 
	 * @exception PilzFileLockException 
	 */
	public void unlockFile() throws PilzFileLockException;
}
