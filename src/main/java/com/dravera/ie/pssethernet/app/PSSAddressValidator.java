/*
 * Checks whether a typed address string fits one of several accepted address formats, and opens a
 * small SWT window for trying addresses out. The window's button passes the text box contents to
 * validatePSSAddress. That method uppercases the string, writes it back into the box, picks a
 * branch by the leading characters, and tests the numbers before and after a period against fixed
 * ranges. The extract helpers pull out the numeric parts, and extractNumberFromValueAfterDecimal
 * also clears the shared _isValidPSSAddress flag when a part fails to parse, so validatePSSAddress
 * must reset that flag before any helper runs. Intermediate parse results live in instance fields
 * and are overwritten on every call.
 */
package com.dravera.ie.pssethernet.app;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class PSSAddressValidator
{
    private String _PSSAddress;
    private String _addressValue;
    private String _stringNumValueAfterDecimal;
    private String _valueAfterDecimal;
    private String _stringValueAfterFirstDecimal;
    private String _stringValueAfterSecondDecimal;
    private String _stringValueAfterThirdDecimal;
    private int _numberValueBeforeDecimal;
    private int _extractedNumberValueAfterDecimal;
    private int _extractedNumberValue;

    /**
     * Package-private result flag for the current validation; validatePSSAddress sets it true at
     * the start, and both the validator branches and extractNumberFromValueAfterDecimal can set it
     * false, never back to true.
     */
    boolean _isValidPSSAddress;

    /**
     * Prefixes tested with startsWith in validatePSSAddress; the longer "ST.DB", "ST.XW" and
     * "FS.XW" forms are tested before the bare "ST" and "FS", otherwise an address like
     * "ST.DB2.100" would be taken by the shorter prefix's branch.
     */
    private String DATA_BLOCK1 = "ST.DB";
    private String DATA_BLOCK3 = "ST.XW";
    private String DATA_BLOCK4 = "FS.XW";
    private String DATA_BLOCK5 = "ZW";
    private String DATA_BLOCK6 = "FS";
    private String DATA_BLOCK7 = "ST";
    /**
     * Mixed case on purpose for the comparison: input is uppercased first, so validatePSSAddress
     * matches against TIMER.toUpperCase(), and it uses TIMER.length() (5) to cut off the prefix.
     */
    private String TIMER = "Timer";

    /**
     * Static widgets created by main; validatePSSAddress writes into addressText, so it needs main
     * to have built the window first.
     */
    private static Display display;
    private static Shell shell;
    private static Text addressText;

    /**
     * Each lowercase letter found is replaced throughout the string by String.replace, so later
     * copies of the same letter are already uppercase when the loop reaches them; digits, periods
     * and other non-letters pass through unchanged, e.g. "st.db1.2" becomes "ST.DB1.2". A null
     * address throws NullPointerException at length().
     */
    public String convertAddressToUpperCase(String address)
    {
        System.out.println("<convertAddressToUpperCase> : Value of address passed in is : " + address);
        for(int i = 0; i < address.length(); i++)
        {
            if((Character.isLetter(address.charAt(i))) && (Character.isLowerCase(address.charAt(i))))
            {
                System.out.println("Converting character (" + address.charAt(i) + ") to uppercase (" + Character.toUpperCase(address.charAt(i)) + ")");
                // replace returns a new string of the same length, so index i still points at the
                // same position for the rest of the loop.
                address = address.replace(address.charAt(i), Character.toUpperCase(address.charAt(i)));
            }
        }
        return address;
    }

    /****************************PSSAddressValidator****************
	Function : validatePSSAddress
	Description : 	This function validates a given PSS address
	Parameters 	: 	address - the address to validate
	Return value: 	If true, indicates that address is valid
			If false, indicated that address is invalid
	Note      : 	This function does not check if in case of data block address, 
			it falls within the actual size of the data block.
	************************************************************************************/


    public boolean validatePSSAddress(String address)
    {
        // Reset first because the helpers only ever clear the flag; without this a failed earlier
        // address would make every later one fail too.
        _isValidPSSAddress = true;

        address = convertAddressToUpperCase(address);

        // Shows the uppercased form in the text box; if addressText was never created this throws
        // NullPointerException.
        addressText.setText(address);

        System.out.println("<convertAddressToUpperCase> : Value of address being returned is : " + address);

        /***********************************************************************************

		**		Validate custom port device address starting width 'E' or 'A' 	**
		**																	**
		***********************************************************************************/
        if(address.length() < 2)
        {
            // Strings shorter than two characters are rejected here, which also keeps the
            // charAt(1) tests below in bounds.
            _isValidPSSAddress = false;
        }
        else if((address.charAt(0) == 'E') || (address.charAt(0) == 'A'))
        {
            {
                //Checking if ByteAddress or WordAddress
                if(address.charAt(1) == 'B')
                {
                    System.out.println("address.length() is : " + address.length());
                    // Drops the two-letter prefix, e.g. "EB5.3" leaves "5.3".
                    _addressValue = address.substring(2, address.length());

                    System.out.println("_addressValue is : " + _addressValue);

                    // Returns -1 when the text before the period is empty or not a number, and -1
                    // fails the range test below.
                    _numberValueBeforeDecimal = extractNumberValueBeforeDecimal(_addressValue);

                    System.out.println("_numberValueBeforeDecimal is : " + _numberValueBeforeDecimal);

                    _extractedNumberValueAfterDecimal = extractNumberValueAfterDecimal(_addressValue);

                    System.out.println("_extractedNumberValueAfterDecimal is : " + _extractedNumberValueAfterDecimal);

                    // Any value above 23 already fails the second test, so the accepted byte
                    // numbers are 0 to 23; the bit part must be 0 to 24. Trace "EB5.3": before 5,
                    // after 3, flag stays true; "EB5" has no period, so the after value is -1 and
                    // the address is rejected.
                    if ((_numberValueBeforeDecimal < 0) || (_numberValueBeforeDecimal > 23) || ((_numberValueBeforeDecimal >= 32) && (_numberValueBeforeDecimal <= 95)) || ((_numberValueBeforeDecimal >=132) && (_numberValueBeforeDecimal <=195)))
                    {
                        _isValidPSSAddress = false;
                    }
                    else if ((_extractedNumberValueAfterDecimal < 0) || (_extractedNumberValueAfterDecimal > 24))
                    {
                        _isValidPSSAddress = false;
                    }
                }
                else if(address.charAt(1) == 'W')
                {
                    _addressValue = address.substring(2, address.length());

                    _numberValueBeforeDecimal = extractNumberValueBeforeDecimal(_addressValue);
                    _extractedNumberValueAfterDecimal = extractNumberValueAfterDecimal(_addressValue);

                    // Word form: same 0 to 23 range before the period, but the part after it must
                    // be 0 to 16.
                    if ((_numberValueBeforeDecimal < 0) || (_numberValueBeforeDecimal > 23) || ((_numberValueBeforeDecimal >= 32) && (_numberValueBeforeDecimal <= 95)) || ((_numberValueBeforeDecimal >=132) && (_numberValueBeforeDecimal <=195)))
                    {
                        _isValidPSSAddress = false;
                    }
                    else if ((_extractedNumberValueAfterDecimal < 0) || (_extractedNumberValueAfterDecimal > 16))
                    {
                        _isValidPSSAddress = false;
                    }
                }

                else if(Character.isDigit(address.charAt(1)))
                {
                    // A digit right after the letter means only the letter is cut, e.g. "A12.31"
                    // leaves "12.31", giving 12 and 31.
                    _addressValue = address.substring(1,address.length());

                    _numberValueBeforeDecimal = extractNumberValueBeforeDecimal(_addressValue);
                    _extractedNumberValueAfterDecimal = extractNumberValueAfterDecimal(_addressValue);

                    // Accepted here are 0 to 23 before the period and 0 to 31 after it, so
                    // "A12.31" is valid and "A12.32" is not.
                    if ((_numberValueBeforeDecimal < 0) || (_numberValueBeforeDecimal > 23) || ((_numberValueBeforeDecimal >= 34) && (_numberValueBeforeDecimal <= 95)) || ((_numberValueBeforeDecimal >=132) && (_numberValueBeforeDecimal <=195)))
                    {
                        _isValidPSSAddress = false;
                    }
                    else if ((_extractedNumberValueAfterDecimal < 0) || (_extractedNumberValueAfterDecimal > 31))
                    {
                        _isValidPSSAddress = false;
                    }
                }
            }
        }

        /***********************************************************************************

		**		Validate custom port device address starting width 'M'            **
		**																	**
		***********************************************************************************/
        else if (address.charAt(0) == 'M')
        {
            //				Checking if ByteAddress or WordAddress
            if(address.charAt(1) == 'B')
            {
                System.out.println("address.length() is : " + address.length());
                _addressValue = address.substring(2, address.length());

                System.out.println("_addressValue is : " + _addressValue);

                _numberValueBeforeDecimal = extractNumberValueBeforeDecimal(_addressValue);

                System.out.println("_numberValueBeforeDecimal is : " + _numberValueBeforeDecimal);

                _extractedNumberValueAfterDecimal = extractNumberValueAfterDecimal(_addressValue);

                System.out.println("_extractedNumberValueAfterDecimal is : " + _extractedNumberValueAfterDecimal);

                // For addresses starting with 'M', any value above 63 fails the second test, so 0
                // to 63 is accepted before the period; the bit part must be 0 to 24.
                if ((_numberValueBeforeDecimal < 0) || (_numberValueBeforeDecimal > 63) || ((_numberValueBeforeDecimal >= 64) && (_numberValueBeforeDecimal <= 255)))
                {
                    _isValidPSSAddress = false;
                }
                else if ((_extractedNumberValueAfterDecimal < 0) || (_extractedNumberValueAfterDecimal > 24))
                {
                    _isValidPSSAddress = false;
                }
            }
            else if(address.charAt(1) == 'W')
            {
                _addressValue = address.substring(2, address.length());

                _numberValueBeforeDecimal = extractNumberValueBeforeDecimal(_addressValue);
                _extractedNumberValueAfterDecimal = extractNumberValueAfterDecimal(_addressValue);

                // Word form of the 'M' area: 0 to 63 before the period and 0 to 16 after it.
                if ((_numberValueBeforeDecimal < 0) || (_numberValueBeforeDecimal > 63) || ((_numberValueBeforeDecimal >= 64) && (_numberValueBeforeDecimal <= 255)))
                {
                    _isValidPSSAddress = false;
                }
                else if ((_extractedNumberValueAfterDecimal < 0) || (_extractedNumberValueAfterDecimal > 16))
                {
                    _isValidPSSAddress = false;
                }
            }
            else if(Character.isDigit(address.charAt(1)))
            {
                _addressValue = address.substring(1,address.length());

                _numberValueBeforeDecimal = extractNumberValueBeforeDecimal(_addressValue);
                _extractedNumberValueAfterDecimal = extractNumberValueAfterDecimal(_addressValue);

                // Digit form of the 'M' area, e.g. "M40.31" leaves "40.31" and passes, since 40 is
                // within 0 to 63 and 31 within 0 to 31.
                if ((_numberValueBeforeDecimal < 0) || (_numberValueBeforeDecimal > 63) || ((_numberValueBeforeDecimal >= 64) && (_numberValueBeforeDecimal <= 255)))
                {
                    _isValidPSSAddress = false;

                }
                else if ((_extractedNumberValueAfterDecimal < 0) || (_extractedNumberValueAfterDecimal > 31))
                {
                    _isValidPSSAddress = false;
                }
            }
        }

        /*********************************************************************
		*		Validate DATA BLOCK address of format "ST.DB" 		*
		**********************************************************************/

        else if(address.startsWith(DATA_BLOCK1))
        {
            System.out.println("Validating a PSSAddress of type DATA_BLOCK1");
            // Keeps what follows "ST.DB", e.g. "ST.DB2.100" leaves "2.100".
            _addressValue = address.substring(DATA_BLOCK1.length(), address.length());

            System.out.println("dataBlockSubString : " + _addressValue);
            System.out.println("_addressValue is : " + _addressValue);

            _numberValueBeforeDecimal = extractNumberValueBeforeDecimal(_addressValue);

            System.out.println("_numberValueBeforeDecimal is : " + _numberValueBeforeDecimal);

            // Only block numbers 0 to 3 pass, because the negated clause excludes 4 to 255, which
            // the first clause already rules out; the -1 from an unparsable block number goes to
            // the else branch.
            if(((_numberValueBeforeDecimal >= 0) && (_numberValueBeforeDecimal <=3)) && !((_numberValueBeforeDecimal >= 4) && (_numberValueBeforeDecimal <= 255)))

            {
                System.out.println("Value extracted before decimal is : " + _numberValueBeforeDecimal);

                System.out.println("_addressValue before extract value after decimal is : " + _addressValue);

                // The part after the period goes through extractNumberFromValueAfterDecimal, so a
                // letter prefix is stripped first, e.g. "ST.DB2.DW10" yields 10.
                _extractedNumberValueAfterDecimal = extractNumberValueAfterDecimal(_addressValue);

                System.out.println("Value extracted after decimal is : " + _extractedNumberValueAfterDecimal);


                // Offsets 0 to 1023 are accepted: "ST.DB2.100" passes with 100, while a missing
                // offset gives -1 and fails.
                if((_extractedNumberValueAfterDecimal < 0) || (_extractedNumberValueAfterDecimal > 1023))
                {
                    System.out.println("(_extractedNumberValueAfterDecimal >= 0) && (_extractedNumberValueAfterDecimal <= 1023) Assigning _isValidPSSAddress to false");
                    _isValidPSSAddress = false;
                }
            }
            else
            {
                System.out.println("((_numberValueBeforeDecimal <= 0) && (_numberValueBeforeDecimal <= 3)) || ((_numberValueBeforeDecimal <= 4) && (_numberValueBeforeDecimal <= 255)) Assigning _isValidPSSAddress to false");
                _isValidPSSAddress = false;
            }
        }

        /********************************************************************************************
		*			Validate ST.XW																*
		*********************************************************************************************/

        else if(address.startsWith(DATA_BLOCK3))
        {
            System.out.println("Validating a PSSAddress of type DATA_BLOCK3");
            // The number must follow a period, e.g. "ST.XW.100" leaves ".100" and yields 100,
            // which is within 0 to 16383; "ST.XW100" has no period, yields -1 and is rejected.
            _addressValue = address.substring(DATA_BLOCK3.length(), address.length());

            _extractedNumberValueAfterDecimal = extractNumberValueAfterDecimal(_addressValue);

            if ((_extractedNumberValueAfterDecimal < 0) || (_extractedNumberValueAfterDecimal > 16383))
            {
                _isValidPSSAddress = false;
            }
        }

        /***************************************************************************************
		*				Validate FS.XW 															*
		****************************************************************************************/

        else if(address.startsWith(DATA_BLOCK4))
        {
            System.out.println("Validating a PSSAddress of type DATA_BLOCK4");
            _addressValue = address.substring(DATA_BLOCK4.length(), address.length());
            System.out.println("address is : " + _addressValue);

            // Reads the first segment as text so its length can be used to step forward. Trace
            // "FS.XW.5.7": the remainder is ".5.7" and the segment is "5".
            _valueAfterDecimal = extractValueAfterDecimal(_addressValue);

            _extractedNumberValueAfterDecimal = extractNumberValueAfterDecimal(_addressValue);

            System.out.println("_valueAfterDecimal is : " + _valueAfterDecimal);
            System.out.println("_extractedNumberValueAfterDecimal is : " + _extractedNumberValueAfterDecimal);

            // Moving the start forward by the segment's length from the prefix end lands inside
            // that segment; for "FS.XW.5.7" this gives "5.7", so the next extract returns the
            // following segment "7". In this branch the flag changes only if
            // extractNumberFromValueAfterDecimal fails to parse a segment.
            _addressValue = address.substring((DATA_BLOCK4.length() + _valueAfterDecimal.length()), address.length());

            _valueAfterDecimal = extractValueAfterDecimal(_addressValue);

            _extractedNumberValueAfterDecimal = extractNumberValueAfterDecimal(_addressValue);

            System.out.println("_valueAfterDecimal is : " + _valueAfterDecimal);
            System.out.println("_extractedNumberValueAfterDecimal is : " + _extractedNumberValueAfterDecimal);
        }
        /******************************************************************************************
		*			Validate ZW																	 *
		*******************************************************************************************/

        else if(address.startsWith(DATA_BLOCK5))
        {
            System.out.println("Validating a PSSAddress of type DATA_BLOCK5");
            // The rest must be a bare number with no period, e.g. "ZW12" leaves "12".
            _addressValue = address.substring(DATA_BLOCK5.length(), address.length());
            try
            {
                // On failure the flag is cleared and _extractedNumberValue keeps whatever an
                // earlier call stored, but the result is already false, so the range test below
                // cannot change it.
                _extractedNumberValue = Integer.parseInt(_addressValue);
            }

            catch(NumberFormatException nfe)
            {
                System.out.println("Invalid PSSAddress for data block 5");
                _isValidPSSAddress = false;
            }

            // Values above 63 already fail the second test, so 0 to 63 is accepted, e.g. "ZW12"
            // passes and "ZW64" does not.
            if ((_extractedNumberValue < 0) || (_extractedNumberValue > 63) || ((_extractedNumberValue >= 64) && (_extractedNumberValue <= 127)))
            {
                _isValidPSSAddress = false;
            }
        }

        /******************************************************************************************
		*			Validate FS																		 *
		*******************************************************************************************/

        else if(address.startsWith(DATA_BLOCK6))
        {
            System.out.println("Validating a PSSAddress of type DATA_BLOCK6");
            _addressValue = address.substring(DATA_BLOCK6.length(), address.length());

            // Same stepping as the FS.XW branch, applied to up to three segments. Trace
            // "FS.1.2.3": the remainder is ".1.2.3" and the first segment is "1".
            _stringValueAfterFirstDecimal = extractValueAfterDecimal(_addressValue);

            _extractedNumberValueAfterDecimal = extractNumberValueAfterDecimal(_addressValue);

            System.out.println("_stringValueAfterFirstDecimal is : " + _stringValueAfterFirstDecimal);
            System.out.println("_numberValueAfterFirstDecimal is : " + _extractedNumberValueAfterDecimal);

            // Starting at 2 plus the first segment's length (3 here) gives "1.2.3", whose text
            // after the first period yields the second segment "2".
            _addressValue = address.substring((DATA_BLOCK6.length() + _stringValueAfterFirstDecimal.length()), address.length());

            _stringValueAfterSecondDecimal = extractValueAfterDecimal(_addressValue);

            _extractedNumberValueAfterDecimal = extractNumberValueAfterDecimal(_addressValue);

            System.out.println("_stringValueAfterSecondDecimal is : " + _stringValueAfterSecondDecimal);
            System.out.println("_extractedNumberValueAfterDecimal is : " + _extractedNumberValueAfterDecimal);

            _addressValue = address.substring((DATA_BLOCK6.length() + _stringValueAfterFirstDecimal.length() + _stringValueAfterSecondDecimal.length()), address.length());

            _stringValueAfterThirdDecimal = extractValueAfterDecimal(_addressValue);

            _extractedNumberValueAfterDecimal = extractNumberValueAfterDecimal(_addressValue);

            System.out.println("_stringValueAfterThirdDecimal is : " + _stringValueAfterThirdDecimal);
            System.out.println("_extractedNumberValueAfterDecimal is : " + _extractedNumberValueAfterDecimal);
        }

        /***********************************************************************************
		*			Validate ST data block address of format "ST"							*
		************************************************************************************/

        else if(address.startsWith(DATA_BLOCK7))
        {
            return _isValidPSSAddress;
        }

        /***********************************************************************************
		*			Validate timer address of format "Timer"				 				*
		************************************************************************************/

        else if(address.startsWith(TIMER.toUpperCase()))
        {
            // Cuts the five-character prefix, e.g. "TIMER7" leaves "7"; like the ZW branch, the
            // rest must parse as a plain integer.
            _addressValue = address.substring(TIMER.length(), address.length());
            try
            {
                _extractedNumberValue = Integer.parseInt(_addressValue);
            }

            catch(NumberFormatException nfe)
            {
                System.out.println("Invalid PSSAddress for Timer");
                _isValidPSSAddress = false;
            }

            // Timer numbers from 0 to 63 are accepted, since anything above 63 already fails the
            // second test.
            if ((_extractedNumberValue < 0) || (_extractedNumberValue > 63) || ((_extractedNumberValue >= 64) && (_extractedNumberValue <= 127)))
            {
                _isValidPSSAddress = false;
            }
        }

        else
        {
            // Any leading text not matched above is rejected.
            _isValidPSSAddress = false;
        }
        return _isValidPSSAddress;
    }


    /*********************************************************
	Function 		: extractNumberValueBeforeDecimal
	Return value 	: extracted number; -1 if the text before
		  	 	  the first period is not a number
	Arguments		: addressSubString
	Description		: This function extracts a number from the address before the
				  first period (or no period found) occurs in the subString
     *********************************************************/


    public int extractNumberValueBeforeDecimal(String addressSubString)
    {
        // Collects characters up to the first period or the end of the string, then parses them:
        // "5.3" gives 5, "12" gives 12, while ".3" (empty text) and "X5.3" both give -1. parseInt
        // accepts a leading sign, so "-2.1" gives -2, which the callers' range tests reject.
        String valueBeforeDecimal = "";
        for(int i = 0; ((i < addressSubString.length()) && !(addressSubString.charAt(i) == '.')); i++)
        {
            valueBeforeDecimal = valueBeforeDecimal.concat(String.valueOf(addressSubString.charAt(i)));
        }
        try
        {
            return Integer.parseInt(valueBeforeDecimal);
        }
        catch(NumberFormatException nfe)
        {
            return -1;
        }
    }

    /**
     * Returns the text between the first and second periods, or to the end if there is no second
     * one, and "" if there is no period at all: ".5.7" gives "5", "5.7" gives "7", "57" gives "".
     * The FS branches use its length to step through segments.
     */
    public String extractValueAfterDecimal(String addressSubString)
    {
        int returnValue = -1;
        String valueAfterDecimal = "";

        int i;
        for(i = 0; i < addressSubString.length(); i++)
        {
            if(addressSubString.charAt(i) == '.')
            {
                i++;
                break;
            }
        }

        for(int j = i; ((j < addressSubString.length()) && !(addressSubString.charAt(j) == '.')); j++)
        {
            valueAfterDecimal = valueAfterDecimal.concat(String.valueOf(addressSubString.charAt(j)));
        }
        return valueAfterDecimal;
    }

    /*********************************************************
	Function 		: extractNumberValueAfterDecimal
	Return value 	: extracted number if successfully
		  	 	  completed
		  	 	  -1 if no number could be extracted
	Arguments		: addressSubString
	Description		: This function extracts a number from the address after the
				  first period occurs in the subString
     *********************************************************/


    public int extractNumberValueAfterDecimal(String addressSubString)
    {
        // Same scan as extractValueAfterDecimal, then the segment is handed to
        // extractNumberFromValueAfterDecimal; with no period the segment is "" and the result is
        // -1.
        int returnValue = -1;
        String valueAfterDecimal = "";

        System.out.println("<extractNumberValueAfterDecimal> : addressSubString is : " + addressSubString);

        int i;
        for(i = 0; i < addressSubString.length(); i++)
        {
            if(addressSubString.charAt(i) == '.')
            {
                i++;
                break;
            }
        }

        for(int j = i; ((j < addressSubString.length()) && !(addressSubString.charAt(j) == '.')); j++)
        {
            valueAfterDecimal = valueAfterDecimal.concat(String.valueOf(addressSubString.charAt(j)));
        }

        returnValue = extractNumberFromValueAfterDecimal(valueAfterDecimal);

        return returnValue;
    }

    /**
     * Strips an optional letter prefix and parses the rest. For a listed prefix it drops two
     * characters when the second is a letter, otherwise one: "DW10" gives 10, "X12" gives 12, "T5"
     * gives 5. An empty remainder returns -1 without touching the flag; an unparsable one returns
     * -1 and clears the shared flag.
     */
    public int extractNumberFromValueAfterDecimal(String valueAfterDecimal)
    {
        int numberValue = -1;
        String emptyString = "";

        System.out.println("<extractNumberAfterDecimal> : valueAfterDecimal is : " + valueAfterDecimal);

        if(valueAfterDecimal.startsWith("AB") || valueAfterDecimal.startsWith("AW") || valueAfterDecimal.startsWith("EB") || valueAfterDecimal.startsWith("EW") || valueAfterDecimal.startsWith("MB") || valueAfterDecimal.startsWith("MW") || valueAfterDecimal.startsWith("DB") || valueAfterDecimal.startsWith("DW") || valueAfterDecimal.startsWith("DL") || valueAfterDecimal.startsWith("DX") || valueAfterDecimal.startsWith("DR") || valueAfterDecimal.startsWith("DW") || valueAfterDecimal.startsWith("DL") || valueAfterDecimal.startsWith("DX") || valueAfterDecimal.startsWith("DR") || valueAfterDecimal.startsWith("EW") || valueAfterDecimal.startsWith("EL") || valueAfterDecimal.startsWith("EX") || valueAfterDecimal.startsWith("ER") || valueAfterDecimal.startsWith("X") || valueAfterDecimal.startsWith("T") || valueAfterDecimal.startsWith("TB") || valueAfterDecimal.startsWith("TW") || valueAfterDecimal.startsWith("XW") || valueAfterDecimal.startsWith("Z") || valueAfterDecimal.startsWith("ZL") || valueAfterDecimal.startsWith("ZR") || valueAfterDecimal.startsWith("ZW"))
        {
            System.out.println("Value after decimal is : " + valueAfterDecimal);
            // A lone prefix such as "DB" becomes "", which skips the parse and leaves -1.
            valueAfterDecimal = valueAfterDecimal.substring(((valueAfterDecimal.length() > 1) && Character.isLetter(valueAfterDecimal.charAt(1))) ? 2 : 1, valueAfterDecimal.length());
            if(valueAfterDecimal.length() > 0)
            {
                try
                {
                    numberValue = Integer.parseInt(valueAfterDecimal);
                }
                catch(Exception e)
                {
                    System.out.println("<extractNumberFromValueAfterDecimal> : Invalid PSSAddress");
                    // Clearing the validator's flag here is how a bad segment reaches the result
                    // of validatePSSAddress, even in branches that do no range test of their own.
                    _isValidPSSAddress = false;
                }
            }
        }
        else if((valueAfterDecimal.startsWith("A")) || (valueAfterDecimal.startsWith("E")) || (valueAfterDecimal.startsWith("M")) || (valueAfterDecimal.startsWith("T")) || (valueAfterDecimal.startsWith("Z")))
        {
            // Every text starting with "T" or "Z" already matches the first list, so only 'A', 'E'
            // or 'M' followed by an unlisted character get here, and one character is dropped:
            // "A7" gives 7.
            if(valueAfterDecimal.length() > 0)
            {
                valueAfterDecimal = valueAfterDecimal.substring(1, valueAfterDecimal.length());
                try
                {
                    numberValue = Integer.parseInt(valueAfterDecimal);
                }
                catch(Exception e)
                {
                    System.out.println("<extractNumberFromValueAfterDecimal> : Invalid PSSAddress");
                    _isValidPSSAddress = false;
                }
            }
        }

        else
        {
            // Text with no recognised letter prefix is parsed whole, e.g. "100" gives 100.
            System.out.println("<extractNumberFromValueAfterDecimal> : Value after decimal is : " + valueAfterDecimal);
            if(valueAfterDecimal.length() > 0)
            {
                try
                {
                    numberValue = Integer.parseInt(valueAfterDecimal);
                }
                catch(Exception e)
                {
                    System.out.println("<extractNumberFromValueAfterDecimal> : Invalid PSSAddress");
                    _isValidPSSAddress = false;
                }
            }
        }

        return numberValue;
    }

    /**
     * Builds a one-column window with a text box (width hint 100) and a check button, then runs
     * the SWT event loop until the window is closed.
     */
    public static void main(String[] args)
    {
        display = new Display();
        shell = new Shell(display);

        // Declared final so the anonymous listener below can capture it.
        final PSSAddressValidator pssAddressValidator = new PSSAddressValidator();

        addressText = new Text(shell, SWT.BORDER);
        GridLayout gridLayout = new GridLayout();
        shell.setLayout(gridLayout);
        addressText.setText("");
        GridData addressTextData = new GridData();
        addressTextData.widthHint = 100;
        addressText.setLayoutData(addressTextData);

        Button checkButton = new Button(shell, SWT.PUSH);
        checkButton.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent se)
            {
                System.out.println("Validating PSSAddress");
                // Besides returning the result, validatePSSAddress writes the uppercased text back
                // into the box, so the box shows the normalised form after each click.
                if(pssAddressValidator.validatePSSAddress(addressText.getText()))
                {
                    System.out.println("<button1.addSelectionListener> : Valid PSSAddress");
                }

                else
                {
                    System.out.println("<button1.addSelectionListener> : Invalid PSSAddress");
                }
            }

            public void widgetDefaultSelected(SelectionEvent se)
            {
            }
        });
        checkButton.setText("CheckAddress");


        // pack sizes the shell to its children's preferred sizes before it is shown.
        shell.pack();
        shell.open();

// event dispatch loop
        while(!shell.isDisposed())
        {
            // readAndDispatch returns false when no event is waiting, and sleep then blocks until
            // the next one, so the loop does not spin; once the shell is closed the loop ends and
            // the display is disposed to release its system resources.
            if(!display.readAndDispatch())
            {
                display.sleep();
            }
        }
        display.dispose();
    }
}
