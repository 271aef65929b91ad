/*
 * Checked exception, carrying only a message, raised when a message ID has no stored description.
 */
package com.dravera.ie.common.resources;

public class ExceptionErrorDescriptionNotFound extends Exception {
    public ExceptionErrorDescriptionNotFound(String pError) {
        super (pError);
    }
}
