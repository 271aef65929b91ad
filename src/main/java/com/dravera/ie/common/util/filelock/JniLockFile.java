package com.dravera.ie.common.util.filelock;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * This class allows for file locking.
 * 
 * <p><b>Example:</b>
 * <pre>
 * JniLockFile lock = new JniLockFile( fileName );
 * 
 * try {
 * 
 *      // obtain a locked RandomAccessFile which can now be safely used
 *      RandomAccessFile raf = lock.getLockedRandomAccessFile( mode );
 *      
 *      // do stuff with raf
 *  
 *      // unlock file;
 *      lock.unlockFile();
 *      
 *      // close raf
 *      raf.close();
 *     
 * } catch (java.io.FileNotFoundException e) {
 *      //
 * } catch (PilzFileLockException e) {
 *      //
 * } catch (IOException e) {
 *      //
 * } 
 * </pre>
 */
public class JniLockFile implements IPilzFileLock {
	/**
	 * Stays 0 until a lock succeeds. Each lock overwrites it, so one instance tracks only its
	 * latest lock.
	 */
	private int _fileDescriptor = 0;
	private String _filename;
	
	public static final String MODE_READ = "r";
	public static final String MODE_READ_WRITE = "rw";

	/**
	 * Constructor
	 * 
	 * @param fname name of file to lock
	 */
	public JniLockFile( String fname ) {
		_filename = fname;
	}

	/**
	 *
	 * @see IPilzFileLock#getLockedRandomAccessFile
	 */
	public RandomAccessFile getLockedRandomAccessFile( String mode )
		throws FileNotFoundException, PilzFileLockException {
		// Throws FileNotFoundException before any lock is tried.
		RandomAccessFile raf = new RandomAccessFile( _filename, mode );
		
		try {
			_fileDescriptor = PilzFileLock.getFD( raf.getFD() );
			int status = PilzFileLock.lockFD( _fileDescriptor );
			
			if( status != 0 )
				throw new PilzFileLockException( LOCK_FAILED );
		} catch( Exception e ) {
			// Any failure closes the file, including the status failure thrown just above. That
			// failure is rethrown with the same message.
			try {
				raf.close();
			} catch( IOException closeEx ) {
				// ignore, the lock failure is reported below
			}
			throw new PilzFileLockException( e.getMessage() );
		}
		
		return raf;
	}

	/**
	 *
	 * @see IPilzFileLock#unlockFile	 
	 */	 
	public void unlockFile() throws PilzFileLockException {
		// Unlock before closing the RandomAccessFile, because closing gives up the descriptor this
		// call relies on.
		int status = PilzFileLock.unlockFD(_fileDescriptor);
		
		if( status != 0 )
			throw new PilzFileLockException( UNLOCK_FAILED );
	}
}
