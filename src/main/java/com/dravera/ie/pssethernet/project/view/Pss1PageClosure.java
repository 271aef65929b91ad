/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package com.dravera.ie.pssethernet.project.view;

class Pss1PageClosure {
}
