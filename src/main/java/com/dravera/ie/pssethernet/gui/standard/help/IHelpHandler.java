package com.dravera.ie.pssethernet.gui.standard.help;

/**
 * This interface defines four methods which must be implemented by classes wishing to provide help.
 */
public interface IHelpHandler {

    /**
     * The Help Tag for this object 
     *
     * @return (String) the help tag for this object
     */
    public String getHelpTag();

    /**
     * Sets the Tag used to key into the html file of help information
     *
     * @param helpTag the help tag to be set.
     */
    public void setHelpTag(String helpTag);


    /**
     *  Get location of context sensitive help file
     *
     * @return The name of the location of the help file (html directory)
     */
    public String getHelpLocation();
    

    /**
     * Method to set the location of the context sensitive help file
     *
     * @param helpLocation The name of the html directory
     */
    public void setHelpLocation(String helpLocation);

} // end of interface IHelpHandler
