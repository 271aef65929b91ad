/*
 * Does the same resource lookup as the fixed-name manager, but the bundle base names and an
 * optional locale come from static setters. Those setters must run before the first instance()
 * call: the bundles load only in the constructor, the instance is created once, and later changes
 * do not reload them. When no locale is set, the JVM default locale chooses the bundle variants.
 */
package com.dravera.ie.common.resources;

import com.dravera.ie.common.logger.ILogger;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *  Manages the I18N and non-I18N resources via ResourceBundle
 */
public class PilzResourceManager implements IPilzResourceManager 
{
    protected static ResourceBundle _resI18N, _res;
    protected static IPilzResourceManager _manager;
    /**
     * Base names stay null until set; getBundle with a null name throws NullPointerException,
     * which createResources does not catch.
     */
    protected static String _strResI18N;
    protected static String _strRes;
    protected static Locale _locale;

    protected PilzResourceManager()
    {
        createResources();
    }
    
    public static IPilzResourceManager instance()
    {
        if( _manager == null )
        {
            _manager = new PilzResourceManager();
        }
        
        return _manager;
    }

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
        return res;
    }

    public String getResourceString( String resName)
    {
            return getResourceString ( resName , true );
    }
    
    public char getResourceChar( String resName, boolean I18N )
    {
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
        // Falls back to a space on a missing key; otherwise returns the first character of the
        // value.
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
            if( _locale == null )
            {
                _resI18N = ResourceBundle.getBundle(_strResI18N);
                _res = ResourceBundle.getBundle(_strRes);
            }
            else
            {
                
                _resI18N = ResourceBundle.getBundle(_strResI18N,_locale);
                _res = ResourceBundle.getBundle(_strRes,_locale);
            }
        } 
        catch (MissingResourceException ex) 
        {
            // A missing bundle is only printed; a field not yet assigned keeps its earlier value,
            // which is null on the first load.
            System.out.println(ex);
        }
    }
    
    public static void setI18ResourceLocation( String strResI18N )
    {
        _strResI18N = strResI18N;
    }
    
    public static void setNonI18ResourceLocation( String strRes )
    {
        _strRes = strRes;
    }
    public static void setLocale(Locale locale){
        _locale = locale;
    }
    public String getNonI18FileName(){
        // Returns the configured non-localized base name, or null if it was never set.
        return _strRes;
    }
}
