/*
 * Serves string and character resources from two fixed bundles, one localized and one not, through
 * a single instance that instance() creates on its first call. The constructor loads both bundles
 * into static fields shared by every instance; a failed load is only printed and leaves a field
 * null. Lookups log a missing key at level 4 and return a fallback value instead of throwing.
 */
package com.dravera.ie.common.resources;

import com.dravera.ie.common.logger.ILogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *  Manages the I18N and non-I18N resources via ResourceBundle
 */
public class PCFResourceManager implements IPilzResourceManager 
{
    protected static ResourceBundle _resI18N, _res;
    protected static IPilzResourceManager _manager;
    protected static String _strResI18N = "com.dravera.ie.common.resources.PilzI18NResources";
    protected static String _strRes = "com.dravera.ie.common.resources.PilzNonI18NResources";

    /**
     * Protected so that callers go through instance(); each construction reloads both static
     * bundles.
     */
    protected PCFResourceManager()
    {
        createResources();
    }
    
    public static IPilzResourceManager instance()
    {
        if( _manager == null )
        {
            _manager = new PCFResourceManager();
        }
        
        return _manager;
    }

   /**
   *Get a String from the Resource manager 
   *
   *@param resName -- Name of the resource
   *@param I18N if appl. 
   *@return String -- value of string
   */
    public String getResourceString( String resName, boolean I18N )
    {
        String res = null;
        try 
        {
            if ( I18N )
            {
                res = _resI18N.getString( resName );
            } 
            else 
            {
                res = _res.getString( resName );
            }
        } 
        catch( MissingResourceException ex ) 
        {
            ILogger.Singleton.getInstance().log(4,"Missing Resource Exception "+resName); 
        }
        // Null when the key is missing, so callers must check the result before using it.
        return res;
    }

    public String getResourceString( String resName)
    {
            // Defaults to the localized bundle.
            return getResourceString ( resName , true );
    }
    
    public char getResourceChar( String resName, boolean I18N )
    {
        // A missing key yields a space; otherwise only the first character of the stored value is
        // returned.
        char res = ' ';
        try 
        {
            if ( I18N )
            {
                res = _resI18N.getString( resName ).charAt( 0 );            
            }
            else 
            {
                res = _res.getString( resName ).charAt( 0 );
            }
        } 
        catch( MissingResourceException ex ) 
        {
            ILogger.Singleton.getInstance().log(4,"Missing Resource Exception "+resName); 
        }
        return res;
    }  

    public char getResourceChar( String resName)
    {
        return getResourceChar ( resName , true );
    }


  /**
     * Initialize the ResourceBundles.
     */
    protected void createResources()
    {
        try 
        {
            _resI18N = ResourceBundle.getBundle(_strResI18N);
            _res = ResourceBundle.getBundle(_strRes);
        } 
        catch (MissingResourceException ex) 
        {
            System.out.println(ex);
        }
    }
    
    public String getNonI18FileName(){
        // No file name is kept for these fixed bundles, so this always returns null.
        return null;
    }
}
