package com.dravera.ie.common.resources;

/**
 * Interface for a resource manager. All resource managers need to adhere
 * to this interface. 
 */
public interface IPilzResourceManager 
{
    /**
     * In both implementations, true reads the localized bundle and false reads the non-localized
     * one.
     */
    public String getResourceString( String resName, boolean I18N );
    /**
     * The single-argument forms read the localized bundle.
     */
    public String getResourceString( String resName );
    public char getResourceChar( String resName, boolean I18N );
    public char getResourceChar( String resName );
    public String getNonI18FileName()  ;
}
