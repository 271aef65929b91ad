package com.dravera.ie.pssethernet.gui.standard.help;

import com.dravera.ie.swt.gui.framework.standard.PilzUtilities;

import java.io.File;
import java.net.URL;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * The HelpWindow class creates a small popup window at the given location displaying
 * help information for a particular component.  
 */ 
public class HelpWindow {

    public static String CLASSID = "PilzHelpWindow";
    public static String BACKGROUND = "PilzHelpWindow.Background";
    public static String TEXT = "PilzHelpWindow.Text";
    public static String FONT = "Pilz.Font";

    /**
     * Static, so shared by every help window. showHelp resets it, so setting it suppresses only
     * the next window shown.
     */
    protected static boolean initialising = false;
    protected static final String HTM_EXT = ".htm";

    protected Control component;
    protected Composite _contentPane;

    // Generic html panel used when displaying online help:
    protected Composite _htmlPanel;

    // The help tag to be used when placing this component's help info in a help file:
    protected String _helpTag;

    // Help text label is added to this window:
    protected Label textArea;
    protected ShadowWindow shadowDlg;

    // Context sensitive help file location (If this is null default location is used ).
    protected String _helpLocation;

    // The working directory of the current application
    protected static String _strWorkingDir = System.getProperty("user.dir");


    private Shell _win;
        
    private Shell _parent;


    /**
     * Constructor
     *
     * @param  parent The shell this window is located on.
     * @param  comp The component this window supplied help for.
     * @param  helpTag Tag used for help links
     * @param  helpLocation Context help location
     */
    public HelpWindow(Shell parent, Control comp, String helpTag, String helpLocation, int x, int y) {

        _parent = parent;
        
        // NO_TRIM gives a borderless popup. paintPopupBorder draws the frame instead.
        _win = new Shell(parent,SWT.NO_TRIM);
        
        _win.setVisible(false);
        
        // The component that this help is for:
        component = comp;
        
        // The help tag uses for context help:
        _helpTag = helpTag;
        
        // Help file location (If null uses default):
        _helpLocation = helpLocation;

        _win.setBackground(PilzUtilities.getColor(HelpWindow.BACKGROUND));
        
        Point p = new Point(x,y);
        
        _win.setLocation(p);
        
        _win.setToolTipText("This is the help window");
        
        // Initialise window:
        init();
        // Packed again after init so the shell fits the label text.
        _win.pack();
        _win.open();
    }

    /**
     * init() The creation method for the content of the help window, abstraction to reduce code size for the constructor.
     *
     */
    protected void init() {

        // The layout that allows components to be stacked in the window is created:
        GridLayout layout = new GridLayout();
        
        String internationalisedDirectory = null;

        // The layout that allows components to be stacked in the window is set to be the new layout just created above:
        _win.setLayout(layout);

        // Set spacing either side of the stack of components on the window:
        layout.marginHeight = 6;
        layout.marginWidth = 6;
        
        // Exit the window when it is deactivated:
        _win.addShellListener(new HelpWindowFocusListener(this));

        // Content pane for the inside window:
        _contentPane = new Composite(_win, SWT.NONE);

        textArea = new Label(_contentPane, SWT.WRAP);

        // The label shows the help tag string itself, not the page content.
        textArea.setText(_helpTag);

        textArea.setBackground(PilzUtilities.getColor(HelpWindow.BACKGROUND));
        textArea.setFont(PilzUtilities.getFont(HelpWindow.FONT));
        textArea.pack();

        // In this case we can close the window by clicking in the text area:
        textArea.addMouseListener(new HelpWindowMouseListener(this));
        
        // When a key is pressed, hide help window:
        textArea.addKeyListener(new HelpWindowKeyListener(this));
        _win.addKeyListener(new HelpWindowKeyListener(this));
        
        textArea.addFocusListener(new TextFocusListener());

        URL url = null;
        try {
            // Build the URL of the htm page relevant to the selected help tag:
            url = new URL("file:///" + getWorkingDir() + "src\\help\\" + _helpLocation + _helpTag + HTM_EXT);
            System.out.println("URL" + url);

        } catch (Exception e) {
            textArea.setText("This is a test");
        } // end of try-catch

        // Runs inside init, so border and shadow are set up before the constructor's final pack
        // and open.
        showHelp();

    }

    /**
     * getWorkingDir() used to return the working directory of the application
     *
     * @return The current working path as a string
     */
    public static String getWorkingDir() {

        // Place a '\' or a '/' depending on value of _strWorkingDir:
        if (!_strWorkingDir.endsWith("\\") && !_strWorkingDir.endsWith("/"))
            _strWorkingDir = _strWorkingDir + File.separator;

        return (_strWorkingDir);

    } // end of getWorkingDir()

