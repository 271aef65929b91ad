package com.dravera.ie.common.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that discards everything written to it.
 */
class NullOutputStream  extends OutputStream {
	public NullOutputStream() {
	}
  /**
   * OutputStream's array writes loop over write(int), so all output is discarded.
   */
  public void write(int b) throws IOException {
	// Do nothing

  }
}
