/*
 * Fixes what IPValidator.isValidIP accepts: exactly four dot-separated decimal fields, each at
 * most 255.
 */
package com.dravera.ie.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The address rule the IP address fields of the project, connection and online dialogs rest on. */
public class IPValidatorTest {

    @Test
    public void acceptsDottedQuads() {
        assertTrue(IPValidator.isValidIP("192.168.0.1"));
        // Surrounding blanks are tolerated, and 255 is in range for every field.
        assertTrue(IPValidator.isValidIP(" 255.255.255.255 "));
    }

    @Test
    public void refusesMalformedAddresses() {
        // Each case breaks one rule: the all-zero address, a field above 255, too few fields, an
        // empty field, a leading dot, too many fields, and a non-digit field.
        assertFalse(IPValidator.isValidIP("0.0.0.0"));
        assertFalse(IPValidator.isValidIP("256.1.1.1"));
        assertFalse(IPValidator.isValidIP("1.2.3"));
        assertFalse(IPValidator.isValidIP("1..2.3"));
        assertFalse(IPValidator.isValidIP(".1.2.3"));
        assertFalse(IPValidator.isValidIP("1.2.3.4.5"));
        assertFalse(IPValidator.isValidIP("1.2.a.4"));
    }
}
