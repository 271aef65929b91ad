/*
 * Sends launcher messages (type, value, application id) to native code in the PCF library, loaded
 * at class initialisation.
 */
package com.dravera.ie.common.util.launcher;

public final class LauncherCommunication
{

   static
   {
      System.loadLibrary("PCF");
   }

   public native static int setMessage(int messageType, int value, int applicationId);

}
