package com.dravera.ie.swt.printing;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainFrame;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * <p>Title: PrintManager</p>
 * <p>Description: A universal print class. Pass it an IPrintAdapter object and it takes care of all the printing stuff. Optionally allows the print preview window to popup.</p>  
 *
 */
public class PrintManager {

    private static PrintManager _manager = null;
    protected int _printableX;
    protected int _printableY;
    protected int _maxX; // dpi,  to fit preview in the window
	protected Point _printerDPI;
    protected Point _screenDPI;
	protected GC _printerGC;
    protected int _screenHeight;
    protected int _screenWidth;
	protected PrintBook _book;  // the book for printing
    protected Printer _printer;
    protected PrintPreview _preview; // the preview that pops up
    protected int _numPages; // the total number of pages for printing
    private boolean _isPreview; // true if the user has chosen to see a print preview
    protected boolean _previewClosedAndCurrentlyPrinting = false;
	private boolean _isCurrentlyPrinting;

    // Passing the DMORIENT_PORTRAIT value to PrintManager.setOrientation( ) selects
    // portrait mode.
    public static final short DM_ORIENTATION = 1;
    public static final short DM_PAPERSIZE = 2;
    public static final short DMORIENT_PORTRAIT = 1;
    public static final short DMORIENT_LANDSCAPE = 2;
    public static final short DMPAPER_LETTER = 1;  // Letter 8 1/2 x 11 in.
    public static final short DMPAPER_A3 = 8;  // A3 297 x 420 mm
    public static final short DMPAPER_A4 = 9;  // A4 210 x 297 mm
	protected short _orientation = DMORIENT_PORTRAIT;
	protected short _paper = DMPAPER_A4;

    // The size of the A4 paper at screen resolution
	private double _A4PixelWidthOnScreen;
	private double _A4PixelHeightOnScreen;
	// The size of the A3 paper at screen resolution
	private double _A3PixelWidthOnScreen;
	private double _A3PixelHeightOnScreen;
	// The size of the Letter paper at screen resolution
	private double _letterPixelWidthOnScreen;
	private double _letterPixelHeightOnScreen;


    // The size of an A4 sheet in inches.
    public static final double A4_WIDTH_IN_INCHES = 8.267716535433072; // 21 cm
   	public static final double A4_HEIGHT_IN_INCHES = 11.692913385826772; // 29.7cm
    // Maximum number of lines on an A4 page.
   	public static final int MAX_LINES_ON_A4_PORTRAIT = 52;
   	public static final int MAX_LINES_ON_A4_LANDSCAPE = 31; 
		
   	// The size of an A3 sheet in inches.
   	public static final double A3_WIDTH_IN_INCHES = 11.692913385826772; // 29.7cm
   	public static final double A3_HEIGHT_IN_INCHES = 16.535433070866144; // 42cm
    // Maximum number of lines on an A3 page.
   	public static final int MAX_LINES_ON_A3_PORTRAIT = 81;
   	public static final int MAX_LINES_ON_A3_LANDSCAPE = 52; 	

       	
   	// The size of a Letter sheet in inches.
   	public static final double LETTER_WIDTH_IN_INCHES = 8.5; 
   	public static final double LETTER_HEIGHT_IN_INCHES = 11; 
    // Maximum number of lines on a Letter page.
   	public static final int MAX_LINES_ON_LETTER_PORTRAIT = 48;
   	public static final int MAX_LINES_ON_LETTER_LANDSCAPE = 33; 


	// The font used to print my tidy tree view
	private static final Font _printFont = new Font(Display.getCurrent(), "Tahoma", 10, SWT.NORMAL);
	private static final Font _printFontBold = new Font(Display.getCurrent(), "Tahoma", 10, SWT.BOLD);
    private static String _projectPath = "";
	 
	/** The only constructor, it sets up the printer details.
	 */
	protected PrintManager() {	
		this.setUpPrinterInformation();		
	    _book = new PrintBook();
	    System.out.println("KVance - PrintManager.java - PrintManager: The display" +MainFrame.getInstance().getShell().getDisplay());
	    if (_printer != null) MainFrame.getInstance().getShell().getDisplay().syncExec(new InitialiseThread());	    
	} 	       
	
	/** The method which activates the PrintManager. It builds the pages on a separate thread and
	 *  optionally displays a print preview.
	 * @param adapter - the printable subject. This will be integrated into a book so DO NOT pass in any 
	 * dynamic data.
	 * @param isPreview - true to show the print preview
	 * @return false if there is no printer (the warning has been shown)
	 */
	 public boolean preview(IPrintAdapter adapter, boolean isPreview){
        System.out.println("KVance - PrintManager.java - preview: preview");
	 	if (_printer == null) {
	 		_manager = null; // look for a printer again next time
	 		return false;
	 	}
	 	_isPreview = isPreview;
	 	_previewClosedAndCurrentlyPrinting = false;
	 	PrinterThread thread = new PrinterThread(this, adapter);
	 	thread.start();
	 	return true;
	 }
 
