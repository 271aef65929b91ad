/*
 * Draws a page frame and a two-row footer table with the project name and path, date and time, and
 * page numbering, for both preview and printing. The Graphics overload works in screen pixels from
 * the print manager's on-screen paper sizes, while the GC overload scales the printer's DPI by a
 * per-paper factor; both pick the size from the print manager's orientation and paper codes. Each
 * also works out how many text lines fit above the footer and passes that to setMaxLines. The
 * footer path is shortened by wordWrap, which shares the static _location and _verLine2Y fields
 * with the print methods, so those must be set before it runs.
 */
package com.dravera.ie.swt.printing;

import com.dravera.ie.common.resources.PilzResourceManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.eclipse.draw2d.Graphics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.widgets.Display;

public class EthernetPage extends PrintablePage
{
	private static int _lineHeight;
	private static double _bottomMargin;
	/**
	 * Width of the framed area in pixels, which is the page width minus both margins; being
	 * static, every instance sees the value from the last print call.
	 */
	private static double _rightMargin;
	private static int _pageNumber;
	private static StringBuffer wordBuffer;
	private static StringBuffer _wordBuffer;
	private static Object _line;
	/**
	 * Running x position for wordWrap; each print method resets it to the start of the path cell
	 * before calling wordWrap, which then advances it character by character.
	 */
	private static int _location;
	/**
	 * X of the second vertical footer divider; wordWrap stops the path once _location reaches it,
	 * so a print method must set it before wordWrap runs.
	 */
	private static int _verLine2Y;

	
	//The space between two text characters
	public static final int SPACE_BETWEEN_CHARS = 1;

	
	public EthernetPage()
	{
		// The content gets this page so its line counting can compare against this page's max
		// lines and set the end-of-page flag.
		_content = new Content(this);
	}
	
