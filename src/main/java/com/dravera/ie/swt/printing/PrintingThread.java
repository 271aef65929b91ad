/*
 * Runs one print job on its own thread. The constructor registers the printer with PrintManager
 * and starts the thread at once. run opens the job, creates a printer GC set to a Tahoma 10 font,
 * and builds the shared print book through the adapter only when the book is empty. It then prints
 * either every page or the dialog's page range, clears the book, ends the job, tells PrintManager
 * that printing has finished and disposes the font.
 */
package com.dravera.ie.swt.printing;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Display;

public class PrintingThread extends Thread {

    // The printer and the related font and printer data
    private Printer _printer;
    private Font _normalFont;
    private PrinterData _printerData;

    // The IPrintAdapter which handles the generation of pages which are
    // to be printed
    private IPrintAdapter _adapter;


    /**
     * All fields are assigned before start() is called, so run sees the printer, printer data and
     * adapter.
     */
    public PrintingThread(IPrintAdapter adapter, Printer printer){
    	
        // Assign the printing details
        _printer = printer;
        PrintManager.getInstance().setPrinter(printer);
        _printerData = printer.getPrinterData();
        _adapter = adapter;
        start(); // Start the thread
    }

    /**
     * The run method of the thread for printing
     */
    public void run() {
        // If the job cannot be started, printing is skipped and control goes straight to the final
        // endJob and finishedPrinting calls, with _normalFont still null.
        if (_printer.startJob("PSSEthernet")) {

            PrintManager.getInstance().setCurrentlyPrinting();
            System.out.println("JSmith - PrintingThread.java - run: create a GC");
            GC gc = new GC(_printer);
            setPageFonts(gc, _printer);
            
            _printer.setWarnings(true);

            // Get a handle on the print book
            PrintBook _book = PrintManager.getInstance().getPrintBook();

            // Build the pages if they have not already been built
            if(_book.getLength() == 0)
            {
            	// Pages already in the book are reused. The adapter only builds pages into an
            	// empty book.
            	_adapter.buildPages();
            }

            // Print the pages based on the printer data scope
            System.out.println("JSmith - PrintingThread.java - run: the book " + _book);
            switch (_printerData.scope) {
                case PrinterData.ALL_PAGES: 
                    System.out.println("All pages");
                    // Pages are indexed from 0 to len - 1. A page whose startPage call fails is
                    // skipped, not retried.
                    int len = _book.getLength();
				    System.out.println("JSmith - PrintingThread.java - run: length of the book:" + len);
				    for(int i = 0; i < len; i++)
				    {
						if (_printer.startPage())
                		{
	                		PrintablePage page = _book.getPage(i);
                		
	                		page.print(gc);
	                		
	                		_printer.endPage();
		                }			
				    }
				   
				   
				   _printer.endJob();
				   gc.dispose();
				   // Emptying the book here makes the next job call buildPages again.
				   PrintManager.getInstance().getPrintBook().removeAll();
				   System.out.println("JSmith - PrintingThread.java - run: dispose a GC");
                   _printer.endPage();
				   break;
				   
                case PrinterData.PAGE_RANGE:
                    System.out.println("RANGE");
				    int start = _printerData.startPage;
				    // The dialog's page numbers are 1-based, hence getPage(i - 1). The end is
				    // capped at the book length, so a range of 2 to 10 on a 4-page book prints
				    // indices 1 to 3.
				    int end = Math.min(_printerData.endPage, _book.getLength());
				     
				    for(int i = start; i <= end; i++)
				    {
				    	if (_printer.startPage())
                		{
                		PrintablePage page = _book.getPage(i-1);
                		page.print(gc);
                		_printer.endPage();
                		}	
				    }
				    
				  _printer.endJob();      
                  gc.dispose();
                  PrintManager.getInstance().getPrintBook().removeAll();
                  System.out.println("JSmith - PrintingThread.java - run: dispose a GC");  
                  _printer.endPage();            			
    				
               break;
    				
    			default:
            }
        }
        _printer.endJob();
        // This runs whether or not the job started, so PrintManager always leaves the printing
        // state.
        PrintManager.getInstance().finishedPrinting();
        // The font only exists if the job was started
        if (_normalFont != null) {
            _normalFont.dispose();
        }
    }

    /**
     * The first Font belongs to the display. Its name, height and style are copied into a second
     * Font on the printer device, so the text is measured at printer resolution.
     */
    private void setPageFonts(GC gc, Printer printer) {
        _normalFont =
            new Font(
                Display.getCurrent(),
                "Tahoma",
                10,
                SWT.NORMAL);
        FontData fontData = _normalFont.getFontData()[0];
        _normalFont =
            new Font(
                printer,
                fontData.getName(),
                fontData.getHeight(),
                fontData.getStyle());
                
        gc.setFont(_normalFont);
        System.out.println("jsmith - PrintingThread.java - setPageFonts: " + _normalFont);
    }
}
