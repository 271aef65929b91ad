/*
 * Shows a modal, maximized window that previews the pages held in PrintManager's print book, with
 * a toolbar for navigation, page setup, printing, closing and zoom. The constructor builds the
 * toolbars, then the canvas area, then reads the zoom combo. That order matters because
 * setScaleValue reads _scaleCombo and redraws both canvases. A white canvas sized to the paper
 * sits inside a grey canvas, which is the scrolled content. CanvasPaintListener paints the current
 * page through a ScaledGraphics at _scaleValue. Navigation buttons change the static _currPage and
 * _isDownButton, then register PreviewPaintListener for one paint; it resolves the page from the
 * book, fixes button states and the page number, and removes itself.
 */
package com.dravera.ie.swt.printing;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.IPSSEthernet;

import images.ImageGetter;

import java.io.InputStream;

import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.ScaledGraphics;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PilzPrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class PrintPreview {

	private GridLayout _gridLayout;
	private Shell _shell;
	/**
	 * Static, so it is shared by every preview instance. It is the scrolled content, sized in
	 * createCanvasArea to the paper plus fixed padding and resized on each paint by the zoom
	 * factor.
	 */
	private static Canvas _greyCanvas;
	/**
	 * Unscaled grey size fixed in createCanvasArea, for example A4 portrait width plus 800;
	 * CanvasPaintListener multiplies it by the zoom factor on every paint.
	 */
	private int _greyCanvasWidth;
	private int _greyCanvasHeight;
	/**
	 * Stands for the paper; it is a child of the grey canvas, so its location is in grey-canvas
	 * coordinates.
	 */
	private static Canvas _whiteCanvas;
	/**
	 * Holds the GC of the most recent paint event; it is only meaningful while that event is being
	 * handled.
	 */
	private GC _pageGC;
	/**
	 * The page being shown, read by CanvasPaintListener through getCurrentPage. It is set by
	 * setFirstPage, setCurrentPage and PreviewPaintListener, and stays null until one of them
	 * runs.
	 */
	private static PrintablePage _currentPage = null;
	/**
	 * Zero-based index into the print book; getPreviewPageNumber reports it one-based.
	 */
	private static int _currPage = 0;
	private ToolItem _upButton;
	private ToolItem _downButton;
	private PreviewPaintListener _paintListener;
	private SelListener _selectionListener;
	/**
	 * Direction of the last navigation: true after next or last, false after first or previous. It
	 * selects which branch of PreviewPaintListener runs.
	 */
	private boolean _isDownButton = true;
	private ToolItem _close;
	private ToolItem _endButton;
	private ToolItem _homeButton;
	private ToolItem _print;
	private ToolItem _pageSetup;
	private Color _grey;
	private Color _white;
	/**
	 * Zoom factor derived from the combo percentage, for example 75 becomes 0.75.
	 */
	private double _scaleValue = 0.0;
	private Combo _scaleCombo;
	/**
	 * This and _swtGraphics are created on each paint of the white canvas and disposed at the
	 * start of the next one.
	 */
	private ScaledGraphics _scaleGC;
	private SWTGraphics _swtGraphics;
	private Image _screenIcon;
	/**
	 * Whole percentage parsed by isValidScale, for example 150 from "150 %".
	 */
	private int _actualScaleValue;
	/**
	 * Set when Enter applies the zoom, so that the focus loss which may follow does not apply it a
	 * second time.
	 */
	private boolean _isReturnPressed;

	/**
	 * Icons are looked up relative to this class with getResourceAsStream, so the gif files must
	 * sit beside ImageGetter.
	 */
	final static Class imageGetterClass = ImageGetter.class;

	/**
	 * Instantiates the PrintPreview and sets the title of the print preview dialog
	 */
	public PrintPreview(Shell parent) {
		// PRIMARY_MODAL blocks input to the parent shell while the preview is open.
		_shell = new Shell(parent, SWT.PRIMARY_MODAL | SWT.MAX | SWT.CLOSE);
		_shell.setMaximized(true);
		 
		new ImageGetter();
		InputStream nf = imageGetterClass
				.getResourceAsStream("Pilz16x16App.gif");
		
		// The window icon is kept in _screenIcon.
		_screenIcon = new Image(_shell.getDisplay(),nf);
		
		
		_shell.setImage(_screenIcon);
		_shell.setText(PilzResourceManager.instance().getResourceString(
				"PRINT_PREVIEW_TITLE"));
		_paintListener = new PreviewPaintListener();
		_selectionListener = new SelListener();
		// Six columns: the two toolbars take the first cells of the first row, and the scrolled
		// area below spans all six through horizontalSpan.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 6;
		_shell.setLayout(gridLayout);
		// _currPage is static and may still hold the index from an earlier preview, so it is reset
		// to the first page here.
		_currPage = 0;
		// Toolbars must exist before setScaleValue reads _scaleCombo, and the canvases before it
		// redraws them.
		createToolBars();
		createCanvasArea();
		// Reads the combo entry selected in createToolBars; if that entry reads like "100%", the
		// factor becomes 1.0.
		setScaleValue();

	}

	/**
	 * This method builds the print preview page on the screen.
	 * Orientation 1 is portrait and 2 is landscape; paper 9 is A4, 8 is A3 and 1 is letter.
	 */
	public void createCanvasArea() {
		// ScrolledComposite shows its content at the content's own size, so scrolling is driven by
		// the grey canvas size set here and on each paint.
		ScrolledComposite scrollComposite =new ScrolledComposite(_shell, SWT.V_SCROLL|SWT.H_SCROLL);
		_greyCanvas = new Canvas(scrollComposite,  SWT.NONE);
		
		_grey = new Color(_shell.getDisplay(), 128,128,128);
		_greyCanvas.setBackground(_grey);
		
		// One FILL_BOTH layout spanning all six columns, shared by the scrolled area and both
		// canvases.
		GridData fill = new GridData(GridData.FILL_BOTH);
		fill.horizontalSpan = 6;

		_whiteCanvas = new Canvas(_greyCanvas,  SWT.NONE);
		
		_white = new Color(_shell.getDisplay(), 255,255,255);
		
		_whiteCanvas.setBackground(_white);
		
		// The offset leaves a 40-pixel grey margin at the top and left of the page.
		_whiteCanvas.setLocation(40, 40);
		PrintManager.getInstance().getScreenPaperWidth();
		PrintManager.getInstance().getScreenPaperHeight();
		// Sizes are chosen by orientation and paper code. For any other combination the grey size
		// stays 0 and the white canvas keeps its default size. For example, portrait A4 with an
		// on-screen width of 600 and height of 850 gives a grey area of 1400 by 1050.
		if(PrintManager.getInstance().getOrientation() == 1){
			if(PrintManager.getInstance().getPaper() == 9) {
				_greyCanvasWidth =(int) PrintManager.getInstance().getA4PixelWidthOnScreen() + 800;
				_greyCanvasHeight =(int) PrintManager.getInstance().getA4PixelHeightOnScreen() + 200;
				_whiteCanvas.setSize((int)PrintManager.getInstance().getA4PixelWidthOnScreen(),
						(int)PrintManager.getInstance().getA4PixelHeightOnScreen());
			} else if(PrintManager.getInstance().getPaper() == 8){
				_greyCanvasWidth =(int) PrintManager.getInstance().getA3PixelWidthOnScreen() + 800;
				_greyCanvasHeight =(int) PrintManager.getInstance().getA3PixelHeightOnScreen() + 200;
				_whiteCanvas.setSize((int)PrintManager.getInstance().getA3PixelWidthOnScreen(),
						(int)PrintManager.getInstance().getA3PixelHeightOnScreen());
			} else if(PrintManager.getInstance().getPaper() == 1){
				_greyCanvasWidth =(int) PrintManager.getInstance().getLetterPixelWidthOnScreen() + 800;
				_greyCanvasHeight =(int) PrintManager.getInstance().getLetterPixelHeightOnScreen() + 200;
				_whiteCanvas.setSize((int)PrintManager.getInstance().getLetterPixelWidthOnScreen(),
						(int)PrintManager.getInstance().getLetterPixelHeightOnScreen());
			}
		} else if(PrintManager.getInstance().getOrientation() == 2){
			// Landscape swaps the paper's width and height and also swaps the padding. With the
			// same 600 by 850 A4 sizes, the grey area becomes 1050 by 1400 and the white page 850
			// by 600.
			if(PrintManager.getInstance().getPaper() == 9) {
				_greyCanvasWidth =(int) PrintManager.getInstance().getA4PixelHeightOnScreen() + 200;
				_greyCanvasHeight =(int) PrintManager.getInstance().getA4PixelWidthOnScreen() + 800;
				_whiteCanvas.setSize((int)PrintManager.getInstance().getA4PixelHeightOnScreen(),
						(int)PrintManager.getInstance().getA4PixelWidthOnScreen());
			} else if(PrintManager.getInstance().getPaper() == 8){
				_greyCanvasWidth =(int) PrintManager.getInstance().getA3PixelHeightOnScreen() + 200;
				_greyCanvasHeight =(int) PrintManager.getInstance().getA3PixelWidthOnScreen() + 800;
				_whiteCanvas.setSize((int)PrintManager.getInstance().getA3PixelHeightOnScreen(),
						(int)PrintManager.getInstance().getA3PixelWidthOnScreen());
			} else if(PrintManager.getInstance().getPaper() == 1){
				System.out.println("KBaker - PrintPreview.java - createCanvasArea: Landscape and Letter");
				_greyCanvasWidth =(int) PrintManager.getInstance().getLetterPixelHeightOnScreen() + 200;
				_greyCanvasHeight =(int) PrintManager.getInstance().getLetterPixelWidthOnScreen() + 800;
				_whiteCanvas.setSize((int)PrintManager.getInstance().getLetterPixelHeightOnScreen(),
						(int)PrintManager.getInstance().getLetterPixelWidthOnScreen());
			}
		}
		
		// This is the unscaled starting size; CanvasPaintListener replaces it with a zoomed size
		// on each paint.
		_greyCanvas.setSize(_greyCanvasWidth,_greyCanvasHeight);
		_whiteCanvas.setLayoutData(fill);
		scrollComposite.setLayoutData(fill);
		_greyCanvas.setLayoutData(fill);
		// Stays registered for the life of the window and does all the zoomed drawing of the page.
		_whiteCanvas.addPaintListener(new CanvasPaintListener());
		scrollComposite.setContent(_greyCanvas);
		
		_white.dispose();
		_grey.dispose();
		
	}


	/**
	 * Defines the navigation, close print and zoom actions
	 */
	public void createToolBars() {
		// First toolbar: first, previous, next and last page.
		ToolBar tb = new ToolBar(_shell, SWT.FLAT);
		_homeButton = new ToolItem(tb, SWT.PUSH);

		InputStream nf = imageGetterClass
				.getResourceAsStream("firstPage.gif");
		_homeButton.setImage(new Image(_shell.getDisplay(), nf));
		// The preview opens on index 0, so first and previous start disabled.
		_homeButton.setEnabled(false);
		_homeButton.addSelectionListener(_selectionListener);
		_homeButton.setToolTipText(PilzResourceManager.instance()
				.getResourceString("PRINT_PREVIEW_FIRST_PAGE_TOOLTIP"));
		
		
		_upButton = new ToolItem(tb, SWT.PUSH);

		nf = imageGetterClass.getResourceAsStream("previousPage.gif");
		_upButton.setImage(new Image(_shell.getDisplay(), nf));
		_upButton.setEnabled(false);
		_upButton.addSelectionListener(_selectionListener);
		_upButton.setToolTipText(PilzResourceManager.instance().getResourceString("PRINT_PREVIEW_PREVIOUS_PAGE_TOOLTIP"));
		_downButton = new ToolItem(tb, SWT.PUSH);
		nf = imageGetterClass.getResourceAsStream("nextPage.gif");
		_downButton.setImage(new Image(_shell.getDisplay(), nf));
		_downButton.addSelectionListener(_selectionListener);
		_downButton.setToolTipText(PilzResourceManager.instance().getResourceString("PRINT_PREVIEW_NEXT_PAGE_TOOLTIP"));
		// A one-page book has nowhere to go, so next and last start disabled; PreviewPaintListener
		// disables all four again for such a book.
		if (PrintManager.getInstance().getPrintBook().getLength() == 1) {
			_downButton.setEnabled(false);
		}
		_endButton = new ToolItem(tb, SWT.PUSH);
		nf = imageGetterClass.getResourceAsStream("lastPage.gif");
		_endButton.setImage(new Image(_shell.getDisplay(), nf));
		_endButton.addSelectionListener(_selectionListener);
		_endButton.setToolTipText(PilzResourceManager.instance().getResourceString("PRINT_PREVIEW_LAST_PAGE_TOOLTIP"));
		if (PrintManager.getInstance().getPrintBook().getLength() == 1) {
			_endButton.setEnabled(false);
		}
		tb.pack();
		// Second toolbar: page setup, print, close and the zoom combo.
		ToolBar tb2 = new ToolBar(_shell, SWT.FLAT);

		_pageSetup = new ToolItem(tb2, SWT.PUSH);
		_pageSetup.setText(PilzResourceManager.instance().getResourceString(
		"PAGE_SETUP"));
		_pageSetup.addSelectionListener(new PageSetupAdapter(_shell));
		_pageSetup.setToolTipText(PilzResourceManager.instance()
				.getResourceString("CMD_SHORT_DESCRIPTION_PRINT_SETUP"));
		
		_print = new ToolItem(tb2, SWT.PUSH);
		_print.setText(PilzResourceManager.instance().getResourceString(
				"PRINT_BUTTON"));
	
				// MyListener only forwards to printPressed on this instance.
				_print.addSelectionListener(new MyListener(this));
		_print.setToolTipText(PilzResourceManager.instance()
				.getResourceString("CMD_SHORT_DESCRIPTION_PRINT"));
		

		
		
		_close = new ToolItem(tb2, SWT.PUSH);
		_close.setText(PilzResourceManager.instance().getResourceString(
				"CLOSE_BUTTON"));
		// Close shares SelListener with the navigation buttons and the combo; SelListener tells
		// them apart by event source.
		_close.addSelectionListener(_selectionListener);
		_close.setToolTipText(PilzResourceManager.instance()
				.getResourceString("PRINT_PREVIEW_CLOSE_TOOLTIP"));
		
		// A separator item is used to host the combo; after the combo is packed, its width becomes
		// the separator width so the toolbar reserves room for it.
		ToolItem separator = new ToolItem(tb2, SWT.SEPARATOR);

		_scaleCombo = new Combo(tb2, SWT.DROP_DOWN);
		
		// Every preset must pass isValidScale, because choosing one runs setScaleValue on its
		// text.
		_scaleCombo.setItems(new String[] {
				PilzResourceManager.instance().getResourceString("400_PERCENT"),
				PilzResourceManager.instance().getResourceString("200_PERCENT"),
				PilzResourceManager.instance().getResourceString("150_PERCENT"),
				PilzResourceManager.instance().getResourceString("100_PERCENT"),
				PilzResourceManager.instance().getResourceString("75_PERCENT"),
				PilzResourceManager.instance().getResourceString("50_PERCENT")});
																

		_scaleCombo.setBounds(50, 50, 200, 150);
		// Entry 3 is the 100 percent preset; setScaleValue also falls back to it.
		_scaleCombo.select(3);
		_scaleCombo.addSelectionListener(_selectionListener);
		_scaleCombo.setToolTipText(PilzResourceManager.instance().getResourceString("PRINT_PREVIEW_ZOOM_TOOLTIP"));
			
		// Typed zoom values are applied on Enter or when the combo loses focus, besides by
		// selection.
		_scaleCombo.addKeyListener(new ScaleKeyListener());
		_scaleCombo.addFocusListener(new ComboFocusListener());
				
		_scaleCombo.pack();
		separator.setWidth(_scaleCombo.getSize().x);
		separator.setControl(_scaleCombo);
		tb2.pack();
	}

	/**
	 * Opens the PrintPreview dialog
	 */
	public void open() {
		
		// Does not run an event loop, so the call returns as soon as the window is shown.
		_shell.open();
	}

	public PrintablePage getCurrentPage() {
		return _currentPage;

	}

	/**
	 * Points at the book's first page and sets page number 1, but leaves _currPage unchanged and
	 * does not redraw.
	 */
	public void setFirstPage() {
		_currentPage = PrintManager.getInstance().getPrintBook().getPage(0);
		PrintablePage.setPageNumber(1);
		
	}

	/**
	 * Checks if the scale value is valid before allowing it to be set in the system.
	 * An invalid value shows an error and resets the zoom to the fourth item (100%). The preview is then redrawn.
	 */
	private void setScaleValue() {
		// Returns either the selected preset text or what the user typed.
		String scaleComboString = _scaleCombo.getText();
		
		System.out.println("KBaker - PrintPreview.java - setScaleValue: the combo value is: " + scaleComboString);
		
		// On success the percentage becomes a factor, for example 50 becomes 0.5.
		if(isValidScale(scaleComboString)){
			System.out.println("KBaker - PrintPreview.java - setScaleValue: The scale value is valid");
			System.out.println("KBaker - PrintPreview.java - setScaleValue: The entered scale is " + _actualScaleValue);
			_scaleValue = (double)_actualScaleValue / 100;
		} else {
			// On invalid input an error box is shown, the combo reverts to entry 3, and the method
			// runs again on that preset's text.
			MessageBox msgDialog = new MessageBox (_shell,SWT.ICON_ERROR | SWT.OK);
			msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_ZOOM"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
			msgDialog.open();
			_scaleCombo.select(3);
			_scaleCombo.setFocus();
			setScaleValue();
		}
		// The redraw runs CanvasPaintListener, which applies the new factor and resizes both
		// canvases.
		_whiteCanvas.redraw();
		_greyCanvas.redraw();
	}


	/**
	 * This method checks if the scale value that is entered into the combo box is valid.
	 * Examples of scale values are 100%,50%,400 %. The value must have two or three digits, be at least 50
	 * and at most 400, and may be followed by spaces and one percent sign.
	 * On success the number is stored in _actualScaleValue.
	 * @param scaleComboString
	 * @return true if the scale value is valid
	 */
	private boolean isValidScale(String scaleComboString) {
		//Check if it is a valid integer
		
		scaleComboString = scaleComboString.trim();
		// 'x' is a placeholder that is not a digit, so missing characters fail the digit checks
		// below.
		char firstDigit = 'x';
		char secondDigit = 'x';
		char thirdDigit = 'x';
		boolean percentSignFound = false;
		
		
		// An empty or all-space entry is rejected.
		if(scaleComboString.length() == 0){
			return false;
		}
		if(scaleComboString.length() > 0){
			firstDigit = scaleComboString.charAt(0);
		}
		// A single character never enters this block and reaches the final return false, so "5" is
		// rejected.
		if(scaleComboString.length() > 1){
			secondDigit = scaleComboString.charAt(1);
			if(scaleComboString.length() > 2){
				thirdDigit = scaleComboString.charAt(2);
			}
			// The first two characters must be digits, so "%50" or "a75" is rejected.
			if(!Character.isDigit(firstDigit) || !Character.isDigit(secondDigit)){
				return false;
			}
			if((Integer.parseInt(scaleComboString.substring(0,1)) < 50) && (!Character.isDigit(secondDigit))){
				return false;
			}
			// A two-digit prefix under 50 with no third digit is rejected, for example "40%" (40
			// with '%' next). "100" passes this check because its third character is a digit.
			if((Integer.parseInt(scaleComboString.substring(0,2)) < 50) && (!Character.isDigit(thirdDigit))){
				return false;
			}
			// Three-digit branch: "450" is rejected here, while "400 %" goes on.
			if((Character.isDigit(thirdDigit))){
				if(Integer.parseInt(scaleComboString.substring(0,3)) > 400){
					return false;
				}
				else{
					// After the digits only spaces and at most one '%' may follow. "1000" fails
					// because a '0' is left over, and "150%%" fails on the second '%'.
					scaleComboString = scaleComboString.substring(3);
					
					for(int i=0;i<scaleComboString.length();i++){
						char c = scaleComboString.charAt(i);
						if((c != '%') && (c != ' ')){
							return false;
						}
						if(c == '%'){
							if(!percentSignFound){
								percentSignFound = true;
							}else
								return false;
						}
					}
					// The value is rebuilt from the three digit characters, so "150 %" stores 150.
					String scaleValueString = Character.toString(firstDigit) + Character.toString(secondDigit) + Character.toString(thirdDigit);
					_actualScaleValue = Integer.parseInt(scaleValueString);
					return true;
				}
			}
			else{
				// Two-digit branch: "75 %" leaves " %", which passes, and 75 is stored.
				scaleComboString = scaleComboString.substring(2);
				
				
				for(int i=0;i<scaleComboString.length();i++){
					char c = scaleComboString.charAt(i);
					if((c != '%') && (c != ' ')){
						return false;
					}
					if(c == '%'){
						if(!percentSignFound){
							percentSignFound = true;
						}else
							return false;
					}
				}
				String scaleValueString = Character.toString(firstDigit) + Character.toString(secondDigit);
				_actualScaleValue = Integer.parseInt(scaleValueString);
				return true;
						
			}
		}
		// Reached only for one-character input.
		return false;
	}

	
	/**
	 * The redraw makes CanvasPaintListener paint newPage; _currPage and the button states are not
	 * changed.
	 */
	public void setCurrentPage(PrintablePage newPage) {
		_currentPage = newPage;
		_whiteCanvas.redraw();
	}


	/**
	 * Empties the print book and asks PrintManager to rebuild the preview through a new
	 * EthernetAdapter; no canvas is redrawn here.
	 */
	public static void repaintCanvas() {
		PrintManager.getInstance().getPrintBook().removeAll();
		PrintManager.getInstance().preview(new EthernetAdapter(),true);
		
	}

	/**
	 * Converts the static zero-based index to a one-based page number.
	 */
	public static int getPreviewPageNumber() {
		return _currPage + 1;
	}

	
	/**
	 * Re-enables the buttons that printPressed disabled. The disposal checks are needed because
	 * closing the preview lets a running print job continue, so the window may already be gone.
	 */
	public void printFinished(){
		if(!_print.isDisposed()){
			_print.setEnabled(true);
		}
		if(!_pageSetup.isDisposed()){
			_pageSetup.setEnabled(true);
		}
	}

	/**
	 * Opens the print dialog when the print button is pressed
	 */
	public void printPressed() {
		
		PilzPrintDialog printDialog = new PilzPrintDialog(_shell);
		PrinterData printerData = printDialog.open();
		
		// A null result from the print dialog means nothing is printed and the buttons stay
		// enabled.
		if(printerData != null){
			Printer _printer = new Printer(printerData);
			// The printing thread object is not kept. Print and page setup stay disabled until
			// printFinished runs.
			new PrintingThread(new EthernetAdapter(),_printer);
			_print.setEnabled(false);
			_pageSetup.setEnabled(false);
		}
	}


	/**
	 * Paint listener with an empty body; it is not registered anywhere.
	 *
	 */
	private class ScaledPaintListener implements PaintListener{

		public void paintControl(PaintEvent e) {
			
		}

	}
	/**
	 * Defines the appearance of the whiteCanvas and controls the addition and removal of the paintListener
	 *
	 */
	private class PreviewPaintListener implements PaintListener{

		/**
		 * Runs only while a navigation button has it registered, and removes itself at the end.
		 * Later repaints, such as after a zoom change, therefore do not repeat the page lookup.
		 */
		public void paintControl(PaintEvent e) {
			// The drawn rectangle is the paper size minus a 200-pixel margin in width and 200 plus
			// 32 (two 16-pixel header or footer bands) in height. For an on-screen width of 600
			// and height of 850 this gives 400 by 618.
			int defaultMargin = 200;
			int heightOfHeaderFooter = 16;
			int footerHeaderPageNo = heightOfHeaderFooter*2;
			int rectWidth = 0;
			int rectHeight =0;
			_pageGC = e.gc;
			int bookLength = PrintManager.getInstance().getPrintBook().getLength();
			// A one-page book forces index 0 and disables all navigation.
			if(bookLength == 1){
				_currPage = 0;
				_downButton.setEnabled(false);
				_upButton.setEnabled(false);
				_homeButton.setEnabled(false);
				_endButton.setEnabled(false);
			}
			System.out.println("KBaker - PrintPreview.java - paintControl: repainting .....");
			if(_isDownButton){
				System.out.println("KBaker - PrintPreview.java - paintControl: current page: "+ _currPage);
				// Away from the last page, next stays enabled; on the last page it is disabled.
				// Either way the page number is set one-based.
				if( _currPage != bookLength-1){
					_currentPage = PrintManager.getInstance().getPrintBook().getPage(_currPage);
					_downButton.setEnabled(true);
					PrintablePage.setPageNumber(_currPage+1);
					System.out.println("KBaker - PrintPreview.java - paintControl: downbutton Not the last page in the book :"+ PrintablePage.getPageNumber());
				}else if(_currPage == bookLength -1){
					_downButton.setEnabled(false);
					_currentPage = PrintManager.getInstance().getPrintBook().getPage(bookLength-1);
					PrintablePage.setPageNumber(_currPage+1);
					System.out.println("KBaker - PrintPreview.java - paintControl: downbutton last page in the book: "+ PrintablePage.getPageNumber());
				}
				
				if(PrintManager.getInstance().getOrientation() == 1){
					if(PrintManager.getInstance().getPaper() == 9) {
						rectWidth = (int)PrintManager.getInstance().getA4PixelWidthOnScreen()- defaultMargin;
						rectHeight = (int)PrintManager.getInstance().getA4PixelHeightOnScreen() - (defaultMargin+footerHeaderPageNo);
					} else if(PrintManager.getInstance().getPaper() == 8){
						rectWidth = (int)PrintManager.getInstance().getA3PixelWidthOnScreen()- defaultMargin;
						rectHeight = (int)PrintManager.getInstance().getA3PixelHeightOnScreen() - (defaultMargin+footerHeaderPageNo);
					} else if(PrintManager.getInstance().getPaper() == 1){
						rectWidth = (int)PrintManager.getInstance().getLetterPixelWidthOnScreen()- defaultMargin;
						rectHeight = (int)PrintManager.getInstance().getLetterPixelHeightOnScreen() - (defaultMargin+footerHeaderPageNo);
					}
				} else if(PrintManager.getInstance().getOrientation() == 2){
					if(PrintManager.getInstance().getPaper() == 9) {
						rectWidth = (int)PrintManager.getInstance().getA4PixelHeightOnScreen() - defaultMargin;
						rectHeight = (int)PrintManager.getInstance().getA4PixelWidthOnScreen() - (defaultMargin+footerHeaderPageNo);
					} else if(PrintManager.getInstance().getPaper() == 8){
						rectWidth = (int)PrintManager.getInstance().getA3PixelHeightOnScreen() - defaultMargin;
						rectHeight = (int)PrintManager.getInstance().getA3PixelWidthOnScreen() - (defaultMargin+footerHeaderPageNo);
					} else if(PrintManager.getInstance().getPaper() == 1){
						rectWidth = (int)PrintManager.getInstance().getLetterPixelHeightOnScreen() - defaultMargin;
						rectHeight = (int)PrintManager.getInstance().getLetterPixelWidthOnScreen() - (defaultMargin+footerHeaderPageNo);
					}
				}
					// Fills at (100,100) in the GC's current background colour. The redraw then
					// schedules a paint that CanvasPaintListener handles, and the page content is
					// drawn through the _scaleGC left from the last CanvasPaintListener run.
					_pageGC.fillRectangle(100, 100, rectWidth, rectHeight);
					_whiteCanvas.redraw();
					_currentPage._content.print(_scaleGC);
			} else{
				// Backward branch: previous stays enabled above index 0 and is disabled on the
				// first page.
				if(_currPage > 0 ){
					_currentPage = PrintManager.getInstance().getPrintBook().getPage(_currPage);
					PrintablePage.setPageNumber(_currPage+1);
					_upButton.setEnabled(true);
					
				} else if( _currPage == 0 ){
					_upButton.setEnabled(false);
					_currentPage = PrintManager.getInstance().getPrintBook().getPage(0);
					PrintablePage.setPageNumber(_currPage+1);
				}
	
				if(PrintManager.getInstance().getOrientation() == 1){
					if(PrintManager.getInstance().getPaper() == 9) {
						rectWidth = (int)PrintManager.getInstance().getA4PixelWidthOnScreen()- defaultMargin;
						rectHeight = (int)PrintManager.getInstance().getA4PixelHeightOnScreen() - (defaultMargin+footerHeaderPageNo);
					} else if(PrintManager.getInstance().getPaper() == 8){
						rectWidth = (int)PrintManager.getInstance().getA3PixelWidthOnScreen()- defaultMargin;
						rectHeight = (int)PrintManager.getInstance().getA3PixelHeightOnScreen() - (defaultMargin+footerHeaderPageNo);
					} else if(PrintManager.getInstance().getPaper() == 1){
						rectWidth = (int)PrintManager.getInstance().getLetterPixelWidthOnScreen()- defaultMargin;
						rectHeight = (int)PrintManager.getInstance().getLetterPixelHeightOnScreen() - (defaultMargin+footerHeaderPageNo);
					}
				} else if(PrintManager.getInstance().getOrientation() == 2){
					if(PrintManager.getInstance().getPaper() == 9) {
						rectWidth = (int)PrintManager.getInstance().getA4PixelHeightOnScreen() - defaultMargin;
						rectHeight = (int)PrintManager.getInstance().getA4PixelWidthOnScreen() - (defaultMargin+footerHeaderPageNo);
					} else if(PrintManager.getInstance().getPaper() == 8){
						rectWidth = (int)PrintManager.getInstance().getA3PixelHeightOnScreen() - defaultMargin;
						rectHeight = (int)PrintManager.getInstance().getA3PixelWidthOnScreen() - (defaultMargin+footerHeaderPageNo);
					} else if(PrintManager.getInstance().getPaper() == 1){
						rectWidth = (int)PrintManager.getInstance().getLetterPixelHeightOnScreen() - defaultMargin;
						rectHeight = (int)PrintManager.getInstance().getLetterPixelWidthOnScreen() - (defaultMargin+footerHeaderPageNo);
					}
				}
					_pageGC.fillRectangle(100, 100, rectWidth, rectHeight);
					_whiteCanvas.redraw();
					_currentPage._content.print(_scaleGC);
			}
			// Removing itself makes the listener one-shot; SelListener adds it again on the next
			// navigation.
			_whiteCanvas.removePaintListener(_paintListener);
		}
	}
	
	/**
	 * Defines the actions for all the tool bar buttons
	 *
	 */
	private class SelListener implements SelectionListener{

		public void widgetDefaultSelected(SelectionEvent arg0) {
			
		}

		/**
		 * Dispatches on which widget fired the event.
		 */
		public void widgetSelected(SelectionEvent e) {
			if(e.getSource().equals(_close)){
				//If there is a print job in progress, the print job should still go ahead in the background
				if(PrintManager.getInstance().isCurrentlyPrinting()){
					
					PrintManager.getInstance().setPreviewClosedAndCurrentlyPrinting(true);
				}else{
					PrintManager.getInstance().getPrintBook().removeAll();
				}
				// Closing the shell ends the preview; the book is kept only when a print job still
				// needs it.
				_shell.close();
			}else{
				if(e.getSource().equals(_downButton)){
					System.out.println("KBaker - PrintPreview.java - createToolBars: Down button selected");
					// No upper-bound check is made here; index safety depends on next being
					// disabled on the last page.
					_currPage++;
					_homeButton.setEnabled(true);
					if(_currPage == (PrintManager.getInstance().getPrintBook().getLength() -1)){
						_endButton.setEnabled(false);
					}
					System.out.println("KBaker - PrintPreview.java - widgetSelected:  Incrementing currPage, The current page is :"+ _currPage );
					_isDownButton = true;
					_upButton.setEnabled(true);
					
					//Set up to repaint
					_whiteCanvas.addPaintListener(_paintListener);
					// Adding the one-shot listener before redrawing makes PreviewPaintListener
					// resolve the new index on the next paint.
					_whiteCanvas.redraw();
				}
				else if(e.getSource().equals(_endButton)){
					_endButton.setEnabled(false);
					_homeButton.setEnabled(true);
					// Jumps to the last index; in a five-page book that is 4.
					_currPage = PrintManager.getInstance().getPrintBook().getLength() -1;
					System.out.println("KBaker - PrintPreview.java - widgetSelected:  Incrementing currPage, The current page is :"+ _currPage );
					_isDownButton = true;
					_upButton.setEnabled(true);
					//Set up to repaint
					_whiteCanvas.addPaintListener(_paintListener);
					_whiteCanvas.redraw();
				}
				else  if(e.getSource().equals(_homeButton)){
					_homeButton.setEnabled(false);
					_endButton.setEnabled(true);
					// Going to the first page sets the backward direction so that previous gets
					// disabled.
					_currPage = 0;
					_isDownButton = false;
					_downButton.setEnabled(true);
					
					//Set up to repaint
					_whiteCanvas.addPaintListener(_paintListener);
					_whiteCanvas.redraw();
				}
				else if(e.getSource().equals(_upButton)){
					// No lower-bound check is made here; index safety depends on previous being
					// disabled on the first page.
					_currPage--;
					_endButton.setEnabled(true);
					if(_currPage==0){
						_homeButton.setEnabled(false);
					}
					System.out.println("KBaker - PrintPreview.java - widgetSelected: Decrementing currPage.The current page is :"+ _currPage );
					_isDownButton = false;
					_downButton.setEnabled(true);
					//Set up to repaint
					_whiteCanvas.addPaintListener(_paintListener);
					_whiteCanvas.redraw();
				}
				else if(e.getSource().equals(_scaleCombo)) {
					// Choosing a preset applies it at once.
					setScaleValue();
				}
				
			}
			
		}

	}
	
	/**
	 * Paints the current page scaled by the zoom value on a white background and resizes the canvases to match.
	 * 
	 */
	private class CanvasPaintListener implements PaintListener{

		/**
		 * Order per paint: dispose the old wrappers, wrap the event GC in SWTGraphics and
		 * ScaledGraphics, scale, set the font, fill the paper white, size the canvases, then draw
		 * the current page.
		 */
		public void paintControl(PaintEvent arg0) {
			
			// grab the GC from the paint event
			GC swtGC = arg0.gc;					
			// release the wrappers left from the previous paint
			if (_scaleGC != null) {
				_scaleGC.dispose();
			}
			if (_swtGraphics != null) {
				_swtGraphics.dispose();
			}
			SWTGraphics swtGraphics = new SWTGraphics(swtGC);
			_swtGraphics = swtGraphics;
			// create ScaledGraphics from SWTgraphics
			ScaledGraphics g = new ScaledGraphics(swtGraphics);
		
			_scaleGC = g;
			
			// Every later draw through _scaleGC is multiplied by the zoom factor; at 0.5 a
			// 600-pixel-wide page is drawn 300 pixels wide.
			_scaleGC.scale(_scaleValue);
			
			// keep track of this graphics context
			_pageGC = arg0.gc;
			
			// grab the print font from the PrintManger
		
			Font myFont = PrintManager.getPrintFont();
			_scaleGC.setFont(myFont);

			// since we're drawing a representation of the page on the
			// screen, draw a white background
			_scaleGC.setBackgroundColor(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
			if(PrintManager.getInstance().getOrientation() == 1){
				if(PrintManager.getInstance().getPaper() == 9) {
					// The fill uses unscaled paper size; the ScaledGraphics shrinks or enlarges it
					// together with the canvas resized below.
					_scaleGC.fillRectangle(0, 0, (int) PrintManager.getInstance().getA4PixelWidthOnScreen(),
							(int) PrintManager.getInstance().getA4PixelHeightOnScreen());
					//Scale the size of the canvas to be consistent with the greyCanvas
					//which is scaled the same way
					_whiteCanvas.setSize((int) (  PrintManager.getInstance().getA4PixelWidthOnScreen() * _scaleValue ),
							(int) ( PrintManager.getInstance().getA4PixelHeightOnScreen() * _scaleValue) );
				} else if(PrintManager.getInstance().getPaper() == 8){
					_scaleGC.fillRectangle(0, 0, (int) PrintManager.getInstance().getA3PixelWidthOnScreen(),
							(int) PrintManager.getInstance().getA3PixelHeightOnScreen());
					//Scale the size of the canvas to be consistent with the greyCanvas
					//which is scaled the same way
					_whiteCanvas.setSize((int) ( PrintManager.getInstance().getA3PixelWidthOnScreen() * _scaleValue) ,
							(int) ( PrintManager.getInstance().getA3PixelHeightOnScreen() * _scaleValue) );
				} else if(PrintManager.getInstance().getPaper() == 1){
					_scaleGC.fillRectangle(0, 0, (int) PrintManager.getInstance().getLetterPixelWidthOnScreen(),
							(int) PrintManager.getInstance().getLetterPixelHeightOnScreen());
					//Scale the size of the canvas to be consistent with the greyCanvas
					//which is scaled the same way
					_whiteCanvas.setSize((int) (PrintManager.getInstance().getLetterPixelWidthOnScreen()  * _scaleValue ),
							(int) (PrintManager.getInstance().getLetterPixelHeightOnScreen() * _scaleValue) );
				}
			} else if(PrintManager.getInstance().getOrientation() == 2){
				if(PrintManager.getInstance().getPaper() == 9) {
					_scaleGC.fillRectangle(0, 0, (int) PrintManager.getInstance().getA4PixelHeightOnScreen(),
							(int) PrintManager.getInstance().getA4PixelWidthOnScreen());
					_whiteCanvas.setSize((int) ( PrintManager.getInstance().getA4PixelHeightOnScreen() * _scaleValue) ,
							(int) ( PrintManager.getInstance().getA4PixelWidthOnScreen() * _scaleValue) );
				} else if(PrintManager.getInstance().getPaper() == 8){
					_scaleGC.fillRectangle(0, 0, (int) PrintManager.getInstance().getA3PixelHeightOnScreen(),
							(int) PrintManager.getInstance().getA3PixelWidthOnScreen());
					_whiteCanvas.setSize((int) ( PrintManager.getInstance().getA3PixelHeightOnScreen() * _scaleValue) ,
							(int) ( PrintManager.getInstance().getA3PixelWidthOnScreen() * _scaleValue) );
				} else if(PrintManager.getInstance().getPaper() == 1){
					_scaleGC.fillRectangle(0, 0, (int) PrintManager.getInstance().getLetterPixelHeightOnScreen(),
							(int) PrintManager.getInstance().getLetterPixelWidthOnScreen());
					_whiteCanvas.setSize((int) (PrintManager.getInstance().getLetterPixelHeightOnScreen() * _scaleValue) ,
							(int) (PrintManager.getInstance().getLetterPixelWidthOnScreen() * _scaleValue) );
				}
			}

			System.out.println("KBaker - PrintPreview.java - paintControl: " + _scaleValue);
			// Above MIN_SCALE the grey area follows the zoom, for example 1400 wide at 2.0 becomes
			// 2800. At or below it, fixed factors from IPSSEthernet are used instead.
			if(_scaleValue > IPSSEthernet.MIN_SCALE){
				_greyCanvas.setSize((int)(_greyCanvasWidth * _scaleValue), (int)(_greyCanvasHeight * _scaleValue));
			}else {
				_greyCanvas.setSize((int)(_greyCanvasWidth * IPSSEthernet.MIN_WIDTH_FOR_SMALL_SCALE), (int)(_greyCanvasHeight * IPSSEthernet.MIN_SCALE));
			}
			// Expects a current page to be set; it is drawn through the scaled graphics so it
			// matches the zoomed paper.
			getCurrentPage().print(_scaleGC);
		}

	}
	/**
	 * This captures the 'enter' key so that when it is pressed it sets the scale value
	 *
	 */
	private class ScaleKeyListener implements KeyListener{

		public void keyPressed(KeyEvent e) {
			_isReturnPressed = false;
			// Key code 13 is the carriage return sent by Enter; any other key clears the flag
			// first.
			if(e.keyCode == 13){
				_isReturnPressed = true;
				System.out.println("KBaker - PrintPreview.java - keyPressed: _isReturnPressed" + _isReturnPressed);
				setScaleValue();
			}
			
		}

		public void keyReleased(KeyEvent e) {
			
			
		}

	}
	
	/**
	 * Sets the scale value when the combo box loses focus, unless the 'enter' key has just set it
	 *
	 */
	private class ComboFocusListener implements FocusListener{

		public void focusGained(FocusEvent arg0) {
								
		}

		/**
		 * Focus loss applies the typed zoom unless Enter just did so; the flag is then cleared for
		 * the next edit.
		 */
		public void focusLost(FocusEvent arg0) {
			System.out.println("KBaker - PrintPreview.java - focusLost: _isReturnPressed "+ _isReturnPressed);
			if(!_isReturnPressed){
				setScaleValue();
			}
			_isReturnPressed = false;
			
		}

	}
	/**
	 * Holds its preview so the print button can call printPressed on that instance.
	 */
	static class MyListener extends SelectionAdapter {
		private final PrintPreview printPreview;

		MyListener(PrintPreview printPreview) {
			this.printPreview = printPreview;
		}

		public void widgetSelected(SelectionEvent arg0) {
			printPreview.printPressed();
		}
	}
}
