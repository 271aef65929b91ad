package com.dravera.ie.common.resources;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Package-private; other packages reach it through IPGModelToViewMessageMap.SingleTon.get().
 */
class PGModelToViewMessageMap implements IPGModelToViewMessageMap
{

  private static final String HEX_TOKEN = "hex";
  private static final int HEX_TOKEN_LEN = HEX_TOKEN.length();

  /**
   * Static, so setLocale on any instance changes the messages returned by all instances.
   */
  private static Locale _locale;
  private static ResourceBundle _errorResourceBundle = ResourceBundle.getBundle( "PGI18NErrors_us" );

  public PGModelToViewMessageMap()
  {
  }

  public void setLocale( Locale pLocale )
  {
    _locale = pLocale;
    // Locale.ENGLISH looks up the base name with the default locale; any other locale is looked up
    // directly, with the bundle's usual fallback.
    if( pLocale.equals( Locale.ENGLISH ) )
    {
      _errorResourceBundle = ResourceBundle.getBundle( "PGI18NErrors_us" );
    }
    else
    {
      _errorResourceBundle = ResourceBundle.getBundle( "PGI18NErrors_us", pLocale );
    }
  }

  public static void main(String[] args)
  {
	PGModelToViewMessageMap map = new PGModelToViewMessageMap();
	Object[] parms = {new Integer(50)};
	// As an int this is negative. Widened to long it stays -1073741822, which is the key looked
	// up.
	int id = 0xC0000002;
	String message = null;
	try
	{
		map.setLocale(Locale.GERMAN);
		message = map.getLocalizedMessage( id );
		System.out.println( message );
	}
	catch( Exception ex )
	{
		ex.printStackTrace();
	}
  }

  /**
   * This method simply calls the getLocalizedMessage( long pMessageID, Object[] pParams )
   * with the pParams as null and strips the id prefix. Any Exception is swallowed.
   */
  public String getLocalizedMessage( long pMessageID )
  {
    String message = "";
    try{
      // A missing id gives "", because the exception is swallowed.
      message = getLocalizedMessage( pMessageID, null );
      message = this.getRemoveIDString( message );
    }catch( Exception ex ){
      //trap exception in this method
    }

    return message;
  }

  /**
   * @param pMessageID is the error id associated with the parameters previously gathered.
   * @param pParams  is the array of properly instantiated Objects
   * @return returns the user viewable internationalized error message
   *
   * Throws an Exception if the pMessageID passed in does not exist.
   */
  public String getLocalizedMessage( long pMessageID, Object[] pParams ) throws Exception
  {
    String messageString = new String();

    try{
      // The key is the decimal text of the id, e.g. 1001 becomes "1001".
      messageString = _errorResourceBundle.getString( Long.toString( pMessageID ) );
    }catch ( MissingResourceException ex ){
      //message id not found
      throw new Exception();
    }

    String retString = messageString;

    if( pParams != null ){
      // Only the formatted path strips the id prefix. With null pParams the message is returned
      // with its prefix.
      FormatArg args = new FormatArg( pParams, this.getRemoveIDString( messageString ) );

      // Must run before the Number loop below: it casts to Integer, and once the loop has turned
      // Numbers into Strings no hex conversion would happen.
      this.formatHexValuesAsString( args );

      Object[] parameters = args.getErrorParms();
      // Convert Number parameters to their string form.
      for(int i = 0; i < parameters.length; i++ )
      {
        // Numbers are passed as plain text so MessageFormat adds no grouping, e.g. 1234 stays
        // "1234" and not "1,234".
        if( parameters[i] instanceof Number )
        {
          Number num = (Number)parameters[i];
          parameters[i] = num.toString();
        }
      }

      retString = MessageFormat.format(args.getErrorPattern().toString(), parameters);
      return retString;

    }
    else{
      return retString;
    }

  }

  /**
   * Used for simple arguement replacement.
   */
  public String getArguementMessage( String pKey, Object[] pParams )
  {
    String messageString = new String();
    String retString = new String();

    try{
      retString = messageString;
      FormatArg args = new FormatArg( pParams, messageString );

      this.formatHexValuesAsString( args );

      retString = MessageFormat.format(args.getErrorPattern().toString(), args.getErrorParms() );
    }catch ( java.lang.NullPointerException npe ){
    }catch ( MissingResourceException ex ){
    }

    return retString;
  }

