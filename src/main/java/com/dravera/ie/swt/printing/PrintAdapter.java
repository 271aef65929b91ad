/*
 * Prints a single test page when a selection event fires. It opens a print dialog, builds a
 * Printer from the returned data, and draws an image, rectangles, text and a filled box on one
 * page. getPrintRegion turns the point-based margin into a pixel rectangle inside the printer's
 * client area. widgetSelected converts that rectangle to millimetres so it can draw through a
 * ScaledGraphics in millimetre units. The margin field is shared state read by getPrintRegion, so
 * setPrintMargin only affects prints started after it is called.
 */
package com.dravera.ie.swt.printing;

import java.awt.Insets;

import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.ScaledGraphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.printing.PilzPrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Shell;

/**
 * A SelectionAdapter that can be used to handle print commands.
 * This is just an example of how to print in SWT.
 *
 */
public class PrintAdapter extends SelectionAdapter {

        private Shell _shell;
        /**
         * Margin in points (1/72 inch) on each side; the constructor replaces this zero default
         * with 50 on every side, about 0.69 inch.
         */
        private Insets printMargin = new Insets(0,0,0,0);

        /**
         * Create a Print adapter.  The argument shell is used as the parent
         * of the print dialog.
         *
         * @param shell the parent shell of the print dialog
         */
        public PrintAdapter(Shell shell) {
                _shell = shell;
                setPrintMargin(new Insets(50,50,50,50));
        }
       

        /**
         * Return the printable region of this printer in printer pixels,
         * inset by the print margin, which is given in points (1/72 inch).
         *
         * @param printer the printer to compute the region for
         * @return the print region in printer pixels
         */
        public Rectangle getPrintRegion(Printer printer) {
                // The trim of an empty rectangle gives the unprintable edge: x and y offset to the
                // left and top, and width and height the total, so width + x is what lies on the
                // right and height + y on the bottom.
                org.eclipse.swt.graphics.Rectangle trimmings = printer.computeTrim(0,0,0,0);
                org.eclipse.swt.graphics.Rectangle clientArea = printer.getClientArea();
                Point dpi = printer.getDPI();
                // Example: at 600 dpi a 50-point left margin is 50*600/72 = 416 pixels after
                // integer division; with trimmings.x of -60 and clientArea.x of 0, rect.x =
                // max(356, 0) = 356, and a margin smaller than the trim is raised to the client
                // edge by the max.
                Rectangle rect = new Rectangle(0,0,0,0);
//              account for printable area being smaller or larger than trimmings
                rect.x = Math.max(printMargin.left*dpi.x/72 + trimmings.x, clientArea.x);
                rect.y = Math.max(printMargin.top*dpi.y/72 + trimmings.y, clientArea.y);
                // The right margin is taken off only where it exceeds the right-side trim; e.g.
                // 416 pixels of margin against a trim of 120 + (-60) = 60 removes 356 pixels from
                // the right of the client area, and the bottom edge below follows the same rule.
                rect.width =
                        clientArea.x+clientArea.width-rect.x-
                        Math.max(0,printMargin.right*dpi.x/72 - (trimmings.width + trimmings.x));
                rect.height =
                        clientArea.y+clientArea.height-rect.y-
                        Math.max(0,printMargin.bottom*dpi.y/72 - (trimmings.height + trimmings.y));
                return rect;
        }      
       
        public void setPrintMargin(Insets margin){
                printMargin = margin;
        }
       
        /**
         * Prints one page per selection: dialog, job, page, then disposal of everything created on
         * the printer.
         */
        public void widgetSelected(SelectionEvent e) {
            super.widgetSelected(e);   
           
                PilzPrintDialog dialog = new PilzPrintDialog(_shell);
               
                PrinterData data = dialog.open();

                if (data!=null) {
                        Printer printer = new Printer(data);
                       
                        // Created on the printer device so it can be drawn into the printer's GC.
                        Image myImage = new Image(printer,
                                        "C:/Artwork/Acme more than automation.bmp");
                       
                        // If the job fails to start, nothing is drawn, but the printer is still
                        // disposed below.
                        if (printer.startJob("Test Print")) {
                               
                                GC gc = new GC(printer);
                                SWTGraphics g = new SWTGraphics(gc);
                               
                                // ScaledGraphics multiplies the coordinates it is given by its
                                // scale before passing them on, so drawing through swtGC can use
                                // millimetres.
                                ScaledGraphics swtGC = new ScaledGraphics(g);
                               
                                Rectangle printRect = getPrintRegion(printer);
                               
                                // printer dots per millimetre
                                double scale = printer.getDPI().x / 25.4;
                               
                                System.out.println("<PrintAdapter.java> : <widgetSelected> : <JDoe :>");
                                System.out.println(scale);
                               
                                // Dividing by dots per millimetre converts the pixel region to
                                // millimetres; at 600 dpi the scale is 600/25.4 ≈ 23.62, so an x
                                // of 356 pixels becomes (int)15.07 = 15, and truncation can shift
                                // the region by up to just under a millimetre.
                                Rectangle bounds = new Rectangle(
                                                (int)(printRect.x/scale),
                                                (int)(printRect.y/scale),
                                                (int)(printRect.width/scale),
                                                (int)(printRect.height/scale));
                               
                                // Set before any drawing so bounds and every later swtGC
                                // coordinate map back to pixels, e.g. 15 mm * 23.62 ≈ 354 pixels.
                                swtGC.scale(scale);
                                System.out.println("<PrintAdapter.java> : <widgetSelected> : <JDoe :>");
                                System.out.println(bounds);
                                // The clip is in the same millimetre units, so scaled drawing
                                // outside the margin region is cut off.
                                swtGC.setClip(bounds);
                                printer.setWarnings(true);
                                if (printer.startPage()) {
                                        swtGC.drawImage(myImage, 30 + bounds.x, 0 + bounds.y);
                                        swtGC.drawRectangle(bounds);
                                       
                                        // Drawn on the raw GC, so 130,130 are printer pixels
                                        // unaffected by the scale; DRAW_DELIMITER turns the
                                        // newlines into line breaks, and DRAW_TRANSPARENT leaves
                                        // the background unpainted.
                                        gc.drawText("A Big Big win for the PCF\n\nSWT kicks swings ass!!!!", 130,130,SWT.DRAW_TRANSPARENT | SWT.DRAW_DELIMITER);
                                       
                                        swtGC.drawRectangle(300 + bounds.x, 400 + bounds.y, 1200, 1000);
                                       
                                        swtGC.setBackgroundColor(_shell.getDisplay().getSystemColor(SWT.COLOR_RED));
                                        swtGC.setForegroundColor(_shell.getDisplay().getSystemColor(SWT.COLOR_BLUE));
                                       
                                        // The fill uses the background color set above (red); its
                                        // millimetre coordinates count from the page origin, not
                                        // from bounds.
                                        swtGC.fillRectangle(15,30,170,50);
                                       
                                        printer.endPage();
                                }
                               
                                // The ScaledGraphics wrapper is disposed before the GC it draws
                                // on.
                                printer.endJob();
                                swtGC.dispose();
                                gc.dispose();
                                myImage.dispose();
                        }

                        // Runs whether or not the job started.
                        printer.dispose();
                }
        }
}
