/*
 * Runs the address check tool's main on a thread of its own, waits until its display exists and
 * its first shell is visible, and then checks addresses by calling validatePSSAddress on that
 * display's thread. startTheTool must run before any test, because valid reads _display.
 * closeTheTool disposes the first shell and waits for the tool thread to end.
 */
package com.dravera.ie.pssethernet.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.swt.widgets.Display;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The address check tool: its window is up, and an address is checked as its button checks it. */
public class PSSAddressValidatorTest {

    private static Thread _tool;

    private static Display _display;

    @BeforeClass
    public static void startTheTool() throws Exception {
        // main is started on a thread of its own, so the test thread stays free to poll for the
        // tool's display and to call into it.
        _tool = new Thread(() -> PSSAddressValidator.main(new String[0]), "address check");
        _tool.start();
        Field display = PSSAddressValidator.class.getDeclaredField("display"); // set once the tool's display is made
        display.setAccessible(true);
        long end = System.currentTimeMillis() + 20000;
        // The loop ends once the field is set and "ST" checks as valid; valid returns false while
        // no shell is visible, so this also waits for the window, giving up after 20 s or when the
        // tool thread has died.
        while ((_display = (Display) display.get(null)) == null || !valid("ST")) {
            assertTrue("the tool's window is not up", System.currentTimeMillis() < end && _tool.isAlive());
            Thread.sleep(50);
        }
    }

    @AfterClass
    public static void closeTheTool() throws Exception {
        // asyncExec hands the dispose to the tool's display thread; join then waits at most 20 s
        // for that thread to end.
        _display.asyncExec(() -> _display.getShells()[0].dispose());
        _tool.join(20000);
    }

    private static boolean valid(String address) {
        AtomicBoolean valid = new AtomicBoolean();
        // syncExec blocks until the check has run on the display thread; the AtomicBoolean carries
        // its result back and stays false when no shell is visible.
        _display.syncExec(() -> {
            if (_display.getShells().length > 0 && _display.getShells()[0].isVisible()) {
                valid.set(new PSSAddressValidator().validatePSSAddress(address));
            }
        });
        return valid.get();
    }

    @Test(timeout = 20000)
    public void timerAndSingleLetterOperandsAreValid() {
        assertTrue(valid("Timer5"));
        assertTrue(valid("ST.DB1.X5"));
        // Same form as "Timer5", but with 64 the address is refused.
        assertFalse(valid("Timer64"));
    }

    @Test(timeout = 20000)
    public void shortAndNumberlessAddressesAreInvalid() {
        assertFalse(valid(""));
        assertFalse(valid("E"));
        assertFalse(valid("EB.5"));
        assertFalse(valid("ST.DB1.T"));
    }
}
