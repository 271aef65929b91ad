package com.dravera.ie.swt.gui.framework.standard.help;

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
 * Popup help window with a shadow below it.
 */
public class HelpWindow {

	public static String CLASSID = "PilzHelpWindow";
	public static String BACKGROUND = CLASSID + ".Background";
	public static String TEXT = CLASSID + ".Text";
	public static String FONT = "Pilz.Font";

	/*
	 * The component this help window was created for.
	 */
	protected Control component;

	protected Composite _contentPane;

	protected Composite _htmlPanel;

	/*
	 * Used to identify the area of the GUI which needs the help window. i.e.
	 * Sales.
	 */
	protected String _helpTag;
	/*
	 * The location of the html help files.
	 */
	protected String _helpLocation;

	protected Label textArea;

	// the 'popup' shadow
	protected ShadowWindow shadowDlg;

	/**
	 * Read once when the class loads. getWorkingDir appends a separator to this shared static
	 * value, so the change applies to every later window.
	 */
	protected static String _strWorkingDir = System.getProperty("user.dir");

	private Shell _win;

	private Shell _parent;

	protected final static String HTM_EXT = ".htm";

	/**
	 * Builds the help content, then packs and opens the shell at (x, y). The shell starts hidden
	 * so it is not shown before pack has sized it to the content.
	 */
	public HelpWindow(final Shell parent, final Control comp,
			final String helpTag,final String helpLocation, int x, int y) {
		_parent = parent;
		// Borderless shell, kept hidden until the help has been built
		_win = new Shell(parent, SWT.NO_TRIM);
		_win.setVisible(false);
		this.component = comp;
		_helpTag = helpTag;
		_helpLocation = helpLocation;
		_win.setBackground(PilzUtilities.getColor(BACKGROUND));
		Point p = new Point(x, y);
		_win.setLocation(p);
		_win.setToolTipText("This is the help window");
		init();
		//Display the help window now that the help has been made.
		_win.pack();
		_win.open();
	}

	
	/**
	 * Initialise windows and initial display
	 */
	protected void init() {
		GridLayout layout = new GridLayout();
		String internationalisedDirectory = null;
		_win.setLayout(layout);
		layout.marginHeight = 6;
		layout.marginWidth = 6;
		// Add a focus listener to the shell
		_win.addShellListener(new HelpWindowFocusListener(this));
		
		//get a panel and add all components that might be on it
		_contentPane = new Composite(_win, SWT.NONE);
		textArea = new Label(_contentPane, SWT.WRAP );
		textArea.setBackground(PilzUtilities.getColor(BACKGROUND));
		textArea.setFont(PilzUtilities.getFont(FONT));
		textArea.addMouseListener(new HelpWindowMouseListener(this));
		textArea.addKeyListener(new HelpWindowKeyListener(this));
		_win.addKeyListener(new HelpWindowKeyListener(this));
		textArea.addFocusListener(new HelpWindow.TextFocusListener());

		URL url = null;
		try {
			//load up the fullyParsed URL. use Parser to do this.
			url = new URL("file:///"+ this.getWorkingDir()
					+ "src\\help\\"+_helpLocation+_helpTag + HTM_EXT);
			 System.out.println("URL"+url);
			textArea.setText(Parser.getHtml(url));
			textArea.pack();
			
		} catch (Exception e) {
		  textArea.setText("Error");
		}
		showHelp();
	}

	/**
	 * Get the current working dir, ending with a path separator.
	 */
	public static String getWorkingDir() {

		// Both slash forms are accepted because user.dir may end with either one depending on the
		// platform.
		if ((!_strWorkingDir.endsWith("\\")) && (!_strWorkingDir.endsWith("/")))
			_strWorkingDir = _strWorkingDir + File.separator;
		return _strWorkingDir;
	}

	/**
	 * The shadow is hidden before the help shell and then disposed. The help shell itself is only
	 * hidden. The null checks cover a call made before createShadow has run.
	 */
	public void exit() {
		if (shadowDlg != null)
			shadowDlg.setVisible(false);

		this._win.setVisible(false);
		if (shadowDlg != null)
			shadowDlg.dispose();

	}

