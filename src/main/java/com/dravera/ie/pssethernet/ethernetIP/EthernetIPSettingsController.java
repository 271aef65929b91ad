/*
 * Static checks for the EtherNet/IP settings entries, plus two static string slots for data block
 * values. Each check takes the text the user typed and returns whether it is acceptable. The
 * numeric checks first pass the text to CommonGUIController.isValidNumber, then reject the empty
 * string, then compare the parsed int with a fixed range. The address check runs the text through
 * L and P and asks the result to validate itself. None of the checks shows a dialog; the callers
 * report failures to the user.
 */
package com.dravera.ie.pssethernet.ethernetIP;

import antlr.RecognitionException;
import antlr.TokenStreamException;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.connection.view.L;
import com.dravera.ie.pssethernet.connection.view.P;
import com.dravera.ie.pssethernet.controller.CommonGUIController;

import java.io.DataInputStream;
import java.io.StringBufferInputStream;

/**
 * This class is the controller for the Etherent/IP Settings dialog box. It has
 * to parse and check the validity of the input values by the user. <BR>
 * <BR>
 */
public class EthernetIPSettingsController {
	/**
	 * Static, so the value is shared by every caller in the process; the setter stores any string
	 * without checking it.
	 */
	private static String _targetToOrigDataBlockValue;

	private static String _origToTargetDataBlockValue;

	/**
	 * Builds an L over the address characters and a P over that L, both given the
	 * invalid-source-address resource message, then runs startRule. Returns true only when
	 * getMain() is non-null and its validatePSSAddress returns true. Any exception, including the
	 * two token and recognition errors, yields false.
	 */
	public static boolean isValidPSSAddress(String pssAddr) {

		try {
			// StringBufferInputStream keeps only the low eight bits of each character.
			StringBufferInputStream stringInputStream = new StringBufferInputStream(
					pssAddr);
			L lexer = new L(new DataInputStream(stringInputStream),
					PilzResourceManager.instance().getResourceString(
							"MESSAGE_INVALID_SEND_PSS_SOURCE_ADDRESS"));
			System.out.println("Lexer created");

			P parser = new P(lexer, PilzResourceManager.instance()
					.getResourceString(
							"MESSAGE_INVALID_SEND_PSS_SOURCE_ADDRESS"));
			System.out.println("About to invoke the start rule for the parser");
			parser.startRule();
			System.out.println("After invoking the start rule for the parser");
			if (parser.getMain() == null) {
				return false;
			}
			if (parser.getMain().validatePSSAddress()) {
				return true;

			}
			return false;
		} catch (RecognitionException e) {
			System.out
					.println("<EthernetIPSettingsController> : RecognitionException caught");
			return false;
		} catch (TokenStreamException e) {
			System.out
					.println("<EthernetIPSettingsController> : TokenStreamException caught");
			return false;
		} catch (Exception e) {
			System.out
					.println("<EthernetIPSettingsController> : Exception caught");
			return false;
		}
	}

	/**
	 * Accepts 110 to 119 inclusive, so "115" passes while "109" and "120" fail.
	 */
	public static boolean isValidNetToPSSAssemblyObjNum(
			String toPSSAssembObjNumString) {
		if (!CommonGUIController.isValidNumber(toPSSAssembObjNumString)) {
			return false;
		}
		if (toPSSAssembObjNumString.equals("")) {
			return false;
		}
		if (Integer.parseInt(toPSSAssembObjNumString) < 110
				|| Integer.parseInt(toPSSAssembObjNumString) > 119) {
			return false;
		}
		return true;
	}

	/**
	 * Follows the same pattern as the check above, with the range 140 to 149 inclusive.
	 */
	public static boolean isValidPSSToNetAssemblyObjNum(
			String toPSSAssembObjNumString) {
		if (!CommonGUIController.isValidNumber(toPSSAssembObjNumString)) {
			return false;
		}
		if (toPSSAssembObjNumString.equals("")) {
			return false;
		}
		if (Integer.parseInt(toPSSAssembObjNumString) < 140
				|| Integer.parseInt(toPSSAssembObjNumString) > 149) {
			return false;
		}
		return true;

	}

	/**
	 * Accepts 1 to 255 inclusive, so "0" and "256" fail.
	 */
	public static boolean isValidDataBlock(String dataBlock) {

		if (!CommonGUIController.isValidNumber(dataBlock)) {
			return false;
		}
		if (dataBlock.equals("")) {
			return false;
		}
		if (Integer.parseInt(dataBlock) < 1
				|| Integer.parseInt(dataBlock) > 255) {
			return false;
		}
		return true;
	}

	public static void setOrigToTargetDataBlockValue(
			String origToTargetDataBlockValue) {
		_origToTargetDataBlockValue = origToTargetDataBlockValue;
	}

	public static void setTargetToOrigDataBlockValue(
			String targetToOrigDataBlockValue) {
		_targetToOrigDataBlockValue = targetToOrigDataBlockValue;
	}

	public static String getOrigToTargetDataBlockValue() {
		return _origToTargetDataBlockValue;
	}

	public static String getTargetToOrigDataBlockValue() {
		return _targetToOrigDataBlockValue;
	}

	/**
	 * Requires only a non-empty string accepted by isValidNumber; there is no range limit.
	 */
	public static boolean isValidNetToPSSElementNumber(
			String netToPSSElementNumberString) {
		if (!CommonGUIController.isValidNumber(netToPSSElementNumberString)) {
			return false;
		}
		if (netToPSSElementNumberString.equals("")) {
			return false;
		}
		return true;
	}

	public static boolean isValidPSSToNetElementNumber(
			String pssToNetElementNumberString) {
		if (!CommonGUIController.isValidNumber(pssToNetElementNumberString)) {
			return false;
		}
		if (pssToNetElementNumberString.equals("")) {
			return false;
		}
		return true;

	}

}
