/*
 * Turns a numeric message ID into display text from a resource bundle that is loaded once, when
 * the class initializes. When parameters are given, getLocalizedMessage strips the leading token
 * of the stored text. It then converts the Integer argument behind each hex-marked placeholder to
 * a hexadecimal string, removes the marker and passes the result to MessageFormat. FormatArg
 * carries the pattern buffer and the parameter array through these steps, which edit both in
 * place.
 */
package com.dravera.ie.common.resources;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *   Maps message IDs to localized error messages from a ResourceBundle
 */
class ModelToViewMessageMap implements IModelToViewMessageMap
{
    private static final String HEX_TOKEN = "hex";
    private static final int HEX_TOKEN_LEN = HEX_TOKEN.length();
    private static ResourceBundle _errorResourceBundle = ResourceBundle.getBundle("com.dravera.ie.iec.gui.common.resources.PGI18NErrors");

    /**
     * Demo: formats one ID with one Integer argument and prints the text, or null if the lookup
     * threw.
     */
    public static void main(String[] args) 
    {
        ModelToViewMessageMap map = new ModelToViewMessageMap ();
        Object[] parms = { new Integer(50) };
        int id = 939569160;
        String message = null;
        try{
            message = map.getLocalizedMessage( id, parms );
        }catch(Exception ex){
            ex.printStackTrace();
        }
        System.out.println("The output is "+message);
        
    }
    public ModelToViewMessageMap ()
    {
    }
    /**
     * Get the localized message.
     *
     *@param pMessageID ID of the message
     *@param pParams array of parameters 
     *@exception ExceptionErrorDescriptionNotFound
     *@return String -- the message
     */
    public String  getLocalizedMessage(long pMessageID,  Object[] pParams) 
                                 throws ExceptionErrorDescriptionNotFound
    {
        String messageString = new String();
        
        try
        {
            messageString = _errorResourceBundle.getString( Long.toString( pMessageID ) );
        }
        catch( MissingResourceException ex)
        {
            throw new ExceptionErrorDescriptionNotFound("Unable to find error description for code "+pMessageID);
        }
        String retString = messageString;
        // Without parameters the stored text is returned whole, with its leading token, and
        // MessageFormat is not applied.
        if( pParams != null)
        {
            FormatArg args = new FormatArg(pParams, getRemoveIDString(messageString) );
            formatHexValuesAsString( args );
            retString = MessageFormat.format( args.getErrorPattern().toString(), args.getErrorParms() );
        }
        return retString;
    }

/**
 * Helper method that removes the ID from the properties value 
 *@param pFullString -- check for id in the string
 *@return String -- the string without the ID
 */
private String getRemoveIDString(String pFullString )
{
    char[] array = pFullString.toCharArray();
    int i;
    // Skips the first run of non-blank characters and then the blanks after it, so "E12  Disk
    // full" yields "Disk full".
    for (  i=0; i < pFullString.length() && array[i] != ' '  && array[i] != '\t'; i++ ) ;
    for (; i< pFullString.length() && (array[i] == ' ' || array[i] == '\t'); i++ ) ;
    String patternString = pFullString.substring(i);
    return patternString;
}
/**
 * extract position where format %hex is found and converts the operand to a 
 * string of hex symbols.
 * @param pFormatArgs the arguments
 */
private void formatHexValuesAsString( FormatArg pFormatArgs )
{
    final int NOT_FOUND = -1;
    Object[] parms = pFormatArgs.getErrorParms();
    int iIndexofHexToken = 0;
    
    for( iIndexofHexToken = pFormatArgs.getErrorPattern().indexOf( HEX_TOKEN );
         iIndexofHexToken != NOT_FOUND;
         iIndexofHexToken = pFormatArgs.getErrorPattern().indexOf( HEX_TOKEN ) )
    {
        // Reads the one character two places before "hex" as the argument index: in "{0,hex}" the
        // token starts at 3, so index 1 gives '0'.
        int indexOfParamArgs = iIndexofHexToken - 2;
        String paramArgIndex = pFormatArgs.getErrorPattern().substring( indexOfParamArgs, indexOfParamArgs+1 );
        int argIndex = Integer.parseInt(paramArgIndex);
        
        try
        {
            // Overwrites the element in the caller's array, e.g. Integer 255 becomes "ff"; a
            // non-Integer argument is only printed and left as it is.
            int intRepersentation = (Integer)parms[argIndex];
            parms[argIndex] = Integer.toHexString(intRepersentation);            
        }
        catch(Exception e)
        {
            System.out.println("Exception in ModelToViewMessageMap");
            System.out.println(e.getMessage());
        }
        // Deletes the four characters ",hex", turning "{0,hex}" into "{0}", so the next indexOf
        // moves on to the following marker.
        pFormatArgs.getErrorPattern().delete(iIndexofHexToken-1,iIndexofHexToken+3);
    }
}
private class FormatArg
{
    private Object[] _parms;
    private StringBuffer _errorPattern;
    public FormatArg(Object[] pParms, String pErrorPattern)
    {
        _parms = pParms;
        _errorPattern = new StringBuffer(pErrorPattern);
    }
    public StringBuffer getErrorPattern()
    {
        return _errorPattern;
    }
    public Object[] getErrorParms()
    {
        return _parms;
    }
}
 }