	/**
	 * Create a shadow. IE gui shadow, used for the action popups
	 */
	public void createShadow() {

		// The shadow copies the current bounds, so this must run after pack. For example, bounds
		// (100, 200, 300, 80) give a 300x80 shadow at (105, 205).
		Rectangle size = this._win.getBounds();
		shadowDlg = new ShadowWindow(_parent, size.width, size.height);

		int x = size.x + 5;
		int y = size.y + 5;
		shadowDlg.setLocation(x, y);
		shadowDlg.setVisible(true);
	}

	/**
	 * The initialising flag is static and shared by all windows. When it is set, only the first
	 * call clears it and returns without showing anything.
	 */
	public void showHelp() {
		if (initialising) {
			// don't show popup if this is the first time.
			initialising = false;
			return;
		}

		// Order matters: the border listener is added first, then pack, then the shadow, which
		// reads the packed bounds, and only then is the window shown.
		this.paintPopupBorder();
		_win.pack();
		this.createShadow();
		_win.setVisible(true);
	}

	// paint a shaded rectangle around this border to make it stand out.
	public void paintPopupBorder() {
		// Draws a black outline on the outer edge and a grey one a pixel inside it. drawRectangle
		// covers width+1 pixels, hence the -1. On a 200x100 shell the black outline spans 0,0 to
		// 199,99. Each call adds another listener.
		Listener listener = new Listener() {
			public void handleEvent(Event evt) {

				Rectangle rect = _win.getBounds();

				evt.gc.setForeground(_win.getDisplay().getSystemColor(
						SWT.COLOR_GRAY));
				evt.gc.drawRectangle(1, 1, rect.width - 3, rect.height - 3);

				evt.gc.setForeground(_win.getDisplay().getSystemColor(
						SWT.COLOR_BLACK));
				evt.gc.drawRectangle(0, 0, rect.width - 1, rect.height - 1);
			}
		};

		_win.addListener(SWT.Paint, listener);

	}

	/**
	 * Closes the window when it is deactivated, that is, when focus goes to another window or
	 * application.
	 */
	static class HelpWindowFocusListener extends ShellAdapter {
		// makes sure the help window is closed if the user switches focus to
		// another window or applictaion.
		private final HelpWindow helpWindow;

		HelpWindowFocusListener(HelpWindow helpWindow) {
			this.helpWindow = helpWindow;
		}

		public void shellActivated(ShellEvent e) {
		}

		public void shellDeactivated(ShellEvent e) {
			this.helpWindow.exit();
		}

	}

	static class HelpWindowMouseListener extends MouseAdapter {
		// closes the help window when the user clicks on it.
		private final HelpWindow helpWindow;

		HelpWindowMouseListener(HelpWindow helpWindow) {
			this.helpWindow = helpWindow;
		}

		public void mouseDown(MouseEvent e) {
			this.helpWindow.exit();
		}

	}
	
	
	class TextFocusListener implements FocusListener {
		// closes the help window when the text loses focus
		public void focusLost(FocusEvent e) {
			exit();
		}

		public void focusGained(FocusEvent e) {
		}
	}

	/*
	 * KeyAdapter that closes the help window when any key is pressed, and
	 * reports the escape key.
	 */
	static class HelpWindowKeyListener extends KeyAdapter {
		private final HelpWindow helpWindow;

		HelpWindowKeyListener(HelpWindow helpWindow) {
			this.helpWindow = helpWindow;
		}

		/**
		 * Any key closes the window. Esc is only logged as well.
		 */
		public void keyPressed(KeyEvent e) {
			System.out.println("Pressing a key in the help window");
			if (e.keyCode == SWT.ESC) {
				System.out.print("<HelpWindow.java> : <e> : ");
				System.out.println("The esc key");
			}
			this.helpWindow.exit();
		}
	}

	/**
	 * Both plain and default selection close the window.
	 */
	class TimerActionListener implements SelectionListener {
		// Makes the window exit when selected.
		public void widgetSelected(SelectionEvent evt) {
			exit();
		}

		public void widgetDefaultSelected(SelectionEvent evt) {
			exit();
		}
	}

	// static State variables
	protected static boolean initialising = false;

}
