package com.dravera.ie.common.communications.networkscan;

import java.io.IOException;

/**
 * This is the main class which is for testing the ethernet networkScanner.
 */
public class ScannerMain
{
  private static final int PORT = 18080;
  // The scanner appends "." and the host number itself
  private static final String SUBNET = "10.0.0";

  public ScannerMain()
  {
  }

  /**
   * This is the main method for the networkScanner
   */
  public static void main(String args[]) throws InterruptedException, IOException
  {
    NetworkScanner netScanner = new NetworkScanner(SUBNET, PORT);
    netScanner.scanSetUp();
  }

} // ScannerMain
