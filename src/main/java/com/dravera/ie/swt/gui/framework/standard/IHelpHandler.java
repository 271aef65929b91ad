package com.dravera.ie.swt.gui.framework.standard;

/**
 * Help metadata for a control: a tag and a location, both read when the help window is opened.
 * Implementations decide whether the stored value is the raw argument or something resolved from
 * it.
 */
public interface IHelpHandler {
/**********************************************************************
 * public getHelpTag
 * 
 * This function returns the help tag associated with this control.
 **********************************************************************/
   public String getHelpTag();
/**********************************************************************
 * public setHelpTag
 * 
 * This function sets the help tag for this control.
 **********************************************************************/
   public void   setHelpTag(String helpTag);
/**********************************************************************
 * public getHelpLocation
 * 
 * This function returns the help location associated with this
 * control.
 **********************************************************************/
   public String getHelpLocation();
/**********************************************************************
 * public setHelpLocation
 * 
 * This function sets the help location for this control.
 **********************************************************************/
   public void   setHelpLocation(String helpLocation);
}
