/*
 * Checks that all six PSS address validators, from the connection controller, the EtherNet/IP
 * settings and the Modbus settings, accept and reject the same strings. The cases cover bit, byte
 * and word operands with and without the ST. and FS. prefixes, timers and counters, data blocks
 * and XW words, and malformed text. SimplePSSValidator is tested on its own because it checks only
 * the form, so an out-of-range address such as A999.99 passes it.
 */
package com.dravera.ie.pssethernet.connection.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.connection.ConnectionController;
import com.dravera.ie.pssethernet.ethernetIP.EthernetIPSettingsController;
import com.dravera.ie.pssethernet.modbus.ModbusSettingsController;

/**
 * The PSS address checks of the connection wizard and properties, the EtherNet/IP
 * mappings and the Modbus mapped addresses (grammar P/L, then Main's ranges).
 */
public class PSSAddressTest {

	@BeforeClass
	public static void setUpResources() {
		// The resource locations are set once before any validator is called, since the
		// controllers run here without the program started.
		PilzResourceManager.setI18ResourceLocation("PilzI18NResources");
		PilzResourceManager.setNonI18ResourceLocation("PilzNonI18NResources");
	}

	/** Every dialog's check gives the same answer for each address. */
	private static void check(boolean valid, String... addresses) {
		for (String address : addresses) {
			// The address is the assertion message, so a failure names the string that broke.
			assertEquals(address, valid, ConnectionController.isPSSAddressSendSourceValid(address));
			assertEquals(address, valid, ConnectionController.isPSSAddressSendDestValid(address));
			assertEquals(address, valid, ConnectionController.isPSSAddressReceiveSourceValid(address));
			assertEquals(address, valid, ConnectionController.isPSSAddressReceiveDestValid(address));
			assertEquals(address, valid, EthernetIPSettingsController.isValidPSSAddress(address));
			assertEquals(address, valid, ModbusSettingsController.isValidPSSAddress(address));
		}
	}

	@Test
	public void bitByteAndWordAddresses() {
		// Each pair of cases marks a range end. A195.31 passes but A196.0 fails. AW254.24 passes
		// but AW255.24 fails. ST.MB63 passes but ST.MB64 fails, while FS.MB64 passes and FS.MB63
		// fails, so the ST and FS marker areas do not overlap.
		check(true, "E0.0", "A195.31", "AB255.8", "AW254.24", "EB195.24", "EW10.16", "M255.31", "MB5.24",
				"MW5.16", "ST.MB63.24", "ST.MW62.24", "ST.M63.31", "ST.EB31.0", "ST.AW30.24", "ST.A31.31",
				"FS.MB64.0", "FS.MW255.16", "FS.M255.31", "FS.EB255.24", "FS.AW254.24", "FS.E0.0");
		check(false, "A196.0", "AB12.7", "AW255.24", "EB0.25", "E0.32", "ST.MB64.0", "ST.EW31.24",
				"FS.MB63.0", "FS.M64.32", "E1", "E1.2.3", "ST.M1");
	}

	@Test
	public void timersAndCounters() {
		// ST timers and counters run from 0 to 63 and FS ones from 64 to 127. Neither takes a bit
		// part, as ST.T1.0 shows.
		check(true, "ST.T0", "ST.Z63", "FS.T64", "FS.Z127");
		check(false, "ST.T64", "FS.Z63", "FS.T128", "ST.T1.0");
	}

	@Test
	public void dataBlocksAndWords() {
		// Data block numbers go up to 255 and word numbers up to 1023, with an optional bit of up
		// to 15. XW words go up to 16383 under ST but only up to 761 under FS.
		check(true, "ST.DB0.0", "FS.DB255.1023", "ST.DB1.100.15", "ST.XW16383", "ST.XW0.15", "FS.XW761.0");
		check(false, "ST.DB256.0", "ST.DB1.1024", "ST.DB1.2.16", "ST.DB1", "ST.DB1.2.3.4",
				"ST.XW16384", "FS.XW762", "ST.XW1.16", "ST.XW123456", "ST.XW1.2.3");
	}

	@Test
	public void malformedAddresses() {
		// Letter case and whitespace matter, so "e0.0" and "E0.0 " fail, as do empty and partial
		// strings.
		check(false, "", "E", "X1.2", "ST1.2", "ST.Q1.2", "ST.5", "E0..0", ".E0.0", "E0.", "E0.0X",
				"E-1.0", "E 0.0", "E0.0 ", "e0.0");
	}

	@Test
	public void simpleValidatorChecksTheFormOnly() {
		assertTrue(SimplePSSValidator.validatePSSAddress("ST.DB1.100.3"));
		assertTrue(SimplePSSValidator.validatePSSAddress("A999.99"));
		assertFalse(SimplePSSValidator.validatePSSAddress("A1.2.3"));
		assertFalse(SimplePSSValidator.validatePSSAddress("Q1.2"));
	}
}
