/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.dravera.ie.swt.printing;

class PrintPreviewClosure {
}
