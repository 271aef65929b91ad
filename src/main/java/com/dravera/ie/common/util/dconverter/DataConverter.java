package com.dravera.ie.common.util.dconverter;

/**
 * Bit and byte helpers over Java's signed primitives: a "word" is 16 bits, a "double word" 32 and
 * a "double double word" 64. Results keep the raw bit pattern.
 */
public class DataConverter {

  /**
   * Swaps the low and high order bytes of an unsigned word.
   */
  public static short swapBytes(short wData) {

    byte yLow = 0;
    byte yHigh = 0;
    short wSwapped = 0;

    yLow = (byte) (wData & 0x000000FF);
    yHigh = (byte) ((wData >>> 8) & 0x000000FF);

    // Masking the shifted low byte and the high byte drops the sign extension from byte promotion.
    // Example: 0x12AB gives 0xAB12.
    wSwapped = (short) ((yLow << 8) & 0x0000FF00 | yHigh & 0x000000FF);

    return wSwapped;
  }

  /**
   * Swaps the low and high order bytes of a unsigned array of words.
   */
  public static short[] swapBytes(short[] awData) {

    byte yLow = 0;
    byte yHigh = 0;
    short wSwapped = 0;
    short[] awSwapped = new short[awData.length];

    for (int iIdx = 0; iIdx < awData.length; iIdx++) {
      yLow = (byte) (awData[iIdx] & 0x000000FF);
      yHigh = (byte) ((awData[iIdx] >>> 8) & 0x000000FF);

      // Same swap for each element. The input array is left unchanged, and an empty array gives an
      // empty result.
      wSwapped = (short) ((yLow << 8) & 0x0000FF00 | yHigh & 0x000000FF);
      awSwapped[iIdx] = wSwapped;
    }
    return awSwapped;
  }

  /**
   * Decode one bit of a specified byte and returns a boolean value.
   */
  public static boolean bitDecode(byte yData, int iBitIdx) throws PilzBitRangeException {

    byte yBit = 0;

    if (iBitIdx < 0 || iBitIdx > 7) {
      throw new PilzBitRangeException("iBitIndex is out of range, BitRange must be between 0-7");
    } else {
      // Bit 0 is the least significant. For bit 7 the mask is the negative byte 0x80, but sign
      // extension on both sides still keeps the nonzero test correct.
      yBit = (byte) (1 << iBitIdx);
    }
    return ((yData & yBit) == 0 ? false : true);
  }


  /**
   * Decode one bit of a specified word and returns a boolean value.
   */
  public static boolean bitDecode(short wData, int iBitIdx) throws PilzBitRangeException {

    short wBit = 0;

    if (iBitIdx < 0 || iBitIdx > 15) {
      throw new PilzBitRangeException("iBitIndex is out of range, BitRange must be between 0-15");
    } else {
      wBit = (short) (1 << iBitIdx);
    }
    return ((wData & wBit) == 0 ? false : true);
  }


  /**
   * Decode one bit of a specified double word and returns a boolean value.
   */
  public static boolean bitDecode(int iData, int iBitIdx) throws PilzBitRangeException {

    int iBit = 0;
    if (iBitIdx < 0 || iBitIdx > 31) {
      throw new PilzBitRangeException("iBitIndex is out of range, BitRange must be between 0-31");
    } else {
      iBit = (int) (1 << iBitIdx);
    }
    return ((iData & iBit) == 0 ? false : true);
  }

  /**
   * Decode one bit of a specified double double word and returns a boolean value.
   */
  public static boolean bitDecode(long lData, int iBitIdx) throws PilzBitRangeException {

    long lBit = 0;

    if (iBitIdx < 0 || iBitIdx > 63) {
      throw new PilzBitRangeException("iBitIndex is out of range, BitRange must be between 0-63");
    } else {
      // The long literal is needed, because an int 1 shifted by 32 or more would wrap the shift
      // distance.
      lBit = 1L << iBitIdx;
    }
    return ((lData & lBit) == 0 ? false : true);
  }

