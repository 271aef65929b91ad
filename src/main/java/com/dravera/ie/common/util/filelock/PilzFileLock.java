package com.dravera.ie.common.util.filelock;

import java.io.FileDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Provides simple file locking functionality cross-platform.
 * 
 * 
 * <p><b>Example: </b>
 * <pre>
 * java.io.RandomAccessFile raf = 
 *       new java.io.RandomAccessFile(fileName, "rw");
 * 
 * logf.w("Before gathering file lock");
 * 
 * java.io.FileDescriptor fd = raf.getFD();
 * 
 * // Get the actual unix file descriptor from the java object.
 * // This may throw an IllegalArgumentException, which is unchecked.
 * int fdi = PilzFileLock.getFD(fd);
 * 
 * // Now lock on the unix file descriptor.
 * // This call will block until we get the lock.
 * int locked = PilzFileLock.lockFD(fdi);
 * </pre>
 */
public final class PilzFileLock {

  /**
   * Attempt to use reflection to retrieve an integer file descriptor
   * from within a java.io.FileDescriptor.  Does not yet deal
   * with file descriptors other than first.
   *
   * Throws an IllegalArgumentException if it could not retrieve an fd.
   *
   * If a java.io file or random-access file is opened and not
   * explicity closed then there will be a resource leak.
   */
  public static int getFD( FileDescriptor fd ) throws IllegalArgumentException {
    int fd_int = 0;

    try {
      // A null fd raises NullPointerException here, which is reported as IllegalArgumentException.
      Class c = fd.getClass();
    
      // Reads the private "fd" field by reflection. Where java.io is not open to this code,
      // setAccessible throws, and that also ends as IllegalArgumentException.
      Field f = c.getDeclaredField( "fd" );
 
      f.setAccessible(true);
      fd_int = f.getInt(fd);
    } catch( Exception e ) {
      // Only the message is carried over. The caught exception's type and stack trace are not
      // kept.
      throw new IllegalArgumentException( e.getMessage() );
    }

    return fd_int;
  }

  /**
   * Attempt to create a FileDescriptor object dynamically and return it.
   */
  public static FileDescriptor createFD( int fd_int ) {

    // Replaced below by an instance built through the private int constructor.
    FileDescriptor fd = new FileDescriptor();

    try {
      Class[] args = { int.class };

      Class c = fd.getClass();

      // The constructor taking an int is not public, so it is reached by reflection and made
      // accessible.
      Constructor cons = c.getDeclaredConstructor( args );

      cons.setAccessible(true);

      Object[] objs = { new Integer(fd_int) };

      fd = (FileDescriptor) cons.newInstance( objs );

      // Rejects a descriptor the JVM itself reports as not valid.
      if( !fd.valid() )
        throw new IllegalArgumentException("Invalid descriptor");

    } catch( Exception e ) {
      throw new IllegalArgumentException( e.getMessage() );
    }

    return fd;
  }
  
  /**
   * Locks a file based on file name.
   *
   * @param fileName thef file name.
   *
   * @return status - 0 on success, error otherwise.
   */
  public static native int lockFile( String fileName );

  /**
   * Locks a file based on file name.
   *
   * @param fileName thef file name.
   * @param block_otherwise block until the file is available.  Not yet
   *                        implemented.
   *
   * @return status - 0 on success, error otherwise.
   */
  public static native int lockFile( String fileName, boolean block_otherwise );
  
  /**
   * Locks a file based on file descriptor.
   *
   * @param fd the file descriptor.
   *
   * @return status - 0 on success, error otherwise.
   */
  public static native int lockFD( int fd );

  /**
   * Locks a file based on file descriptor.
   *
   * @param fd the file descriptor.
   * @param block_otherwise block until the file is available.  Not yet
   *                        implemented.
   *
   * @return status - 0 on success, error otherwise.
   */
  public static native int lockFD( int fd, boolean block_otherwise );

  /**
   * Unlocks the locked file associated with the passed file descriptor.
   *
   * @param fd the file descriptor.
   *
   * @return status - 0 on success, error otherwise.
   */
  public static native int unlockFD( int fd );
  
  /**
   * Closes the file.
   * 
   * @param fd the file descriptor.
   *
   * @return status - 0 on success, error otherwise.
   */
  public static native int closeFile( int fd );
  
}
