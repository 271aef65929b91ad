package com.dravera.ie.swt.printing;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.CoolItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Print Preview window is a shell window with the following 
 * <br>
 * characteristics.<br>
 * <br>
 * A toolbar and a portrait preview canvas.<br>
 * <br>
 * The toolbar contains navigation buttons, the items <br>
 * "Page Setup", "Print" and "Close" and a zoom selection.
 *<br>
 * The canvas displays the print preview.
 * <br>
 * The user cannot resize the window. She can only maximise it.
 *<br>
 * 
 */
public class PilzSWTPrintPreview {

	private GridLayout _gridLayout;
	Shell _shell;
	
	
    public PilzSWTPrintPreview(Shell parent)
    {
       // PRIMARY_MODAL blocks input to the parent shell while this window is open. Without
       // SWT.RESIZE the user can only maximise or close the window, not drag its size.
       _shell = new Shell(parent,SWT.PRIMARY_MODAL | SWT.MAX | SWT.CLOSE);
       _shell.setMaximized(true);
       _shell.setText("Print Preview Dialog");
       GridLayout gridLayout = new GridLayout();
       // The cool bar spans 3 of the 6 columns and the canvas spans all 6. The canvas therefore
       // always gets its own row below the tool bar.
       gridLayout.numColumns = 6;
       _shell.setLayout(gridLayout);
       
       // The tool bars must be created before the canvas, because the grid places children in
       // creation order.
       createToolBars();
       createCanvasArea();
    }
    
