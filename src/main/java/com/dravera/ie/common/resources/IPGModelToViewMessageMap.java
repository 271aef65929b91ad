package com.dravera.ie.common.resources;

import java.util.Locale;

public interface IPGModelToViewMessageMap
{
  /**
   * Holds the single instance of the message map.
   */
  public static class SingleTon
  {
    private static IPGModelToViewMessageMap _soleInstance = null;

    /**
     * Created on the first call. get() is not synchronized, so concurrent first calls may each
     * create an instance.
     */
    public static IPGModelToViewMessageMap get()
    {
      if( _soleInstance == null )
      {
        _soleInstance = new PGModelToViewMessageMap();
      }
      return _soleInstance;
    }
  }

  /**
   * Throws Exception when pMessageID has no entry in the bundle.
   */
  public String getLocalizedMessage( long pMessageID, Object[] pParams ) throws Exception;

  /**
   * Used for simple arguement replacement.
   */
  public String getArguementMessage( String pKey, Object[] pParams );

  /**
   * returns the first character of the message
   */
  public char getArguementChar( String pKey );

  /**
   * This method simply calls the getLocalizedMessage( long pMessageID, Object[] pParams )
   * with the pParams as null and strips the id prefix. Any Exception is swallowed.
   */
  public String getLocalizedMessage( long pMessageID );

  /**
   * This method allows the locale to be set
   */
  public void setLocale( Locale pLocale );

}
