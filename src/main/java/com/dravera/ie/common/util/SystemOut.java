/*
 * Redirects System.out and System.err together: back to the process's own console descriptors,
 * into two files, or into a NullOutputStream sink that drops all output.
 */
package com.dravera.ie.common.util;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class SystemOut {

  public static void systemOutToConsole() {
    System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out)));
    System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err)));
  }

  public static void systemOutToFile(String outputFilePath_i, String errorFilePath_i)
      throws PilzSystemOutException {
    try {
      // Each file is created or truncated; if the error file cannot be opened, System.out stays
      // redirected to the first file.
      System.setOut(new PrintStream(new FileOutputStream(new File(outputFilePath_i))));
      System.setErr(new PrintStream(new FileOutputStream(new File(errorFilePath_i))));
    } catch (Exception e) {
      throw new PilzSystemOutException("systemOutToFile: " + e.getMessage());
    }
  }

  public static void disableSystemOut() {
    System.setOut(new PrintStream(new NullOutputStream()));
    System.setErr(new PrintStream(new NullOutputStream()));
  }
}
