/*
 * Checks the numbers of a PSS address against ranges that depend on the address type.
 * convertAddressToUpperCase can first raise the address text to upper case. validatePSSAddress
 * then takes that text plus an array of numeric strings, picks one range rule by the text's
 * leading prefix, and returns whether every number it reads fits. The verdict is also written into
 * the shared _isValidPSSAddress field before being returned, so that field holds the result of the
 * latest call. Prefix tests use startsWith, which is case sensitive, so lowercase prefixes match
 * no branch.
 */
package com.dravera.ie.pssethernet.connection.view;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class PSSAddressValidator {

	private String _PSSAddress;
	private String _addressValue;
	private String _stringNumValueAfterDecimal ;
	private String _valueAfterDecimal;
	private String _stringValueAfterFirstDecimal;
	private String _stringValueAfterSecondDecimal;
	private String _stringValueAfterThirdDecimal;
	private int _numberValueBeforeDecimal;
	private int _extractedNumberValueAfterDecimal;
	private int _extractedNumberValue;
	/**
	 * Outcome of the latest validatePSSAddress call. Each call sets it to true, and any failed
	 * range check lowers it to false; a later passing check never restores it. It is
	 * package-private, so code in the same package can read it directly.
	 */
	boolean _isValidPSSAddress;
	
	private String DATA_BLOCK1 = "ST.DB";
	private String DATA_BLOCK2 = "FS.DB";
	private String DATA_BLOCK3 = "ST.XW";
	private String DATA_BLOCK4 = "FS.XW";
	private String DATA_BLOCK5 = "ZW";
	private String DATA_BLOCK6 = "FS";
	private String DATA_BLOCK7 = "ST";
	private String TIMER = "Timer";
	
	
	public PSSAddressValidator()
	{
		
	}

	private static Display display;
	private static Shell shell; 
	private static Text text0;
	
	/**
	 * So as to make the validation , case insensitive
	 * the address will be converted to upper case
	 * 
	 * @param address
	 * @return
	 */
	public String convertAddressToUpperCase(String address)
	{
		System.out.println("<convertAddressToUpperCase> : " +
				"Value of address passed in is : " +
				address);
		// Walking by index works because the string's length never changes, since each replace
		// swaps one char for another. A null address throws NullPointerException at
		// address.length().
		for(int counter = 0 ; counter < address.length(); counter++)
		{
			// Digits, dots and letters already in upper case pass through untouched.
			if(Character.isLetter(address.charAt(counter)))
			{
				if(Character.isLowerCase(address.charAt(counter)))
				{
					System.out.println("Converting character (" +
							address.charAt(counter) + ") to uppercase (" + 
							Character.toUpperCase(address.charAt(counter)) + ")");
					// String.replace(char, char) changes every occurrence of that letter, not just
					// the one at counter, so later copies are already upper case when the loop
					// reaches them. Example: "st.st" becomes "St.St" at index 0 and "ST.ST" at
					// index 1, and indexes 3 and 4 then find nothing to change.
					address = address.replace(address.charAt(counter), Character.toUpperCase(address.charAt(counter)));
				}
			}
		}
		return address;
	}
	
	/**
	 * numArray holds decimal strings, with the first number at index 0. Most branches parse
	 * indexes 0 and 1 without checks, so a shorter array throws ArrayIndexOutOfBoundsException and
	 * a null or non-numeric entry throws NumberFormatException; this method catches neither. The
	 * branches form one else-if chain, so only the first matching prefix applies.
	 */
	public boolean validatePSSAddress(String address, String[] numArray)
	{
		/**
		 * The address that is entered, should be in valid ranges
		 * for its address type
		 */
		_isValidPSSAddress = true;
		
		/**
		 * The addresses starting with AB should be checked first so as to prevent the case
		 * where an AB address would have been matched to "A" first
		 * before going on to the next elements in the array 
		 */
		
		if(address.startsWith("AB"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			// For AB the first number spans 0..255.
			if(number1 < 0 || number1 > 255)
				_isValidPSSAddress = false;
			
			// The second number must be exactly 0, 8, 16 or 24; a value such as 12 fails even
			// though it lies between them.
			if(number2 != 0 && number2 !=8 && number2 != 16 && number2 != 24)
				_isValidPSSAddress = false;
		}
		else
		if(address.startsWith("AW"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			// A second number of 24 caps the first at 254 instead of 255. First 255 with second 24
			// fails, while 255 with 16, or 254 with 24, passes.
			if(number2 == 24 )
			{
				if(number1 >= 0 && number1 <= 254)
				{
					//valid
				}
				else
					_isValidPSSAddress = false;
			}
			if(number1 < 0 || number1 > 255)
				_isValidPSSAddress = false;				
			
			if(number2 != 0 && number2 !=8 && number2 != 16 && number2 != 24)
				_isValidPSSAddress = false;
		}else
		if(address.startsWith("A"))
		{
			// Reached only for A addresses whose next letter is not B or W, since those prefixes
			// are tested above. The same longer-prefix-first order holds for E after EB and EW,
			// for M after MB and MW, and within each ST. and FS. family.
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			// Plain A addresses allow a first number of 0..195 and a second of 0..31.
			if(number1 < 0 || number1 > 195)
				_isValidPSSAddress = false;
			
			if(number2 < 0 || number2 > 31)
				_isValidPSSAddress = false;
		}else
		if(address.startsWith("EB"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			if(number1 < 0 || number1 > 195)
				_isValidPSSAddress = false;
			
			// Here the second number is a plain range, 0..24, so a value such as 5 passes, unlike
			// the AB set of 0, 8, 16 and 24.
			if(number2 < 0 || number2 > 24)
				_isValidPSSAddress = false;
		}	
		else
		if(address.startsWith("EW"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			if(number1 < 0 || number1 > 195)
				_isValidPSSAddress = false;
			
			// For EW the second number is limited to 0..16.
			if(number2 < 0 || number2 > 16)
				_isValidPSSAddress = false;			
		}else
		if(address.startsWith("E"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			if(number1 < 0 || number1 > 195)
				_isValidPSSAddress = false;
			
			if(number2 < 0 || number2 > 31)
				_isValidPSSAddress = false;
		}else
		if(address.startsWith("MB"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			if(number1 < 0 || number1 > 255)
				_isValidPSSAddress = false;
			
			if(number2 < 0 || number2 > 24)
				_isValidPSSAddress = false;			
		}else
		if(address.startsWith("MW"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			if(number1 < 0 || number1 > 255)
				_isValidPSSAddress = false;
			
			if(number2 < 0 || number2 > 16)
				_isValidPSSAddress = false;			
		}else
		if(address.startsWith("M"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			if(number1 < 0 || number1 > 255)
				_isValidPSSAddress = false;
			
			if(number2 < 0 || number2 > 31)
				_isValidPSSAddress = false;
		}else
		if(address.startsWith("ST.MB"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			// The ST. forms of M addresses narrow the first number to 0..63.
			if(number1 < 0 || number1 > 63)
				_isValidPSSAddress = false;

			if(number2 != 0 && number2 !=8 && number2 != 16 && number2 != 24)
				_isValidPSSAddress = false;			
		}else
		if(address.startsWith("ST.MW"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			// This is the same 24 rule as AW, but on the 0..63 range, so with 24 the first number
			// stops at 62.
			if(number2 == 24)
			{
				if(number1 >= 0 && number1 <= 62)
				{
					// valid
				}
				else
					_isValidPSSAddress = false;
			}
			if(number1 < 0 || number1 > 63)
				_isValidPSSAddress = false;

			if(number2 != 0 && number2 !=8 && number2 != 16 && number2 != 24)
				_isValidPSSAddress = false;			
		}else
		if(address.startsWith("ST.M"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			if(number1 < 0 || number1 > 63)
				_isValidPSSAddress = false;
			
			if(number2 < 0 || number2 > 31)
				_isValidPSSAddress = false;			
		}else
		if(address.startsWith("ST.EB") || address.startsWith("ST.AB"))
		{
			// EB and AB under ST. share one rule: the first number is 0..31 and the second one of
			// 0, 8, 16 or 24.
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			if(number1 < 0 || number1 > 31)
				_isValidPSSAddress = false;
			
			if(number2 != 0 && number2 !=8 && number2 != 16 && number2 != 24)
				_isValidPSSAddress = false;			
		}else
		if(address.startsWith("ST.EW") || address.startsWith("ST.AW"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			if(number2 == 24)
			{
				// With 24 as the second number, the first stops at 30 instead of 31.
				if(number1 >= 0 && number1 <= 30)
				{
					//valid
				}
				else
					_isValidPSSAddress = false;
			}
			if(number1 < 0 || number1 > 31)
				_isValidPSSAddress = false;
			
			if(number2 != 0 && number2 !=8 && number2 != 16 && number2 != 24)
				_isValidPSSAddress = false;			
		}
		else
		if(address.startsWith("ST.E") || address.startsWith("ST.A"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			if(number1 < 0 || number1 > 31)
				_isValidPSSAddress = false;
			
			if(number2 < 0 || number2 > 31)
				_isValidPSSAddress = false;		
		}else
		if(address.startsWith("FS.MB"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			// The 24 test allows 0..254, but the check after it also demands at least 64. With 24
			// the effective span is therefore 64..254: 40 fails, 254 passes and 255 fails.
			if(number2 == 24)
			{
				if(number1 >= 0 && number1 <= 254)
				{
					//valid
				}
				else
					_isValidPSSAddress = false;
			}
			if(number1 < 64 || number1 > 255)
				_isValidPSSAddress = false;
			
			if(number2 != 0 && number2 !=8 && number2 != 16 && number2 != 24)
				_isValidPSSAddress = false;			
		}else
		if(address.startsWith("FS.MW"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			// FS.MW has no cap tied to 24, so a first number of 255 with a second of 24 passes.
			if(number1 < 64 || number1 > 255)
				_isValidPSSAddress = false;
			
			if(number2 != 0 && number2 !=8 && number2 != 16 && number2 != 24)
				_isValidPSSAddress = false;			
		}else
		if(address.startsWith("FS.M"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			// The FS. forms of M addresses need a first number of 64..255 and a second of 0..31.
			if(number1 < 64 || number1 > 255)
				_isValidPSSAddress = false;
			
			if(number2 < 0 || number2 > 31)
				_isValidPSSAddress = false;			
		}else
		if(address.startsWith("FS.EB") || address.startsWith("FS.AB"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			// EB and AB under FS. take a first number of 0..255.
			if(number1 < 0 || number1 > 255)
				_isValidPSSAddress = false;
			
			if(number2 != 0 && number2 !=8 && number2 != 16 && number2 != 24)
				_isValidPSSAddress = false;	
			
		}else
		if(address.startsWith("FS.EW") || address.startsWith("FS.AW"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			if(number2 == 24)
			{
				if(number1 >= 0 && number1 <= 254)
				{
					//valid
				}
				else
					_isValidPSSAddress = false;
			}
			if(number1 < 0 || number1 > 255)
				_isValidPSSAddress = false;
			
			if(number2 != 0 && number2 !=8 && number2 != 16 && number2 != 24)
				_isValidPSSAddress = false;			
		}
		else
		if(address.startsWith("FS.E") || address.startsWith("FS.A"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			if(number1 < 0 || number1 > 255)
				_isValidPSSAddress = false;
			
			if(number2 < 0 || number2 > 31)
				_isValidPSSAddress = false;			
		}
		else
		if(address.startsWith("ST.T") || address.startsWith("ST.Z"))
		{
			// Only index 0 is parsed, so a one-element numArray is enough for ST.T and ST.Z.
			int number1 = Integer.parseInt(numArray[0]);
			
			if(number1 < 0 || number1 > 63)
				_isValidPSSAddress = false;
			
			// no need to check for second number
			
		}
		else
		if(address.startsWith("FS.T") || address.startsWith("FS.Z"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			
			// This 64..127 span sits just above the ST.T and ST.Z span of 0..63: 63 fits only ST
			// and 64 fits only FS.
			if(number1 < 64 || number1 > 127)
				_isValidPSSAddress = false;
			
			// no need to check for second number
		}
		else
		if(address.startsWith("ST.DB") || address.startsWith("FS.DB"))
		{
			// ST.DB and FS.DB share limits: the first number is 0..255 and the second 0..1023.
			int number1 = Integer.parseInt(numArray[0]);
			int number2 = Integer.parseInt(numArray[1]);
			
			System.out.println("number1 is : " + number1);
			System.out.println("number2 is : " + number2);
			
			if(number1 < 0 || number1 > 255)
				_isValidPSSAddress = false;
			
			if(number2 < 0 || number2 > 1023)
				_isValidPSSAddress = false;
			
			// The third number is optional and is checked only when index 2 is non-null. The array
			// still needs at least three slots, or reading index 2 throws. When present, the value
			// must be 0..15.
			if(numArray[2] != null)
			{
				int number3 = Integer.parseInt(numArray[2]);
			
				if(number3 < 0 || number3 > 15)
					_isValidPSSAddress = false;
			}
		}
		else
		if(address.startsWith("ST.XW"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			
			System.out.println("number1 is : " + number1);
			
			// The second number of ST.XW is optional and is read only when index 1 is non-null;
			// when present it must be 0..15.
			if(number1 < 0 || number1 > 16383)
				_isValidPSSAddress = false;
			
			if(numArray[1] != null)
			{
				int number2 = Integer.parseInt(numArray[1]);
				
				if(number2 < 0 || number2 > 15)
					_isValidPSSAddress = false;
			}
			
		}
		else
		if(address.startsWith("FS.XW"))
		{
			int number1 = Integer.parseInt(numArray[0]);
			
			System.out.println("number1 is : " + number1);
			
			// FS.XW keeps the same optional 0..15 second number, but its first number is limited
			// to 0..761.
			if(number1 < 0 || number1 > 761)
				_isValidPSSAddress = false;
			
			if(numArray[1] != null)
			{
				int number2 = Integer.parseInt(numArray[1]);
				
				if(number2 < 0 || number2 > 15)
					_isValidPSSAddress = false;
			}
			
			
		}
				
		// Returns true unless some check above failed. Text matching none of the prefixes,
		// including lowercase text that did not go through convertAddressToUpperCase, also returns
		// true.
		return _isValidPSSAddress;
	}
}
