package com.dravera.ie.common.util;

/**
 * This interface is used for monitoring an appropriately file operation.
 *
 */

public interface IPilzFileUtilProgressListener {
  /**
   * This method sets the name of the current file which gets processed.
   */
  public void setFilePath(String fileName);

  /**
   * This method updates the client progressmonitor with the total file length
   * and the number of bytes still to be processed.
   */
  public void update(long file_len, long file_len_left);
}
