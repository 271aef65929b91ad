package com.dravera.ie.common.util;

/**
 * Table driven 32 bit CRC over a given (reflected) polynom, in the form of
 * zlib's crc32: start value and result are bit inverted, so a start value of
 * 0 begins a new CRC and a previous result continues it.
 */
public class CRC {

	/** The reflected polynom of the CRC-32 (IEEE 802.3) the PSS Ethernet firmware uses. */
	public static final int PSS_ETHERNET_POLYNOM = 0xEDB88320;

	private static final CRC PSS_ETHERNET_CRC = new CRC(PSS_ETHERNET_POLYNOM);

	/** The CRC of every byte value. */
	private final int[] _table = new int[256];

	/**
	 * Builds the table for the given polynom.
	 *
	 * @param polynom the polynom in reflected (LSB first) form.
	 */
	public CRC(int polynom) {
		for (int n = 0; n < 256; n++) {
			int c = n;
			for (int k = 0; k < 8; k++) {
				c = ((c & 1) != 0) ? ((c >>> 1) ^ polynom) : (c >>> 1);
			}
			_table[n] = c;
		}
	}

	/**
	 * Builds the CRC of the first length bytes of data.
	 */
	public int vfuBuildCRC1(byte[] data, int length) {
		return update(data, length, 0);
	}

	private int update(byte[] data, int length, int crc) {
		crc = ~crc;
		for (int i = 0; i < length; i++) {
			crc = _table[(crc ^ data[i]) & 0xFF] ^ (crc >>> 8);
		}
		return ~crc;
	}

	/**
	 * Calculates the CRC-32 the PSS Ethernet firmware builds over a project.
	 *
	 * @param data the bytes.
	 * @param length the number of bytes of data to use.
	 * @param crc 0 to start, or the CRC of the preceding bytes to continue it.
	 * @return the 32 bit CRC.
	 */
	public static int calculatePSSEthernetCrc(byte[] data, int length, int crc) {
		return PSS_ETHERNET_CRC.update(data, length, crc);
	}
}
