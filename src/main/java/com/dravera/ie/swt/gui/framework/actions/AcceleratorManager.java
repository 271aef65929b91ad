/*
 * Converts accelerator specifications, which are key names joined by &, into two forms: an SWT key
 * code made by OR-ing the named keys and modifiers, and menu text made of a label, a tab and a
 * readable key sequence. The code form looks names up in a static table filled once when the class
 * loads. The text form recognises only CTRL, ALT and SHIFT as modifiers.
 */
package com.dravera.ie.swt.gui.framework.actions;

import com.dravera.ie.common.util.StringUtil;

import java.util.HashMap;

import org.eclipse.swt.SWT;

/**
 * Helper class to manage accelerator keys
 */
public class AcceleratorManager {
    /** keys for key codes */
    protected static HashMap _keyCodes = new HashMap(40);

    static {
        // The keys are upper-case names because each token is uppercased before lookup. Several
        // names share one code: ENTER and RETURN both give SWT.CR, and ESC and ESCAPE both give
        // SWT.ESC.
        _keyCodes.put("BACKSPACE", new Integer(SWT.BS));
        _keyCodes.put("TAB", new Integer(SWT.TAB));
        _keyCodes.put("RETURN", new Integer(SWT.CR));
        _keyCodes.put("ENTER", new Integer(SWT.CR));
        _keyCodes.put("ESCAPE", new Integer(SWT.ESC));
        _keyCodes.put("ESC", new Integer(SWT.ESC));
        _keyCodes.put("DELETE", new Integer(SWT.DEL));
        _keyCodes.put("SPACE", new Integer(SWT.SPACE));
        _keyCodes.put("ARROW_UP", new Integer(SWT.ARROW_UP));
        _keyCodes.put("ARROW_DOWN", new Integer(SWT.ARROW_DOWN));
        _keyCodes.put("ARROW_LEFT", new Integer(SWT.ARROW_LEFT));
        _keyCodes.put("ARROW_RIGHT", new Integer(SWT.ARROW_RIGHT));
        _keyCodes.put("PAGE_UP", new Integer(SWT.PAGE_UP));
        _keyCodes.put("PAGE_DOWN", new Integer(SWT.PAGE_DOWN));
        _keyCodes.put("HOME", new Integer(SWT.HOME));
        _keyCodes.put("END", new Integer(SWT.END));
        _keyCodes.put("INSERT", new Integer(SWT.INSERT));
        _keyCodes.put("F1", new Integer(SWT.F1));
        _keyCodes.put("F2", new Integer(SWT.F2));
        _keyCodes.put("F3", new Integer(SWT.F3));
        _keyCodes.put("F4", new Integer(SWT.F4));
        _keyCodes.put("F5", new Integer(SWT.F5));
        _keyCodes.put("F6", new Integer(SWT.F6));
        _keyCodes.put("F7", new Integer(SWT.F7));
        _keyCodes.put("F8", new Integer(SWT.F8));
        _keyCodes.put("F9", new Integer(SWT.F9));
        _keyCodes.put("F10", new Integer(SWT.F10));
        _keyCodes.put("F11", new Integer(SWT.F11));
        _keyCodes.put("F12", new Integer(SWT.F12));
        // Keypad names contain a space, so a token matches only when it holds that exact space, as
        // in KEYPAD 5.
        _keyCodes.put("KEYPAD 0", new Integer(SWT.KEYPAD_0));
        _keyCodes.put("KEYPAD 1", new Integer(SWT.KEYPAD_1));
        _keyCodes.put("KEYPAD 2", new Integer(SWT.KEYPAD_2));
        _keyCodes.put("KEYPAD 3", new Integer(SWT.KEYPAD_3));
        _keyCodes.put("KEYPAD 4", new Integer(SWT.KEYPAD_4));
        _keyCodes.put("KEYPAD 5", new Integer(SWT.KEYPAD_5));
        _keyCodes.put("KEYPAD 6", new Integer(SWT.KEYPAD_6));
        _keyCodes.put("KEYPAD 7", new Integer(SWT.KEYPAD_7));
        _keyCodes.put("KEYPAD 8", new Integer(SWT.KEYPAD_8));
        _keyCodes.put("KEYPAD 9", new Integer(SWT.KEYPAD_9));
        _keyCodes.put("KEYPAD +", new Integer(SWT.KEYPAD_ADD));
        _keyCodes.put("KEYPAD -", new Integer(SWT.KEYPAD_SUBTRACT));
        _keyCodes.put("KEYPAD *", new Integer(SWT.KEYPAD_MULTIPLY));
        _keyCodes.put("KEYPAD /", new Integer(SWT.KEYPAD_DIVIDE));
        _keyCodes.put("KEYPAD .", new Integer(SWT.KEYPAD_DECIMAL));
        // Modifier entries are SWT mask bits, which lets getAcceleratorValue OR them with a key,
        // for example CTRL with F5.
        _keyCodes.put("CTRL", new Integer(SWT.CTRL));
        _keyCodes.put("ALT", new Integer(SWT.ALT));
        _keyCodes.put("SHIFT", new Integer(SWT.SHIFT));
        _keyCodes.put("COMMAND", new Integer(SWT.COMMAND));
    }

