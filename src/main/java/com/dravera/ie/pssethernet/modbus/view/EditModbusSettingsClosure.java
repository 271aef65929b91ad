/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.dravera.ie.pssethernet.modbus.view;

class EditModbusSettingsClosure
{
}