  /**
   * Mask the specified byte with count of bits from left.
   */
  public static byte maskFromLeft(byte yData, int iBits) throws PilzBitRangeException {

    byte yMask = 0;
    byte yResult = 0;

    if (iBits < 0 || iBits > 7) {
      throw new PilzBitRangeException("iBits is out of range, BitRange must be between 0-7");
    } else {
      yMask |= 0xFF;
      // yMask is -1 and is promoted to 0xFFFFFFFF. Shifting by 24 plus iBits leaves 0xFF >>>
      // iBits, which clears the top iBits bits. Example: iBits 3 gives mask 0x1F. At most 7 bits
      // can be cleared.
      yMask = (byte) (yMask >>> (iBits + 24));
      yResult = (byte) (yData & yMask);
    }
    return yResult;
  }

  /**
   * Mask the specified word with count of bits from left.
   */
  public static short maskFromLeft(short wData, int iBits) throws PilzBitRangeException {

    short wMask = 0;
    short wResult = 0;

    if (iBits < 0 || iBits > 15) {
      throw new PilzBitRangeException("iBits is out of range, BitRange must be between 0-15");
    } else {
      wMask |= (short) 0xFFFF;
      // Same as the byte case but with 16 bits. Example: iBits 4 gives mask 0x0FFF.
      wMask = (short) (wMask >>> (iBits + 16));
      wResult = (short) (wData & wMask);
    }
    return wResult;
  }

  /**
   * Mask the specified double word with count of bits from left.
   */
  public static int maskFromLeft(int iData, int iBits) throws PilzBitRangeException {

    int iMask = 0;
    int iResult = 0;

    if (iBits < 0 || iBits > 31) {
      throw new PilzBitRangeException("iBits is out of range, BitRange must be between 0-31");
    } else {
      iMask |= 0xFFFFFFFF;
      // The unsigned shift brings in zeros from the left. Example: iBits 4 gives 0x0FFFFFFF, and
      // iBits 0 keeps all bits.
      iMask = (int) (iMask >>> iBits);
      iResult = (int) (iData & iMask);
    }
    return iResult;
  }

  /**
   * Mask the specified double double word with count of bits from left.
   */
  public static long maskFromLeft(long lData, int iBits) throws PilzBitRangeException {

    long lMask = 0;
    long lResult = 0;

    if (iBits < 0 || iBits > 63) {
      throw new PilzBitRangeException("iBits is out of range, BitRange must be between 0-63");
    } else {
      lMask |= 0xFFFFFFFFFFFFFFFFL;
      lMask = (long) (lMask >>> iBits);
      lResult = (long) (lData & lMask);
    }
    return lResult;
  }

  /**
   * Mask the specified byte with count of bits from right.
   */
  public static byte maskFromRight(byte yData, int iBits) throws PilzBitRangeException {

    byte yMask = 0;
    byte yResult = 0;

    if (iBits < 0 || iBits > 7) {
      throw new PilzBitRangeException("iBits is out of range, BitRange must be between 0-7");
    } else {
      yMask |= 0xFF;
      // Clears the low iBits bits. Example: iBits 3 gives mask 0xF8, so 0xFF becomes 0xF8.
      yMask = (byte) (yMask << iBits);
      yResult = (byte) (yData & yMask);
    }
    return yResult;
  }

  /**
   * Mask the specified word with count of bits from right.
   */
  public static short maskFromRight(short wData, int iBits) throws PilzBitRangeException {

    short wMask = 0;
    short wResult = 0;

    if (iBits < 0 || iBits > 15) {
      throw new PilzBitRangeException("iBits is out of range, BitRange must be between 0-15");
    } else {
      wMask |= (short) 0xFFFF;
      wMask = (short) (wMask << iBits);
      wResult = (short) (wData & wMask);
    }
    return wResult;
  }

