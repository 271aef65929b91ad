/*
 * Checks CRC against the standard input "123456789", whose CRC-32 check value is 0xCBF43926, and
 * against java.util.zip.CRC32.
 */
package com.dravera.ie.common.util;

import static org.junit.Assert.assertEquals;

import java.util.zip.CRC32;

import org.junit.Test;

public class CRCTest {

	private static final byte[] CHECK = "123456789".getBytes();

	@Test
	public void pssEthernetCrcIsCrc32AndContinues() {
		assertEquals(0xCBF43926, CRC.calculatePSSEthernetCrc(CHECK, CHECK.length, 0));
		byte[] project = "<Project><Job number=\"1\"/></Project>".getBytes();
		CRC32 reference = new CRC32();
		reference.update(project);
		// The CRC of the first 10 bytes is fed in as the start value for the remaining bytes. The
		// result must equal CRC32 over the whole array, so the third argument continues a running
		// CRC.
		int firstPart = CRC.calculatePSSEthernetCrc(project, 10, 0);
		byte[] rest = new byte[project.length - 10];
		System.arraycopy(project, 10, rest, 0, rest.length);
		assertEquals((int) reference.getValue(), CRC.calculatePSSEthernetCrc(rest, rest.length, firstPart));
	}

	@Test
	public void crcOfGivenPolynom() {
		// check value of CRC-32C (Castagnoli)
		assertEquals(0xE3069283, new CRC(0x82F63B78).vfuBuildCRC1(CHECK, CHECK.length));
		// PSS_ETHERNET_POLYNOM yields the CRC-32 check value here.
		assertEquals(0xCBF43926, new CRC(CRC.PSS_ETHERNET_POLYNOM).vfuBuildCRC1(CHECK, CHECK.length));
	}
}
