/*
 * Exception raised when dump refuses an object or an object's recycle fails, holding a source
 * context and a message.
 */
package com.dravera.ie.common.util.recycler;

import com.dravera.ie.common.exceptions.APilzException;

/**
 * Thrown when an object cannot be dumped or recycled
 *
 */
public class PilzCannotRecycleObjectException extends APilzException {

    private String _message;

    public PilzCannotRecycleObjectException(String sourceOfException, String message) {
        setContext(sourceOfException);
        _message = message;
    }

    /**
     * Joins the context and the message with " : ", for example "APilzObjectRecycler : The object
     * does not implement IPilzRecyclable".
     */
    public String toString() {
        return new StringBuffer().append(this.getContext()).append(" : ")
            .append(_message).toString();
    }

}