	public static PrintManager getInstance() {
		if(_manager == null) {
			_manager = new PrintManager();
		}
		return _manager;
	}
	
	/** Sets up the printer, its printable area and a GC for printing. Shows a warning if no
     * printer is available.
	 */
	protected void setUpPrinterInformation() {
		// Create the default printer
		try {
            _printer = new Printer();
		}
		catch (SWTError e) {
		    MessageBox msgDialog = new MessageBox(MainFrame.getInstance().getShell(),SWT.ICON_WARNING | SWT.OK);
		    msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_NO_PRINTER"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
			msgDialog.open();
			return;
		}
		_printer.getClientArea();		   
		_printerDPI = _printer.getDPI();		
		Rectangle margins = _printer.computeTrim(0,0,0,0);			
		_printableX = _printerDPI.x + margins.x;
		_printableY = _printerDPI.y + margins.y;
		_maxX = (int) (_screenWidth - ( margins.width / 1.5));
		    
		_printerGC = new GC(new Image(_printer, 1, 1)); // GTK: a GC on the printer itself only exists within a job
		
	}
	
	/**
	 * Get the number of dots per inch in the X axis
	 * of printable area.  This is the x DPI setting
	 * minus any unprintable border around the paper.
	 * 
	 * Note that there may be additional abouts to add on
	 * to get to the very edge of the page due to the fact that there is
	 * usually an non printable border around the edges of the
	 * printable area.  Use with caution
	 */
	public int getPrintableX()
	{
		return _printableX;
	}
	
	/**
	 * Get the number of dots per inch in the Y axis
	 * of printable area.  This is the y DPI setting
	 * minus any unprintable border around the paper.
	 * 
	 * Note that there may be additional abouts to add on
	 * to get to the very edge of the page due to the fact that there is
	 * usually an non printable border around the edges of the
	 * printable area.  Use with caution
	 */
	public int getPrintableY()
	{
		return _printableY;		
	}
		
	/**
	 * Get the Dots per inch setting of the currently installed
	 * printer
	 */
	public Point getDPI()
	{
		return _printerDPI;
	} 
    
	/**
	 * Gets the width of the printable page on screen.
	 */
    public int getScreenPaperWidth()
    {
        return _screenWidth;
    }
    /**
	 * Gets the height of the printable page on screen.
	 */
    public int getScreenPaperHeight()
    {
        return _screenHeight;
    }
 
    
    /**
	 * Access the printer object which is used for printing. 
	 */
	public Printer getPrinter()
	{
		return _printer;
	}
	/**
	 * Gets the maximum x value to fit on the print preview.
	 */
	public int getMaxX() {
		return _maxX;
	}
	/** Get the number of the pages that will be printed.
	 */
	public int getPageCount() {
		return _numPages;
	}	
	/** Get the book in which all the pages are kept.
	 */
	public PrintBook getPrintBook() {
		if(_book == null) {
			_book = new PrintBook();
		}
		return _book;
	}

	/** A separate printing preview thread, this is used so the preview can popup from any thread.
	 * @ param adapter - the data to be printed.
	 * 
	 */
	public static class PrinterThread extends Thread
	{
		IPrintAdapter _adapter;
		private final PrintManager manager;

		public PrinterThread(PrintManager manager, IPrintAdapter adapter)
        {			
			this.manager = manager;
			_adapter = adapter;			
		}

		public void run()
        {
			// Create my print book	
            System.out.println("KVance - PrintManager.java - run: building the pages");
            PrintManager.getInstance().getPrintBook().removeAll();
			_adapter.buildPages(); // asked the IPrintAdapter to build the pages
			manager._numPages = manager._book.getLength();
			if(manager._isPreview)
			{
			    System.out.println("KVance - PrintManager.java - run: " +MainFrame.getInstance().getShell().getDisplay());			    
			    MainFrame.getInstance().getShell().getDisplay().asyncExec(manager.new PopOnThread());			    
			}
		}		
	}
	
