/*
 * Exception type built with no message or with one passed on to APilzException.
 */
package com.dravera.ie.common.util;

import com.dravera.ie.common.exceptions.APilzException;

public class PilzSystemOutException extends APilzException {

public PilzSystemOutException() { super(); }

public PilzSystemOutException(String message) { super(message); }

}
