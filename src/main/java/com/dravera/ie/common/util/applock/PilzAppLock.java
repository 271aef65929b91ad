/*
 * Declares JNI methods from the PCF library, loaded at class initialization, for locking an
 * application name and counting its instances, with four named int status codes.
 */
package com.dravera.ie.common.util.applock;

public final class PilzAppLock {

  public static final int SUCCESS = 0;
  public static final int ALREADY_LOCKED = -1;
  public static final int LOCK_FAILED = -2;
  public static final int MAX_LOCKED = -3;

  static {
    System.loadLibrary("PCF");
  }

  public static native int setSharedValue(int maxInstances);

  public static native int lockApp(String appName, int instance);

  public static native int unlockApp();

  public static native int instancesInUse(String appName);
}