	public class InitialiseThread implements Runnable
	 {
	    public void run()
	    {	       
	        Rectangle bounds = _printer.getClientArea();
	        Point pnt =  org.eclipse.swt.widgets.Display.getCurrent().getDPI();
	        _screenDPI = pnt;
	        
	        _A4PixelWidthOnScreen = A4_WIDTH_IN_INCHES  * pnt.x ;
	        _A4PixelHeightOnScreen = A4_HEIGHT_IN_INCHES * pnt.y ;
	        
	        _A3PixelWidthOnScreen = A3_WIDTH_IN_INCHES  * pnt.x ;
	        _A3PixelHeightOnScreen = A3_HEIGHT_IN_INCHES * pnt.y ;
	        
	        _letterPixelWidthOnScreen = LETTER_WIDTH_IN_INCHES  * pnt.x ;
	        _letterPixelHeightOnScreen = LETTER_HEIGHT_IN_INCHES * pnt.y ;
	        
	        _screenWidth = (bounds.width * pnt.x) / _printableX;  
	        _screenHeight = (bounds.height * pnt.y) / _printableY;
	        _maxX = (int) (_screenWidth - ( _printer.computeTrim(0,0,0,0).width / 1.5));
	    }
	 }
	
	public class PopOnThread implements Runnable
	 {
	    public void run()
	    { 
            _preview = new PrintPreview(MainFrame.getInstance().getShell());
            _preview.setCurrentPage(getPrintBook().getPage(0));
            _preview.open();
	    }
	 }
	
	
	public short getOrientation() {		
		return _orientation;
	}

	public short getPaper() {
		return _paper;
	}

	/**
	 * @param orientation
	 */
	public void setOrientation(short orientation) {
		_orientation = orientation;
	}

	/**
	 * @param paper
	 */
	public void setPaper(short paper) {
		_paper = paper;
		if (_printer != null) _printer.getPrinterData();
	}

	public double getA3PixelHeightOnScreen() {
		return _A3PixelHeightOnScreen;
	}

	public double getA3PixelWidthOnScreen() {
		return _A3PixelWidthOnScreen;
	}
	
	public double getA4PixelHeightOnScreen() {
		return _A4PixelHeightOnScreen;
	}

	public double getA4PixelWidthOnScreen() {
		return _A4PixelWidthOnScreen;
	}
	
	public double getLetterPixelHeightOnScreen() {
		return _letterPixelHeightOnScreen;
	}

	public double getLetterPixelWidthOnScreen() {
		return _letterPixelWidthOnScreen;
	}
    
	public Point getScreenDPI() {
		return _screenDPI;
	}
    
	public static Font getPrintFont() {
		return _printFont;
	}
	public static Font getPrintFontBold() {
		return _printFontBold;
	}

	public static String getProjectPath() {
		return _projectPath;
	}
    
	/**
	 * @param projectPath
	 */
	public static void setProjectPath(String projectPath) {
		_projectPath = projectPath;
	}  
	
	public GC getPrinterGC() {
		return _printerGC;
	}
	
	public void cleanUp(){
	}

	public void setPrinter(Printer printer) {
		_printer = printer;
	}
	
	
	
	public void setCurrentlyPrinting() {
		this._isCurrentlyPrinting = true;
		MainFrame.getInstance().getShell().getDisplay().syncExec( new PrintingOn() );
	}

	public class PrintingOn implements Runnable
	 {
	    public void run()
	    { 
            PilzStateManager.getSoleInstance().getState( "PRINTING" ).setState(true);
	    }
	 }
	
	
	public void finishedPrinting() {
		this._isCurrentlyPrinting = false;
        MainFrame.getInstance().getShell().getDisplay().syncExec( new PrintingOff() );
	}

	public class PrintingOff implements Runnable
	 {
	    public void run()
	    { 
            PilzStateManager.getSoleInstance().getState( "PRINTING" ).setState(false);
  	        if ( _previewClosedAndCurrentlyPrinting )
  	        {   // this will delete the data from the book if the preview was already closed
  	            // rather than try to delete whilst the printer is using it
  	            PrintManager.getInstance().getPrintBook().removeAll();	
  	            _previewClosedAndCurrentlyPrinting = false;
  	        }
                
            if ( _preview != null )
                _preview.printFinished();          
	    }
	 }

	
	/**
	 * 
	 * @return true if the print preview window has been closed and printing is still being performed.
	 */
	public boolean isPreviewClosedAndCurrentlyPrinting() {
		return _previewClosedAndCurrentlyPrinting;
	}

	/**
	 * 
	 * @param previewClosedAndCurrentlyPrinting set this to true if print preview closed and printing continues
	 */
	public void setPreviewClosedAndCurrentlyPrinting(boolean previewClosedAndCurrentlyPrinting) {
		this._previewClosedAndCurrentlyPrinting = previewClosedAndCurrentlyPrinting;
	}

	/**
	 * @return true if a job is currently being printed.
	 */
    public boolean isCurrentlyPrinting()
    {
        return this._isCurrentlyPrinting;
    }

}
