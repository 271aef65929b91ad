/*
 * Holds one mapping row: a PSS data source string, a Modbus register string and an int length.
 * Values are stored as given, with no range checks, so callers validate them before setting them.
 */
package com.dravera.ie.pssethernet.modbus;

public class ModbusEntryObject
{

	private String _pssDataSource;
	private String _modbusRegister;
	private int _length;

	/**
	 * Fields are assigned directly, so null strings or any int length are kept as passed.
	 */
	public ModbusEntryObject(String pssDataSource, String modbusRegister,
			int length)
	{
		_pssDataSource = pssDataSource;
		_modbusRegister = modbusRegister;
		_length = length;
	}

	public void setPSSDataSource(String pssDataSource)
	{
		_pssDataSource = pssDataSource;
	}

	public void setModBusRegister(String modbusRegister)
	{
		_modbusRegister = modbusRegister;
	}

	public void setLength(int length)
	{
		_length = length;
	}

	public String getPSSDataSource()
	{
		return _pssDataSource;
	}

	public String getModBusRegister()
	{
		return _modbusRegister;
	}

	public int getLength()
	{
		return _length;
	}
}
