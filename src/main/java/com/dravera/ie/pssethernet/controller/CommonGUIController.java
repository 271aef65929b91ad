package com.dravera.ie.pssethernet.controller;

/**
 * Static checks for text typed into the GUI; each returns false on a bad value, but null input
 * throws NullPointerException.
 */
public class CommonGUIController 
{
	private static final String DOT = ".";

	public static boolean isValidIP(String ip)
	{
		int dots = 0;
		ip = ip.trim();
		//Length should be at least 7 and at most 15
		if(ip.length() > 15 || ip.length() < 7)
		{
			return false;
		}
		
		//IP shoould'nt be 0.0.0.0
		if(ip.equals("0.0.0.0"))
		{
			return false;
		}
		
		//Shoouldn't start or end with a dot
		if(ip.startsWith(DOT) || ip.endsWith(DOT))
		{
			return false;
		}
		
		int numbers = 0;
		int first = -1, second = -1, third = -1;
		
		//find first dot
		first = ip.indexOf(DOT);
		
		//find second dot
		second = ip.indexOf(DOT, first + 1);
		
		//second dot should be at least one offset away from first one
		if(second  == first+1)
		{
			return false;
		}
		
		//third dot should be at least one off set from second one
		third = ip.indexOf(DOT, second + 1);
		if(third == second+1)
		{
			return false;
		}
		
		int numCount = 0;
		String numString = "";
		
		for(int i = 0; i < ip.length(); i++)
		{
			char ch = ip.charAt(i);
			if(Character.isDigit(ch))
			{
				numCount++;
				numString += ch;
				int textAsNum = Integer.parseInt(numString);
				if(textAsNum > 255)
				{
					return false;
				}
			}
			else if(ch == '.')
			{
				numString = "";
				System.out.println();
				dots++;
			}
			else
			{
				return false;
			}
		}
		
		//we can' have more than or less than 3 
		if(dots != 3)
		{
			return false;
		}
		
		return true;
	}
	
	public static boolean isValidSubnet(String subnet)
	{
		int dots = 0;
		subnet = subnet.trim();
		//Length should be at least 5 and at most 11
		if(subnet.length() > 11 || subnet.length() < 5)
		{
			return false;
		}
		//Subnet  shoould'nt be 0.0.0.0
		if(subnet.equals("0.0.0.0"))
		{
			return false;
		}
		
		//Shoouldn't start or end with a dot
		if(subnet.startsWith(DOT) || subnet.endsWith(DOT))
		{
			return false;
		}
		
		int numbers = 0;
		int first = -1, second = -1;
		
		//find first dot
		first = subnet.indexOf(DOT);
		
		//find second dot
		second = subnet.indexOf(DOT, first + 1);
		
		//second dot should be at least one offset away from first one
		if(second  == first+1)
		{
			return false;
		}

		int numCount = 0;
		String numString = "";
		
		for(int i = 0; i < subnet.length(); i++)
		{
			char ch = subnet.charAt(i);
			if(Character.isDigit(ch))
			{
				numCount++;
				numString += ch;
				int textAsNum = Integer.parseInt(numString);
				if(textAsNum > 255)
				{
					return false;
				}
			}
			else if(ch == '.')
			{
				numString = "";
				dots++;
			}
			else
			{
				return false;
			}
		}
		
		//we can' have more than or less than 2 dots
		if(dots != 2)
		{
			return false;
		}
		
		return true;
	}
	
