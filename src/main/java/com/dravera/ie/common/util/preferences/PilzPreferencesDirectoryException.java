package com.dravera.ie.common.util.preferences;

import com.dravera.ie.common.exceptions.WarningRuntimeException;

/**
 * This class represents the WarningRuntimeException which will be thrown from the PilzPreferences class
 * if there is no valid directory path given.
 */
public class PilzPreferencesDirectoryException extends WarningRuntimeException {

    /**
     * Thrown by the PilzPreferences constructor when a non-empty path fails its directory checks.
     */
    public PilzPreferencesDirectoryException() {
        super("The path entered for the preferences file is invalid or you cannot write to this file");


    }

}