  /**
   * Used for simple arguement replacement. returns the first character of the message
   */
  public char getArguementChar( String pKey )
  {
    String messageString = new String();
    char retChar = ' ';

    try{
      // A null key or missing entry gives ' '. An empty entry makes charAt throw
      // StringIndexOutOfBoundsException, which is not caught here.
      messageString = _errorResourceBundle.getString( pKey );
      retChar = messageString.charAt(0);
    }catch ( java.lang.NullPointerException npe ){
    }catch ( MissingResourceException ex ){
    }

    return retChar;
  }


  // this method gets rid of the id string pattern.  It starts at 0 and incrments.
  private String getRemoveIDString( String pFullString )
  {
    // Skips the first run of non-blanks, then the blanks after it. "1001  Value {0} low" becomes
    // "Value {0} low"; text with no blank becomes "".
    char[] array = pFullString.toCharArray();

    int i;
    for( i = 0; (i < pFullString.length()) && ( ( array[i] != ' ' ) && ( array[i] != '\t' ) ) ; i++ )//while is not a space (id)
    {
    }//on exit of this loop i is at the first space
    for( ; (i < pFullString.length()) && ( ( array[i] == ' ' ) || ( array[i] == '\t' ) ) ; i++ )//while are spaces find first string character
    {
    }//end of for return string
    String patternString = pFullString.substring( i );

    return patternString;
  }


  /**
   * @return void
   * @param pFormatArgs
   */
  private void formatHexValuesAsString( FormatArg pFormatArgs )
  {
    final int NOT_FOUND = -1;
    Object[] parms = pFormatArgs.getErrorParms();
    // Each pass deletes one ",hex", so the loop ends. The token is found by plain substring
    // search, so "hex" anywhere in the text counts.
    int iIndexofHexToken = 0;

    //  Check each value, could also check length of StringBuffer in the while loop.
    while( (iIndexofHexToken = pFormatArgs.getErrorPattern().indexOf( HEX_TOKEN )) != NOT_FOUND )
    {
      //get the index of the parms Object array.  The indexes for the parms well match
      // those found in the pattern.  Example {1,hex} is the second paramater in array index 1.
      int indexOfParamArgs = iIndexofHexToken-2; // -2 is {num,h backup those chars to find the number
      // Reads one digit only: "{1,hex}" gives index 1, while "{12,hex}" would read just 2.
      String paramArgIndex = pFormatArgs.getErrorPattern().substring( indexOfParamArgs, indexOfParamArgs + 1 );
      int argIndex = Integer.parseInt( paramArgIndex );

      Integer i = null;
      try{
        // Non-Integer or out-of-range parameters are left as they are. An Integer 255 becomes
        // "ff", and -1 becomes "ffffffff".
        i = (Integer)parms[ argIndex ];
        parms[ argIndex ] = Integer.toHexString( i.intValue() );//get the int value as hex
      }catch( Exception e ){
      }

      // remove the ",hex" part so that {?,hex} becomes {?}
      pFormatArgs.getErrorPattern().delete( iIndexofHexToken-1, iIndexofHexToken + 3 );
    }//the hex parameter objects are replaced by their hex string form
  }// end method




  /*****************************************************************
   *******************...... FormatArg      .......................
   *****************************************************************/
/**
 * A value object to encapsulate the Error Parameters and
 * Error pattern.
 */

 private class FormatArg
 {
   /**
    * Holds the caller's array itself, so the hex and Number conversions rewrite the pParams array
    * passed in.
    */
   private Object[] _parms;
   private StringBuffer _errorPattern;

   public FormatArg( Object[] pParms, String pErrorPattern )
   {
       _parms = pParms;
       _errorPattern = new StringBuffer( pErrorPattern );
   }

   public StringBuffer getErrorPattern()
   {
       return _errorPattern;
   }

   public Object[] getErrorParms()
   {
       return _parms;
   }
 }//end class


}//end class