  /**
   * Mask the specified double word with count of bits from right.
   */
  public static int maskFromRight(int iData, int iBits) throws PilzBitRangeException {

    int iMask = 0;
    int iResult = 0;

    if (iBits < 0 || iBits > 31) {
      throw new PilzBitRangeException("iBits is out of range, BitRange must be between 0-31");
    } else {
      iMask |= 0xFFFFFFFF;
      iMask = (int) (iMask << iBits);
      iResult = (int) (iData & iMask);
    }
    return iResult;
  }

  /**
   * Mask the specified double double word with count of bits from right.
   */
  public static long maskFromRight(long lData, int iBits) throws PilzBitRangeException {

    long lMask = 0;
    long lResult = 0;

    if (iBits < 0 || iBits > 63) {
      throw new PilzBitRangeException("iBits is out of range, BitRange must be between 0-63");
    } else {
      lMask |= 0xFFFFFFFFFFFFFFFFL;
      lMask = (long) (lMask << iBits);
      lResult = (long) (lData & lMask);
    }
    return lResult;
  }


  /**
   * Swaps the low order and high order word of a double word.
   */
  public static int swapDWords(int iData) {

    short wLow = 0;
    short wHigh = 0;
    int iSwapped = 0;

    wLow = (short) (iData & 0x0000FFFF);
    wHigh = (short) ((iData >>> 16) & 0x0000FFFF);

    // Masking wHigh stops its sign extension from filling the upper half. Example: 0x1234ABCD
    // gives 0xABCD1234.
    iSwapped = (int) ((wLow << 16) & 0xFFFF0000 | wHigh & 0x0000FFFF);
    return iSwapped;
  }

  /**
   * Swaps the low order and high order double word of a double double word.
   */
  public static long swapDoubleDWords(long lData) {

    int iLow = 0;
    int iHigh = 0;
    long lSwapped = 0;

    iLow = (int) (lData & 0x00000000FFFFFFFFL);
    iHigh = (int) ((lData >>> 32) & 0x00000000FFFFFFFFL);

    // iHigh is widened to long with sign extension, so it is masked to its low 32 bits before the
    // OR.
    lSwapped = ((long) iLow << 32) & 0xFFFFFFFF00000000L | iHigh & 0x00000000FFFFFFFFL;
    return lSwapped;
  }

  /**
   * Creates a word from the specified bytes.
   */
  public static short assembleWord(byte yUpperByte, byte yLowerByte) {

    short wResult = 0;
    // Masking the lower byte keeps a negative value from setting the upper byte. Example: 0x12 and
    // 0xAB give 0x12AB.
    wResult = (short) ((yUpperByte << 8) & 0x0000FF00 | yLowerByte & 0x000000FF);
    return wResult;
  }

  /**
   * Creates a double word from the specified words.
   */
  public static int assembleDoubleDWord(short wUpperWord, short wLowerWord) {

    int iResult = 0;
    // Same masking with 16-bit halves. Example: 0x1234 and 0xABCD give 0x1234ABCD.
    iResult = (int) ((wUpperWord << 16) & 0xFFFF0000 | wLowerWord & 0x0000FFFF);
    return iResult;
  }

  /**
   * Reads the value of specified word as a signed byte and converts a specified word to unsigned byte array.
   */
  public static short[] readUnsignedBytes(short wData) {

    byte[] ayValue = new byte[2];
    short[] awArValue = new short[2];

    // Index 0 holds the most significant byte. Example: 0x12AB gives {0x12, 0xAB}, that is {18,
    // 171}.
    ayValue[0] = (byte) (wData >>> 8);
    ayValue[1] = (byte) wData;

    for (int iIdx = 0; iIdx < ayValue.length; iIdx++) {
      awArValue[iIdx] = getUnsignedValue(ayValue[iIdx]);
    }
    return awArValue;
  }

