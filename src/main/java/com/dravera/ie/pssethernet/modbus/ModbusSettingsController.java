/*
 * Static checks for text typed into Modbus settings. A PSS address is run through lexer L and
 * parser P and then validated by the parsed result. A Modbus address, length and unit ID are
 * checked by int parsing and range limits. Format and parse errors give false. A static flag
 * shared by all callers records whether Modbus settings exist.
 */
package com.dravera.ie.pssethernet.modbus;

import antlr.RecognitionException;
import antlr.TokenStreamException;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.connection.view.L;
import com.dravera.ie.pssethernet.connection.view.P;
import com.dravera.ie.pssethernet.controller.CommonGUIController;

import java.io.DataInputStream;
import java.io.StringBufferInputStream;

public class ModbusSettingsController
{

	/**
	 * Process-wide rather than per instance, and false until setModbusSettings(true) is called.
	 */
	private static boolean _set;

	public static void setModbusSettings(boolean set)
	{
		_set = set;
	}

	public static boolean hasModbusSettings()
	{
		return _set;
	}

	public static boolean isValidPSSAddress(String pssAddr)
	{
		try
		{
			// Wraps the address text as a byte stream for the lexer. The same resource message is
			// handed to both lexer and parser.
			StringBufferInputStream stringInputStream = new StringBufferInputStream(
					pssAddr);
			L lexer = new L(new DataInputStream(stringInputStream),
					PilzResourceManager.instance().getResourceString(
							"MESSAGE_INVALID_SEND_PSS_SOURCE_ADDRESS"));
			System.out.println("Lexer created");
			P parser = new P(
					lexer,
					PilzResourceManager.instance().getResourceString(
							"MESSAGE_INVALID_SEND_PSS_SOURCE_ADDRESS"));
			System.out
					.println("About to invoke the start rule for the parser");
			parser.startRule();
			System.out.println("After invoking the start rule for the parser");

			// A parse that yields no main result counts as invalid. Otherwise validatePSSAddress
			// on that result decides.
			if (parser.getMain() == null)
			{
				return false;
			}

			if (parser.getMain().validatePSSAddress())
			{
				return true;
			}

			return false;
		}
		catch (RecognitionException re)
		{
			System.out
					.println("<ModbusSettingsController> : RecognitionException caught");
			return false;
		}
		catch (TokenStreamException tse)
		{
			System.out
					.println("<ModbusSettingsController> : TokenStreamException caught");
			return false;
		}
		catch (Exception e)
		{
			// Any other failure inside the try, including the resource lookup, also gives false.
			System.out
					.println("<ModbusSettingsController> : Exception caught");
			return false;
		}
	}

	public static boolean isValidModbusAddress(String modAddr)
	{
		// Expected form is a digit 0–4, then x or X, then an int 0–65536. For "4x100", part one is
		// 4, part two is x and part three is 100, so the result is true. Fewer than three
		// characters cannot hold all three parts.
		if (modAddr.length() < 3)
		{
			return false;
		}
		String addressPartOne = modAddr.substring(0, 1);
		System.out.println("addressPartOne is : " + addressPartOne);
		try
		{
			int AddressPartOneIntValue = Integer.parseInt(addressPartOne);

			if (AddressPartOneIntValue < 0 || AddressPartOneIntValue > 4)
			{
				return false;
			}
		}
		catch (NumberFormatException nfe)
		{
			return false;
		}

		String addressPartTwo = modAddr.substring(1, 2);
		System.out.println("addressPartTwo is : " + addressPartTwo + "---");

		if (!(addressPartTwo.equalsIgnoreCase("x")))
		{
			return false;
		}

		// Everything after the x must parse as a decimal int, so "0x1a" throws
		// NumberFormatException and gives false.
		String addressPartThree = modAddr.substring(2, modAddr.length());
		System.out.println("addressPartThree is : " + addressPartThree);
		try
		{
			int AddressPartThreeIntValue = Integer.parseInt(addressPartThree);

			if (AddressPartThreeIntValue < 0
					|| AddressPartThreeIntValue > 65536)
			{
				return false;
			}
		}
		catch (NumberFormatException nfe)
		{
			return false;
		}

		return true;
	}

	public static boolean isValidLength(String length)
	{

		// Blank or whitespace-only text is rejected before the number check.
		if (length.trim().equals(""))
		{
			return false;
		}

		if (!CommonGUIController.isValidNumber(length))
		{
			return false;
		}

		// Reached only after isValidNumber accepts the text. The allowed range is 1 to 16834, so
		// "0" fails and "100" passes.
		int len = Integer.parseInt(length);
		if (len < 1 || len > 16834)
		{
			return false;
		}

		return true;
	}

	public static boolean isValidModbusUnit(String unit)
	{
		if (unit.trim().equals(""))
		{
			return false;
		}

		if (!CommonGUIController.isValidNumber(unit))
		{
			return false;
		}

		// The unit must lie within 0 to 255, so "255" passes and "256" fails.
		int len = Integer.parseInt(unit);
		if (len < 0 || len > 255)
		{
			return false;
		}

		return true;
	}
}