    public void createCanvasArea()
    {
    	final Canvas canvas = new Canvas(_shell, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
    	canvas.setBackground(new Color(_shell.getDisplay(),111,122,133));
    	GridData gridData =  new GridData(GridData.FILL_BOTH);
    	gridData.horizontalSpan = 6;
    	canvas.setLayoutData(gridData);
    	canvas.addPaintListener(new PaintListener() 
    	{
    		private Image myImage;

    		public void paintControl(PaintEvent e) 
    		{
    			int width = 	((Canvas) e.getSource()).getBounds().width;
    			int height = ((Canvas) e.getSource()).getBounds().height;
    			System.out.println("<PilzSWTPrintPreview.java> : <createCanvasArea> : <JDoe :>");
    			System.out.println(_shell.getDisplay().getDPI());
    			//white A4 sized page (210 x 297 mm) scaled by the display DPI
    			e.gc.setBackground(_shell.getDisplay().getSystemColor(SWT.COLOR_WHITE));
    			// 25.4 converts millimetres to inches, and x and y DPI are applied separately. For
    			// example, at 96 DPI the page is 210 × 96 / 25.4 = 793 px wide and 297 × 96 / 25.4
    			// = 1122 px high, drawn at 100,100.
    			e.gc.fillRectangle(100,100,
    					(int)((210.0)*(_shell.getDisplay().getDPI().x /25.4)), 
    					(int)((297.0) *(_shell.getDisplay().getDPI().y/25.4))
    			);
    			// The image is loaded on the first paint only and then reused. SWT images are not
    			// freed by garbage collection, so the dispose listener releases it together with
    			// the canvas.
    			if (myImage == null)
    			{
    				myImage = new Image(_shell.getDisplay(), "C:/Artwork/Company logo.bmp");
    				canvas.addDisposeListener(new DisposeListener()
    				{
    					public void widgetDisposed(DisposeEvent de)
    					{
    						myImage.dispose();
    					}
    				});
    			}
    			_shell.getDisplay().getClientArea();
    			
    			e.gc.drawImage(myImage,30,0);
    			e.gc.drawText("A Big Big win for the PCF\n\nSWT kicks swings ass!!!!", 100, 100,SWT.DRAW_TRANSPARENT | SWT.DRAW_DELIMITER);
    			e.gc.drawRectangle(300,400,1200,1000);
    			// The colours are set after the outline above was drawn. Only the final fill uses
    			// red, and later fills cover anything drawn earlier in the same area.
    			e.gc.setBackground(_shell.getDisplay().getSystemColor(SWT.COLOR_RED));
    			e.gc.setForeground(_shell.getDisplay().getSystemColor(SWT.COLOR_BLUE));
    			e.gc.fillRectangle(500,500,1200,1000);
    		}
    	});
    	
    }

    
    public void createToolBars()
    {
        CoolBar coolBar = new CoolBar(_shell, SWT.BORDER);
        // Unlocked, the user can drag and reorder the three cool items.
        coolBar.setLocked(false);
        
        // Create first CoolItem for browsing
        CoolItem coolItem1 = new CoolItem(coolBar, SWT.NONE);
        
        // Layout data for the CoolBar in the shell
        GridData gridData = new GridData(GridData.GRAB_HORIZONTAL);
        gridData.horizontalSpan = 3;
        coolBar.setLayoutData(gridData);
        
        // Create and add a toolBar to the CoolBar
        ToolBar toolBar1 = new ToolBar(coolBar, SWT.FLAT);
        coolItem1.setControl(toolBar1);
        
        // Create and add ToolItem to the toolbar
         ToolItem leftButton = new ToolItem(toolBar1, SWT.PUSH);
         // getSystemResourceAsStream returns null when the file is not on the classpath. The Image
         // constructor then throws for the null stream.
         leftButton.setImage(
         	new Image(
         		_shell.getDisplay(),
         		ClassLoader.getSystemResourceAsStream("images/Back.gif")));
         
         	// Create and add ToolItem to the toolbar
         	ToolItem rightButton = new ToolItem(toolBar1, SWT.PUSH);
         	rightButton.setImage(
         		new Image(
         			_shell.getDisplay(),
         			ClassLoader.getSystemResourceAsStream("images/Forward.gif")));
         	
         	new ToolItem(toolBar1, SWT.SEPARATOR);
         	
         	ToolItem upButton = new ToolItem(toolBar1, SWT.PUSH);
         		upButton.setImage(
         			new Image(
         				_shell.getDisplay(),
         				ClassLoader.getSystemResourceAsStream("images/Up.gif")));
         	   
         	   ToolItem downButton = new ToolItem(toolBar1, SWT.PUSH);
         		 downButton.setImage(
         		 	new Image (
         		 		_shell.getDisplay(), 
         		 		ClassLoader.getSystemResourceAsStream("images/Down.gif")));
         	   toolBar1.pack();
        
        // Create second CoolItem for the page actions
        CoolItem coolItem2 = new CoolItem(coolBar, SWT.NONE);
        // Create the second toolBar
        ToolBar toolBar2 = new ToolBar(coolBar, SWT.FLAT);
        coolItem2.setControl(toolBar2);
        
        ToolItem pageSetup = new ToolItem(toolBar2, SWT.PUSH);
        pageSetup.setText("Page &Setup");
        pageSetup.addSelectionListener(new PageSetupAdapter(_shell));
        
        ToolItem print = new ToolItem(toolBar2, SWT.PUSH);
        print.setText("&Print");
        print.addSelectionListener(new PrintAdapter(_shell));

         ToolItem close = new ToolItem(toolBar2,SWT.PUSH);
         close.setText("&Close");
         close.addSelectionListener(
         	new SelectionAdapter()
         	{
         		public void widgetSelected(SelectionEvent e)
         		{
         			// close() disposes the shell along with its canvas. This fires the dispose
         			// listener that frees the cached image.
         			_shell.close();
         		}
         	}	
         );
         toolBar2.pack();
        
 		// Create the third CoolItem
 		CoolItem coolItem3 = new CoolItem(coolBar, SWT.NONE);
 		// Create zoom combo
 		Combo combo = new Combo(coolBar, SWT.DROP_DOWN);
 		combo.setItems(new String[]{"400%","200%","150%","100%","75%","50%"});
 		//make combo 200,150 wide,high and position 50,50
 		combo.setBounds(50,50,200,150);
 		// Index 3 is "100%", the initial zoom. Changing the item list shifts which entry this
 		// selects.
 		combo.select(3);
 		coolItem3.setControl(combo);

 		// Populate the minimum size of the CoolItem which will be used to limit
 		// the size by which the user is allowed to re-size the widget
 		Point point = toolBar1.computeSize(SWT.DEFAULT, SWT.DEFAULT);
 		// computeSize adds the cool item's own trim to the tool bar size. The user can shrink this
 		// item down to 80 px wide.
 		coolItem1.setSize(coolItem1.computeSize(point.x, point.y));
 		coolItem1.setMinimumSize(coolItem1.computeSize(80, point.y));

 		point = toolBar2.computeSize(SWT.DEFAULT, SWT.DEFAULT);
 		coolItem2.setSize(coolItem2.computeSize(point.x, point.y));
 		// The minimum width of 120 px keeps the item from shrinking below that width when dragged.
 		coolItem2.setMinimumSize(coolItem2.computeSize(120, point.y));

 		point = combo.computeSize(SWT.DEFAULT, SWT.DEFAULT);
 		// The zoom item uses a fixed 100 px width with a 50 px minimum, instead of the combo's
 		// computed width. Only the computed height is kept.
 		coolItem3.setSize(coolItem3.computeSize(100, point.y));
 		coolItem3.setMinimumSize(coolItem3.computeSize(50, point.y));
 		coolItem3.setPreferredSize(coolItem3.computeSize(100, point.y));

 		// CoolItems are fully set - now size the CoolBar to fit them.
 		coolBar.setSize(coolBar.computeSize(SWT.DEFAULT, SWT.DEFAULT));

    }    

    public void open()
    {
       _shell.open();
    }

}