  /**
   * Reads the value of specified double word as a signed byte and converts a specified word to unsigned byte array.
   */
  public static short[] readUnsignedBytes(int iData) {

    byte[] ayValue = new byte[4];
    short[] awArValue = new short[4];

    // The most significant byte comes first, and each entry ends up in the range 0-255.
    ayValue[0] = (byte) (iData >>> 24);
    ayValue[1] = (byte) (iData >>> 16);
    ayValue[2] = (byte) (iData >>> 8);
    ayValue[3] = (byte) iData;

    for (int iIdx = 0; iIdx < ayValue.length; iIdx++) {
      awArValue[iIdx] = getUnsignedValue(ayValue[iIdx]);
    }
    return awArValue;
  }

  /**
   * Reads the value of specified double double word as a signed byte and converts a specified word to unsigned byte array.
   */
  public static short[] readUnsignedBytes(long lData) {

    byte[] ayValue = new byte[8];
    short[] awArValue = new short[8];

    ayValue[0] = (byte) (lData >>> 56);
    ayValue[1] = (byte) (lData >>> 48);
    ayValue[2] = (byte) (lData >>> 40);
    ayValue[3] = (byte) (lData >>> 32);
    ayValue[4] = (byte) (lData >>> 24);
    ayValue[5] = (byte) (lData >>> 16);
    ayValue[6] = (byte) (lData >>> 8);
    ayValue[7] = (byte) lData;

    for (int iIdx = 0; iIdx < ayValue.length; iIdx++) {
      awArValue[iIdx] = getUnsignedValue(ayValue[iIdx]);
    }
    return awArValue;
  }

  /**
   * Reads specified byte from the word and converts as signed byte to an unsigned byte.
   */
  public static short readUnsignedByte(short wData, int iByteIdx) throws PilzByteRangeException {

    byte yValue = 0;
    short awArValue = 0;

    if (iByteIdx < 0 || iByteIdx > 1) {
      throw new PilzByteRangeException(
          "iByteIndex is out of range, ByteRange must be either 0 or 1");
    } else {
      // Unlike readUnsignedBytes, index 0 here is the least significant byte. Example: 0x12AB with
      // index 0 gives 171, and index 1 gives 18.
      yValue = (byte) (wData >>> (iByteIdx * 8));
      awArValue = getUnsignedValue(yValue);
    }
    return awArValue;
  }

  /**
   * Reads specified byte from the double word and converts as signed byte to an unsigned byte.
   */
  public static short readUnsignedByte(int iData, int iByteIdx) throws PilzByteRangeException {

    byte yValue = 0;
    short awArValue = 0;

    if (iByteIdx < 0 || iByteIdx > 3) {
      throw new PilzByteRangeException("iByteIndex is out of range, ByteRange must be between 0-3");
    } else {
      yValue = (byte) (iData >>> (iByteIdx * 8));
      awArValue = getUnsignedValue(yValue);
    }
    return awArValue;
  }

  /**
   * Reads specified byte from the double double word and converts as signed byte to an unsigned byte.
   */
  public static short readUnsignedByte(long lData, int iByteIdx) throws PilzByteRangeException {

    byte yValue = 0;
    short awArValue = 0;

    if (iByteIdx < 0 || iByteIdx > 7) {
      throw new PilzByteRangeException("iByteIndex is out of range, ByteRange must be between 0-7");
    } else {
      yValue = (byte) (lData >>> (iByteIdx * 8));
      awArValue = getUnsignedValue(yValue);
    }
    return awArValue;
  }

  /**
   * Converts the signed byte to unsigned byte.
   */
  public static short getUnsignedValue(byte yData) {

    short wBits = 0;
    short wResult = 0;

    wBits = (short) yData;
    // The cast sign-extends, and masking keeps only the low 8 bits, so the result is 0-255.
    // Example: -1 gives 255.
    wResult = (short) (wBits & 0x00FF);
    return wResult;
  }
}
