/*
 * Error type that FileUtil's methods throw, usually with a message that starts with the failing
 * method's name.
 */
package com.dravera.ie.common.util;

import com.dravera.ie.common.exceptions.APilzException;

public class PilzFileUtilException extends APilzException {

public PilzFileUtilException() { super(); }

public PilzFileUtilException(String message) { super(message); }

}