    /**
     * exit, hides the help window and disposes its shadow
     *
     */
    public void exit(){
    	// The help shell is hidden, not disposed. The shadow is hidden and then disposed.
    	if (shadowDlg != null)
            shadowDlg.setVisible(false);
        _win.setVisible(false);
        shadowDlg.dispose();
    
  
    }

    /**
     * Creates the shadow
     *
     */
    public void createShadow() {

        // The shadow copies the window's size, offset 5 pixels right and down. A window at
        // (100,200) sized 80×40 gives a shadow at (105,205) sized 80×40.
        Rectangle size = _win.getBounds();
        shadowDlg = new ShadowWindow(_parent, size.width, size.height);
		int x = size.x +5;
		int y = size.y +5;
		shadowDlg.setLocation(x,y);
        shadowDlg.setVisible(true);
        
        return;

    } // end of createShadow()

    /**
     * Shows the help window with its border and shadow, unless initialising is set.
     *
     */
    public void showHelp() {

        if (initialising) {
            // Suppress showing help window and reset flag:
            initialising = false;
        } else {
            
            // Draw rectangle around help:
            paintPopupBorder();
            
            // Packed before createShadow so getBounds returns the final size the shadow copies.
            _win.pack();

            createShadow();
            
            _win.setVisible(true);
            
        } // end of else

        return;

    } // end of showHelp()

    
    /**
	 * Renders a rectangle which indicates a pop up frame
	 *
	 */	
    public void paintPopupBorder(){
        
        Listener listener =  new Listener(){
                public void handleEvent(Event evt){
					
					// drawRectangle covers width+1 pixels, hence the -1. On a 100-wide window,
					// black spans 0..99 and the grey inner line spans 1..98.
					Rectangle rect = _win.getBounds();
					evt.gc.setForeground(_win.getDisplay().getSystemColor(SWT.COLOR_GRAY));
					evt.gc.drawRectangle(1,1,rect.width-3,rect.height-3);
					
					evt.gc.setForeground(_win.getDisplay().getSystemColor(SWT.COLOR_BLACK));
					
					evt.gc.drawRectangle(0,0,rect.width-1,rect.height-1);
				}
        };  
        
        // The listener stays attached, so the border is redrawn on every repaint.
        _win.addListener(SWT.Paint, listener);
    } // end of paintPopupBorder()
    
    static class HelpWindowFocusListener extends ShellAdapter {
        private final HelpWindow helpWindow;

        HelpWindowFocusListener(HelpWindow helpWindow) {
            super();
            this.helpWindow = helpWindow;
        }
        /* (non-Javadoc)
		 * @see org.eclipse.swt.events.ShellAdapter#shellActivated(org.eclipse.swt.events.ShellEvent)
		 */
		public void shellActivated(ShellEvent e) {
		}

        public void shellDeactivated(ShellEvent e) {
            helpWindow.exit();
        }
    }

    class TimerActionListener implements SelectionListener {

        /* (non-Javadoc)
		 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		public void widgetSelected(SelectionEvent evt) {
            exit();
        }

        /* (non-Javadoc)
         * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
         */
        public void widgetDefaultSelected(SelectionEvent evt) {
			exit();
		}

	}
    
    static class HelpWindowMouseListener extends MouseAdapter {
        private final HelpWindow helpWindow;

        HelpWindowMouseListener(HelpWindow helpWindow) {
            super();
            this.helpWindow = helpWindow;
        }

        public void mouseDown(MouseEvent event) {
            helpWindow.exit();
        }
    }
    
    class TextFocusListener implements FocusListener {

        /* (non-Javadoc)
         * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
         */
        public void focusGained(FocusEvent e) {
        }

        /* (non-Javadoc)
         * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
         */
        public void focusLost(FocusEvent e) {
            exit();
        }

    }

    static class HelpWindowKeyListener extends KeyAdapter {
        private final HelpWindow helpWindow;

        HelpWindowKeyListener(HelpWindow helpWindow) {
            super();
            this.helpWindow = helpWindow;
        }

        /**
         * Every key closes the window. ESC is only logged.
         */
        public void keyPressed(KeyEvent e) {
            System.out.println("Pressing a key in the help window");
            
            if (e.keyCode == SWT.ESC) {
                System.out.print("<HelpWindow.java> : <e> : ");
                System.out.println("The esc key");
            }
            // Any key press closes the window. This also releases the shadow:
            helpWindow.exit();
        }
    }
}