    /**
     * Parses a string for accelerator keys (&) and returns an int value representing
     * that key (or key sequence)
     * @param value String that contains the accelerator code (assumes & codes exist in this string).
     * @return int 0 for no accelerator, otherwise a valid SWT key code.
     */
    public static int getAcceleratorValue(String value) {
        // The tokens come from splitting on &. The result stays 0 when no token is recognised,
        // including when there are no tokens.
        String[] _accelerators = StringUtil.tokenize(value, "&");
        int accelerator = 0;

        if (_accelerators.length > 0) {
            for (int i = 0; i < _accelerators.length; i++) {
                String token = _accelerators[i].toUpperCase();

                // A table hit wins. Otherwise a single-character token adds its character code,
                // and a longer unknown token is ignored. For example, Ctrl&s gives CTRL and S
                // after uppercasing, so the result is SWT.CTRL | 'S'.
                Integer code = (Integer) _keyCodes.get(token);

                if (code != null) {
                    // OR makes repeated tokens harmless: Ctrl&Ctrl&S yields the same value as
                    // Ctrl&S.
                    accelerator |= code.intValue();
                } else if (token.length() == 1) {
                    // a character may be the code
                    accelerator |= token.charAt(0);
                }
            }

            return accelerator;
        } else {
            return accelerator;
        }
    }

    /**
     * Return a tab separated String representing the text and the accelerator key
     * sequence.
     * @param name String with the text to display.
     * @param value String that contains the accelerator code (assumes & codes exist in this string).
     * @return String resultant string in format &lt;text&gt;Tab&lt;accelerator&gt;
     */
    public static String getTextWithAccelerator(String name, String value) {
        // This uses the same & split as getAcceleratorValue, so both forms describe one key
        // sequence.
        String[] _accelerators = StringUtil.tokenize(value, "&");
        String newText = name;

        if (_accelerators.length > 0) {
            newText += "\t";

            for (int i = 0; i < _accelerators.length; i++) {
                // The three modifier passes fix the display order as Ctrl, Alt, Shift whatever the
                // input order, so S&Shift&Ctrl becomes Ctrl+Shift+S. A modifier given twice is
                // printed twice.
                if (_accelerators[i].toUpperCase().equals("CTRL")) {
                    newText += "Ctrl+";
                }
            }

            for (int i = 0; i < _accelerators.length; i++) {
                if (_accelerators[i].toUpperCase().equals("ALT")) {
                    newText += "Alt+";
                }
            }

            for (int i = 0; i < _accelerators.length; i++) {
                if (_accelerators[i].toUpperCase().equals("SHIFT")) {
                    newText += "Shift+";
                }
            }

            // Every other token, COMMAND and names like F5 included, is appended in its original
            // spelling and input order.
            for (int i = 0; i < _accelerators.length; i++) {
                if (!_accelerators[i].toUpperCase().equals("CTRL")
                        && !_accelerators[i].toUpperCase().equals("ALT")
                        && !_accelerators[i].toUpperCase().equals("SHIFT")) {
                    newText += _accelerators[i];
                }
            }

            return newText;
        }

        // With no tokens, the label is returned unchanged and without the tab.
        return name;
    }
}
