/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dravera.ie.pssethernet.ethernetIP.view;

class EthernetIPSettingsClosure {
}