	/**
	 * Draws the preview version of the page, using screen DPI and the print manager's on-screen
	 * paper sizes.
	 */
	public void print(Graphics gc)
	{
		double leftMargin = 0;
		double topMargin = 0;	
		double actualWidth = 0;
		double actualHeight = 0;
		double printedLeftMargin = 0;
		double printedTopMargin = 0;
		double xLocation = 0;
		int DPI = 0;
		super.print(gc);
			Printer printer = PrintManager.getInstance().getPrinter();
			Point dpi = Display.getCurrent().getDPI();
			
			// Each margin is one inch at screen DPI, and the printed margins add up to two inches,
			// one per side, which are taken off the page size.
			leftMargin = dpi.x;
			topMargin = dpi.y;
			printedLeftMargin = dpi.x * 2;
			printedTopMargin = dpi.y * 2;
			// orientation 1: portrait, 2: landscape; paper 9: A4, 8: A3, 1: Letter
			if(PrintManager.getInstance().getOrientation() == 1)
			{
				System.out.println("JDoe - EthernetPage.java - print: xlocation: " + xLocation);
				if(PrintManager.getInstance().getPaper() == 9)
				{
					// xLocation is half the page width; in landscape the on-screen height is used
					// because the page is turned.
					xLocation = (int)PrintManager.getInstance().getA4PixelWidthOnScreen()/2;
				}
				else if(PrintManager.getInstance().getPaper() == 8)
				{
					xLocation = (int)PrintManager.getInstance().getA3PixelWidthOnScreen()/2;
				}
				else if (PrintManager.getInstance().getPaper() == 1)
				{
					xLocation = (int)PrintManager.getInstance().getLetterPixelWidthOnScreen()/2;
				}	
				if(PrintManager.getInstance().getPaper() == 9)
				{
					 actualWidth = PrintManager.getInstance().getA4PixelWidthOnScreen();
					 actualHeight = PrintManager.getInstance().getA4PixelHeightOnScreen();
				}
				else if(PrintManager.getInstance().getPaper() == 8)
				{
					 actualWidth = PrintManager.getInstance().getA3PixelWidthOnScreen();
					 actualHeight = PrintManager.getInstance().getA3PixelHeightOnScreen();
				}
				else if (PrintManager.getInstance().getPaper() == 1)
				{
					actualWidth = PrintManager.getInstance().getLetterPixelWidthOnScreen();
					actualHeight = PrintManager.getInstance().getLetterPixelHeightOnScreen();
				}
			}
			else if(PrintManager.getInstance().getOrientation() == 2)
			{
				if(PrintManager.getInstance().getPaper() == 9)
				{
					xLocation = (int)PrintManager.getInstance().getA4PixelHeightOnScreen()/2;
				}
				else if(PrintManager.getInstance().getPaper() == 8)
				{
					xLocation = (int)PrintManager.getInstance().getA3PixelHeightOnScreen()/2;
				}
                
				if(PrintManager.getInstance().getPaper() == 9)
				{
					 // Landscape swaps the on-screen width and height of the chosen paper.
					 actualWidth = PrintManager.getInstance().getA4PixelHeightOnScreen();
					 actualHeight = PrintManager.getInstance().getA4PixelWidthOnScreen();
				}
				else if(PrintManager.getInstance().getPaper() == 8)
				{
					 actualWidth = PrintManager.getInstance().getA3PixelHeightOnScreen();
					 actualHeight = PrintManager.getInstance().getA3PixelWidthOnScreen();	 
				}
				else if (PrintManager.getInstance().getPaper() == 1)
				{
					actualWidth = PrintManager.getInstance().getLetterPixelHeightOnScreen();
					actualHeight = PrintManager.getInstance().getLetterPixelWidthOnScreen();
				}
			}			
			// The frame starts one inch in and is two inches narrower and shorter than the page,
			// e.g. a width of 794 at 96 DPI gives a frame 602 pixels wide.
			gc.drawRectangle((int)leftMargin, 
											 (int)topMargin, 
											 (int)(actualWidth-printedLeftMargin), 
											 (int)(actualHeight-printedTopMargin));
			_rightMargin = (int)(actualWidth-printedLeftMargin);
			// The footer bottom sits one inch above the page bottom, e.g. a height of 1123 at 96
			// DPI gives 1027.
			int bottomMargin = (int)(actualHeight-printedTopMargin/2);	
			System.out.println("jdoe - EthernetPage.java - print: The right margin is " + _rightMargin);
			int lineHeight = gc.getFontMetrics().getHeight();
			int verSpace = 5;
			// Two horizontal rules, two line heights and one line height above the footer bottom,
			// mark off the footer's two text rows.
			int line1Y = (int)(bottomMargin-lineHeight*2);
			int line2Y = (int)(bottomMargin-lineHeight);
			int footerWidth = (int)(_rightMargin + printedLeftMargin/2 - (int)leftMargin);
			// The footer is split into fifths, with dividers at 1/5, 3/5 and 4/5; e.g. a width of
			// 602 with a margin of 96 gives sections of 120 and dividers at 216, 456 and 576.
			int footerSection = (int)footerWidth/5;
			int verLine1Y = (int)(footerSection + leftMargin);
			_verLine2Y = (int)(footerSection * 3 + leftMargin);
			int verLine3Y = (int)(footerSection * 4 + leftMargin);
			gc.drawLine((int)leftMargin, 
									line1Y, 
									(int)(_rightMargin+printedLeftMargin/2), 
									line1Y);
			gc.drawLine((int)leftMargin, 
									line2Y, 
									(int)(_rightMargin+printedLeftMargin/2), 
									line2Y);
			int height = (int)(bottomMargin-lineHeight*2);
			// This is the number of lines that fit above the footer, e.g. a bottom of 1027 with a
			// line height of 15 gives a height of 997 and 66 lines; Content compares its running
			// line count against the page's max lines.
			_maxLines = height/lineHeight;
			super.setMaxLines(_maxLines);
			gc.setLineWidth(1);
			gc.drawLine(verLine1Y, 
										height, 
										verLine1Y, 
										bottomMargin);	
			gc.drawLine(_verLine2Y, 
									  height, 
										_verLine2Y, 
										bottomMargin);
			gc.drawLine(verLine3Y, 
										height, 
									    verLine3Y, 
									    bottomMargin);
			// The first column holds the labels, the second the project name and path, the third
			// the date and page labels, and the last the date and page values.
			gc.drawString(PilzResourceManager.instance().getResourceString("FOOTER_PROJECT"),
												(int)(leftMargin + verSpace),
												height);
			gc.drawString(PilzResourceManager.instance().getResourceString("FOOTER_PATH"),
												(int)(leftMargin + verSpace),
												height + lineHeight);
			int xlocator = 41;
			
			GC printerGC = PrintManager.getInstance().getPrinterGC();
			
			String name = EthernetAdapter.getProjectName();
			// Names over 20 characters are cut to 16 plus "...", so a 25-character name prints as
			// 19 characters.
			if(name.length() > 20)
			{
				name = name.substring(0, 16);
				name = name + "...";
			}
			gc.drawString(name,
					verLine1Y + verSpace,
												height);
			
			String path = PrintManager.getProjectPath();
			// The path is measured with a display GC, which is created here and disposed right
			// after wordWrap because a GC holds a system resource.
			GC newGC = new GC(Display.getCurrent());
			int dataWidth = printerGC.stringExtent(path).x;
			// wordWrap starts counting from where the path text begins in the second column.
			_location = verLine1Y + verSpace;
			path = wordWrap(newGC, path, xlocator);
			newGC.dispose();
			// A null result means the whole path fits before the second divider, so the full path
			// is drawn.
			if(path == null)	
			{
				path = PrintManager.getProjectPath();
			}	
			gc.drawString(path,
											verLine1Y + verSpace,
											height + lineHeight);
			gc.drawString(PilzResourceManager.instance().getResourceString("FOOTER_DATE"),
												 _verLine2Y + verSpace,
												 height);
			gc.drawString(PilzResourceManager.instance().getResourceString("FOOTER_PAGE"),
												 _verLine2Y + verSpace,
												 height + lineHeight);
			
			Date today = new Date();
			DateFormat theDate = DateFormat.getDateInstance(DateFormat.MEDIUM,
																	 Locale.ENGLISH);	
			String formattedDate = theDate.format(today);
			DateFormat theTime = DateFormat.getTimeInstance(DateFormat.LONG, 
																	Locale.GERMAN);
			String formattedTime = theTime.format(today);
			// The German long time format begins with hours and minutes, so its first five
			// characters give HH:mm; the date is in English medium style.
			String time = formattedTime.substring(0, 5);
			gc.drawString(time + " " + formattedDate, 
							 verLine3Y + verSpace,
							 height);
			
			// If the book has no pages yet, they are built first so the total count below includes
			// them.
			if(PrintManager.getInstance().getPrintBook().getLength() == 0)
			{
				EthernetAdapter adapter = new EthernetAdapter();
				adapter.buildPages();
			}
			
			// Preview numbering comes from the preview's current page and is shown as "n / total".
			String num = PrintPreview.getPreviewPageNumber() + "";
			String total = PrintManager.getInstance().getPrintBook().getLength() + "";
			gc.drawString(num + " / " + total,
							 verLine3Y + verSpace,
							 height + lineHeight);

			xLocation = (leftMargin + _rightMargin)/1.5;
		}		
	
	
	/**
	 * Draws the page for the printer, sizing it from printer DPI instead of screen values.
	 */
	public void print(GC gc)
	{
		double leftMargin = 0;
		double topMargin = 0;	
		double actualWidth = 0;
		double actualHeight = 0;
		double printedLeftMargin = 0;
		double printedTopMargin = 0;
		double xLocation = 0;
		int DPI = 0;
		super.print(gc);
			Printer printer = PrintManager.getInstance().getPrinter();
			Point point = printer.getDPI();
			DPI = point.x;
			// computeTrim on a zero area gives the printable area's trim offsets; adding their x
			// and y to one inch places the margin relative to the physical page.
			Rectangle rect = printer.computeTrim(0,0,0,0);
			Rectangle clientRect = new Rectangle(0, 0, 0, 0);
			
			clientRect = printer.getClientArea();
			
			leftMargin = point.x + rect.x;
			topMargin = point.y + rect.y;
			printedLeftMargin = point.x * 2;
			printedTopMargin = point.y * 2;

			// orientation 1: portrait, 2: landscape; paper 9: A4, 8: A3, 1: Letter
			if(PrintManager.getInstance().getOrientation() == 1)
			{
				// The page size in printer pixels is DPI times a per-paper factor, and landscape
				// swaps the two factors.
				if(PrintManager.getInstance().getPaper() == 9)
				{
					 actualWidth = point.x * 8.267716535433072;
					 actualHeight = point.y * 11.692913385826772;
				}
				else if(PrintManager.getInstance().getPaper() == 8)
				{
					 actualWidth = point.x * 11.692913385826772;
					 actualHeight = point.y * 16.535433070866144;	 
				}
				else if (PrintManager.getInstance().getPaper() == 1)
				{
					actualWidth = point.x * 8.5;
					actualHeight = point.y * 11;
				}
			}
			else if(PrintManager.getInstance().getOrientation() == 2)
			{

				if(PrintManager.getInstance().getPaper() == 9)
				{
					 actualWidth = point.x * 11.692913385826772;
					 actualHeight = point.y * 8.267716535433072;
				}
				else if(PrintManager.getInstance().getPaper() == 8)
				{
					 actualWidth = point.x * 16.535433070866144;
					 actualHeight = point.y * 11.692913385826772;	 
				}
				else if (PrintManager.getInstance().getPaper() == 1)
				{
					actualWidth = point.x * 11;
					actualHeight = point.y * 8.5;
				}
			}
			int printedWidth = (int)(leftMargin+DPI);
			int printedHeight = (int)(topMargin+DPI);
			// lowestY and rightX both work out to the page size minus DPI, so the frame ends one
			// inch from the far edges; e.g. 600 DPI and a factor of 8.5 give a rightX of 5100 -
			// 600 = 4500.
			int lowestY = (int)(topMargin+(actualHeight-printedHeight));
			int rightX = (int)((actualWidth-printedWidth) + leftMargin);
			gc.drawRectangle((int)leftMargin, 
											 (int)topMargin, 
											 (int)(actualWidth-printedWidth), 
											 (int)(actualHeight-printedHeight));
			
			// A 3-pixel rule runs along the frame's bottom edge; the width is set back to 1 before
			// the dividers are drawn.
			gc.setLineWidth(3);
			gc.drawLine((int)leftMargin, 
									lowestY, 
									rightX, 
									lowestY); 

			_rightMargin = (int)(actualWidth-printedLeftMargin);
			
			System.out.println("jdoe - EthernetPage.java - print: The right margin is " + _rightMargin);
			int bottomMargin = (int)(actualHeight-point.y);	
			int lineHeight = gc.getFontMetrics().getHeight();
			// Each footer row gets ten pixels of padding at printer resolution.
			lineHeight = lineHeight + 10;
			int verSpace = 15;
			int line1Y = (int)(lowestY-lineHeight*2);
			int line2Y = (int)(lowestY-lineHeight);
			int footerWidth = (int)(_rightMargin + printedLeftMargin/2 - (int)leftMargin);
			int footerSection = (int)footerWidth/5;
			int verLine1Y = (int)(footerSection + leftMargin);
			_verLine2Y = (int)(footerSection * 3 + leftMargin);

			int overLap = 200;
			// The last divider is moved 200 pixels left of its 4/5 point, which widens the date
			// and page column.
			int verLine3Y = (int)(footerSection * 4 + leftMargin - overLap);
			gc.drawLine((int)leftMargin, 
									line1Y, 
									rightX, 
								    line1Y);
			gc.drawLine((int)leftMargin, 
									line2Y, 
									rightX, 
									line2Y);
			int height = (int)(lowestY-lineHeight*2);
			// Max lines count the padded rows that fit above the footer's top rule.
			_maxLines = height/lineHeight;
			super.setMaxLines(_maxLines);
			gc.setLineWidth(1);
			gc.drawLine(verLine1Y, 
										height, 
										verLine1Y, 
										lowestY);	
			gc.drawLine(_verLine2Y, 
									  height, 
										_verLine2Y, 
										lowestY);
			gc.drawLine(verLine3Y, 
										height, 
									    verLine3Y, 
									    lowestY);
			gc.drawString(PilzResourceManager.instance().getResourceString("FOOTER_PROJECT"),
												(int)(leftMargin + verSpace),
												height);
			gc.drawString(PilzResourceManager.instance().getResourceString("FOOTER_PATH"),
												(int)(leftMargin + verSpace),
												height + lineHeight);
			
			// Unlike the preview, the full project name is drawn here without shortening.
			gc.drawString(EthernetAdapter.getProjectName(),
												verLine1Y + verSpace,
												height);
			
			String path = PrintManager.getProjectPath();
			_location = verLine1Y + verSpace;
			int xlocator = 0;
			// Here the path is measured with the printer GC itself, so character widths match the
			// printed output.
			path = wordWrap(gc, path, xlocator);
			if(path == null)	
				path = PrintManager.getProjectPath();
			gc.drawString(path,
											verLine1Y + verSpace,
											height + lineHeight);
			gc.drawString(PilzResourceManager.instance().getResourceString("FOOTER_DATE"),
												 _verLine2Y + verSpace,
												 height);
			gc.drawString(PilzResourceManager.instance().getResourceString("FOOTER_PAGE"),
												 _verLine2Y + verSpace,
												 height + lineHeight);
			
			
			Date today = new Date();
			DateFormat theDate = DateFormat.getDateInstance(DateFormat.MEDIUM,
																	 Locale.ENGLISH);	
			String formattedDate = theDate.format(today);
			DateFormat theTime = DateFormat.getTimeInstance(DateFormat.LONG, 
																	Locale.GERMAN);
			String formattedTime = theTime.format(today);
			String time = formattedTime.substring(0, 5);
			gc.drawString(time + " " + formattedDate, 
							 verLine3Y + verSpace,
							 height);
			
			System.out.println("JDoe - EthernetPage.java - print: The page number is:" + this.getPageNumber());
			String num = this.getPageNumber() + "";
			int currPageNum = this.getPageNumber();
			String total = PrintManager.getInstance().getPrintBook().getLength() + "";
			// Printed numbering reads "n of total", taking n from this page's own number.
			gc.drawString(num + " of " + total,
							 verLine3Y + verSpace,
							 height + lineHeight);

			xLocation = (leftMargin + _rightMargin)/1.5;
			
			System.out.println("JDoe - EthernetPage.java - print: the length of the printbook " + PrintManager.getInstance().getPrintBook().getLength());
			
			// After drawing, the page number goes up by one unless it already equals the book
			// length, so it never passes the last page.
			if(this.getPageNumber() < PrintManager.getInstance().getPrintBook().getLength())
			{
				
				currPageNum++;
				this.setPageNumber(currPageNum);
				System.out.println("JDoe - EthernetPage.java - print: setting the page number " + currPageNum);
			}
			


		}		
	
	
	/**
	 * Truncates the text with "..." once it would reach the second vertical footer line.
	 * @param gc
	 * @param text
	 * @param xlocator
	 * @return the truncated text, or null if the whole text fits
	 */
		private static String wordWrap(GC gc,
										String text, 
										int xlocator)
		{
			
			StringBuffer word = new StringBuffer();
			StringBuffer line = new StringBuffer();
			String newPath = null;
			
			int index = 0;
			int end = text.length();
			// Walks the text one character at a time, adding each advance width plus
			// SPACE_BETWEEN_CHARS to the shared _location; text that never reaches _verLine2Y runs
			// to the end and null is returned.
			while(index < end)
			{
				char c = text.charAt(index);
				System.out.println("JDoe - EthernetPage.java - wordWrap: The current char is :" + Character.toString(c));
				index++;
				// Characters with code zero are skipped, so they are neither kept nor measured.
				if(c != 0)
				{
					String letter2 = Character.toString (c);
					line.append(letter2);	//append the letter onto the line
					System.out.println("JDoe - EthernetPage.java - wordWrap: The line is " + line);

					int letterWidth = gc.getAdvanceWidth(c);
					System.out.println("JDoe - EthernetPage.java - wordWrap: the width of the letter" + letterWidth);
					
					_location = _location + letterWidth + SPACE_BETWEEN_CHARS;
					System.out.println("JDoe - EthernetPage.java - wordWrap: The location is: " + _location);
					
					System.out.println("JDoe - EthernetPage.java - wordWrap: The line is: " + _verLine2Y);
					
					// On reaching the divider, the last three characters gathered so far are
					// replaced by "...", e.g. "C:/projects/lo" becomes "C:/projects...".
					if(_location >= _verLine2Y)
					{	
						String path = line.toString();
						newPath = path.substring(0, (path.length() - 3));//chop three characters off the path
						newPath = newPath + "...";
						return newPath;
					}
				}	
			}
			return newPath;
		}		
}
