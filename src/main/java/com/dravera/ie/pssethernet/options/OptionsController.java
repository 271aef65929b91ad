package com.dravera.ie.pssethernet.options;

import com.dravera.ie.pssethernet.controller.CommonGUIController;

/**
 * Support class for application option validation.
 */
public class OptionsController {


    /**
     * Method to validate the Rebroadcast time.
     * Must be an integer between 1 to 10.
     * @param rebroadcastTime rebroadcast time
     * @return true if valid rebroadcast time
     */
    public static boolean isValidRebroadCastTime(String rebroadcastTime) {
        // A blank or whitespace-only value is rejected before the number check.
        if (rebroadcastTime.trim().equals(""))
            return false;
        if (!CommonGUIController.isValidNumber(rebroadcastTime))
            return false;
        // Parsing happens only after isValidNumber accepts the text. The range is inclusive, so 1
        // and 10 pass and 0 and 11 fail.
        int theTime = Integer.parseInt(rebroadcastTime);
        if (theTime < 1 || theTime > 10)
            return false;
        else
            return true;
    }
}
