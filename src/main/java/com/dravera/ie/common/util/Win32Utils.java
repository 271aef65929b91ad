package com.dravera.ie.common.util;

/**
 * This class contains some Win32 only functions implemented via JNI.
 */
public final class Win32Utils {
  static {
    // Runs once, when the class is first initialized. Calling load() early brings a missing PCF
    // library to light at startup rather than at the first native call.
    System.loadLibrary("PCF");
  }

  private Win32Utils() {}

  /**
   * Triggers loading of the native library in advance.
   */
  public static void load() {}

  /**
   * Create a Shortcut Link (*.lnk) on Win32.
   */
  public static native void createLink(String path, String target, String arguments,
      String description, String icon, String workingDirectory);

  /**
   * Notify windows explorer about file changes.
   */
  public static native void refreshDesktop();

  /**
   * Get the size of free space in byte on specified drive.
   */
  public static native long getFreeDiskSpace(String drivepath);

  /**
   * Read a string value from the Windows Registry.
   */
  public static native String queryRegistryValue(String key, String value);

  /**
   * Set the current directory.
   */
  public static native boolean setCurrentDirectory(String path);
}
