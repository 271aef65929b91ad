/*
 * Thrown by DataConverter when a bit index or bit count falls outside the width of the value type.
 */
package com.dravera.ie.common.util.dconverter;

import com.dravera.ie.common.exceptions.APilzException;

public class PilzBitRangeException extends APilzException {

  public PilzBitRangeException() {

    super();
  }

  public PilzBitRangeException(String sMessage_i) {

    super(sMessage_i);
  }
}
