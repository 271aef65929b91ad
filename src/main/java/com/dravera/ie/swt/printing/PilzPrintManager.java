package com.dravera.ie.swt.printing;

/**
 * This is a Singleton Class which maintains the values of the
 * page orientation and the paper type that will be used to print.
 * 
 */
public class PilzPrintManager {
    
    /**
     * The sole instance of the singleton.
     */
    static private PilzPrintManager _manager = null;
    
    /**Flag that can be set for <code>DEVMODE</code>
     * members containing the orientation of the page.
     *
     */
    public static final short DM_ORIENTATION = 0x00000001;
    
    /**Flag that can be set for <code>DEVMODE</code>
     * members containing the paper size for the page.
     *
     */
    public static final short DM_PAPERSIZE = 0x00000002;
    
    /**
     * The page is printed in portrait orientation.
     */
    public static final short DMORIENT_PORTRAIT  = 1;
    
    /**The page is printed in landscape orientation.
     *
     */
    public static final short DMORIENT_LANDSCAPE = 2;
    
    /**Paper is U.S. Letter.
     *
     */
    public static final short DMPAPER_LETTER     = 1;
    
     /**Paper is A3 297 by 420 mm.
     *
     */
    public static final short DMPAPER_A3     = 8;
    
     /**Paper is A4 210 by 297 mm.
     *
     */
    public static final short DMPAPER_A4     = 9;
    
    /**
     * Holds the information regarding the orientation of the printed page.
     */
    protected short _orientation = DMORIENT_PORTRAIT;
    
    /**
     * The information for the paper type to print with.
     */
    protected short _paper  = DMPAPER_A4;
    
    /**
     * Hidden constructor as this is a singleton.
     */
    private PilzPrintManager()
    {
    }

    /**
     * Get the sole instance of this class.
     */
     static public PilzPrintManager getInstance()
     {    //create the instance on first use
          // The instance is created lazily on first use with no locking. The page setup dialog and
          // every other caller share it, so settings last from one dialog to the next.
          if(  _manager == null )
             _manager = new PilzPrintManager();
          return _manager;
     }
     
     /**
     * Get the orientation of the printed document.<br>
     * The orientation can be either portrait or landscape.
     */
    public short getOrientation()
    {
        return _orientation;
    }
     
    /**
     * Get the paper type with which the document will be printed.
     */
    public short getPaper()
    {
        return _paper;
    }
     
    /**
     * No range check is made. Any value other than DMORIENT_PORTRAIT shows as landscape in the
     * page setup dialog.
     */
    public void setOrientation(short orientation)
    {
        _orientation = orientation;
    }
    
    /**
     * Paper and orientation are both shorts with overlapping values: DMPAPER_LETTER and
     * DMORIENT_PORTRAIT are both 1. Swapping the two setters therefore compiles without any error.
     * Paper values other than the three constants show as A4 in the page setup dialog.
     */
    public void setPaper(short paper)
    {
        _paper = paper;
    }
     
}