	public static boolean isValidPort(String port)
	{
		// Any whitespace fails here, before the trim below.
		if(!isValidNumber(port))
		{
			return false;
		}
		// Needed because isValidNumber accepts the empty string.
		if(port.trim().equals(""))
		{
			return false;
		}
		else if(port.length()< 6)
		{
			try
			{
				// At most five digits, so parseInt cannot overflow; 0 is rejected below.
				int portNum = Integer.parseInt(port);
				if(portNum > 65536)
				{
					return false;
				}
				else if(portNum > 0)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			catch(Exception exe)
			{
				return true;
			}
		}
		else
		{
			return false;
		}
		
	}

	/**
	 * This method checks for all chars to be digits, otherwise it returns false
	 * @param text
	 * @return boolean
	 */
	public static boolean isValidNumber(String text)
	{
		// An empty string passes, so callers must reject it themselves.
		for (int i = 0; i < text.length(); i++) 
		{
			char ch = text.charAt(i);
			if(!Character.isDigit(ch))
			{
				return false;
			}				
		}
		return true;		
	}
	
	
	public static boolean isValidScanRate(String text)
	{
		
		String valueBeforeDecimal = "";
		String valueAfterDecimal = "";
		int charPosition = 0;
	 			charPosition = 0;	
		// The first ',' or '.' ends the integer part. replace turns every comma into a dot, so
		// "2,5" becomes "2.5" and "1,2,3" becomes "1.2.3", which then fails on the fraction.
		for (charPosition = 0; charPosition < text.length(); charPosition++) 
		{
			char ch = text.charAt(charPosition);
			System.out.println("<CommonGUIController> : Before replace ch is : "+ch);
			if(ch == ',' || ch == '.')
			{
				System.out.println("<CommonGUIController> : ,. found" );
				if(ch == ',')
				{
					text = text.replace(ch, '.');
				}		
				System.out.println("<CommonGUIController> : text after replace is : "+text);
				System.out.println("<CommonGUIController> : About to break from the first for loop");
				break;
			}
			else
			{
			System.out.println("<CommonGUIController> : After replace ch is : "+ch);
			System.out.println("<CommonGUIController> : After replace String.valueOf(ch) is : "+String.valueOf(ch));
			valueBeforeDecimal += String.valueOf(ch);
			System.out.println("<CommonGUIController> : valueBeforeDecimal is : "+valueBeforeDecimal);
			}
		}
		
		// An empty integer part, as in ".5", fails here.
		try{
			System.out.println("<CommonGUIController> : About to parse int valueBeforeDecimal is : "+valueBeforeDecimal);
			Integer.parseInt(valueBeforeDecimal);
		}
		catch (NumberFormatException nfe)
		{
			return false;
		}
		//skip the decimal separator itself
		for (charPosition++; charPosition < text.length(); charPosition++) 
		{			
			char ch = text.charAt(charPosition);		
			valueAfterDecimal = valueAfterDecimal.concat(String.valueOf(ch));		
		}
		
		// The fraction is only checked when a separator exists: "12" passes, "2." fails on the
		// empty fraction, and eleven or more fractional digits overflow int.
		if(text.indexOf('.') >= 0)
		{
			try
			{
				Integer.parseInt(valueAfterDecimal);
			}
			catch (NumberFormatException nfe)
			{
				return false;
			}
		}
		
				
		return true;	
	}
	
	
	public static boolean isValidKeepAliveTime(final String keepAliveTime)
	{
		if(!isValidNumber(keepAliveTime) || keepAliveTime.equals(""))
			return false;
		try
		{
			// Accepts 0 to 7200000 inclusive; too many digits for int fail in the catch.
			if(Integer.parseInt(keepAliveTime)<0)
				return false;
			if(Integer.parseInt(keepAliveTime)>7200000)
				return false;
		}
		catch (NumberFormatException nfe)
		{
			return false;
		}
		return true;
	}
	
	public static boolean isValidKeepAliveInterval(final String keepAliveInterval)
	{
		if(!isValidNumber(keepAliveInterval) || keepAliveInterval.equals(""))
			return false;
		try
		{
			// Accepts 0 to 60000 inclusive.
			if(Integer.parseInt(keepAliveInterval)<0)
				return false;
			if(Integer.parseInt(keepAliveInterval)>60000)
				return false;
		}
		catch (NumberFormatException nfe)
		{
			return false;
		}
		return true;
	}

	
}
