/*
 * Thrown by DataConverter when a byte index falls outside the bytes of the value type.
 */
package com.dravera.ie.common.util.dconverter;

import com.dravera.ie.common.exceptions.APilzException;

public class PilzByteRangeException extends APilzException {

  public PilzByteRangeException(String sMessage_i) {

    super(sMessage_i);
  }
}
