/*
 * Empty public class with no fields, methods or behaviour.
 */
package com.dravera.ie.pssethernet.gui.viewers;

public class test {
}
