package com.dravera.ie.pssethernet.connection.view;

import antlr.RecognitionException;
import antlr.TokenStreamException;

import java.io.DataInputStream;
import java.io.StringBufferInputStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * Simple Eclipse SWT based application to validate a PSS address
 * 
 * Provides a text field, where the PSS address can be entered
 * "CheckAddress" button to ensure that the address is valid
 * 
 */
public class SimplePSSValidator {
	
	/**
	 * Declare the Shell , Display and Text elements
	 */
	private Display display;
	private Shell shell;
	/**
	 * Static, so each new instance replaces the text field that the button handler reads.
	 */
	private static Text addressText;
	
	/**
	 * Constructor to create the simple PSS Address Validator UI and associated validation code
	 */
	public SimplePSSValidator() {
		// setupUI runs the event loop, so construction returns only after the window is closed and
		// the display disposed.
		setupUI();
	}
	
	private void setupUI() {
		// Setup display and shell
		display = new Display();
		
		shell = new Shell(this.display);
		addressText = new Text(shell,SWT.BORDER);
		GridLayout gridLayout = new GridLayout( );
		shell.setLayout( gridLayout );
		addressText.setText("");
		
		GridData data = new GridData( );
		// Defining  horizontal width
		data.widthHint = 100;
		
		//  Setting layout data on the text widget
		addressText.setLayoutData( data );	
		Button displayMessageButton = new Button (shell, SWT.PUSH);
		
		displayMessageButton.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent event) {
				// Validating 
				System.out.println("Validating PSSAddress");
				// Upper-casing first makes the check case-insensitive.
				validatePSSAddress(addressText.getText().toUpperCase());
			}
			public void widgetDefaultSelected(SelectionEvent event) {
				
			}
			
		});
		
		displayMessageButton.setText ("CheckAddress");
		
		// packing the shell after adding the text and button
		shell.pack();
		
		// displaying the shell
		shell.open();
		
		// running the UI thread
		while(!shell.isDisposed()) {
			// readAndDispatch returns false when no event is queued. sleep then waits for the next
			// event instead of spinning.
			if(!display.readAndDispatch()) {
				display.sleep();
			}
		}
		
		// disposing all the resources hold by the ui elements.
		display.dispose();
	}
	/**
	 * Use the grammer rules defined using ANTLR
	 * for the address here
	 * @param pssAddress
	 */
	public static boolean validatePSSAddress(String pssAddress) {
		// Returns true only when startRule completes. Any exception, including runtime ones, is
		// printed and reported as false.
		try{
		System.out.println("<SimplePSSValidator> : getPSSAddress is : " + pssAddress);
		StringBufferInputStream  stringInputStream = new StringBufferInputStream(pssAddress);
		L lexer = new L(new DataInputStream(stringInputStream));
		P parser = new P(lexer);
		System.out.println("<SimplePSSValidator> : About to invoke the start rule for the parser");
		parser.startRule();
		System.out.println("<SimplePSSValidator> : After invoking the start rule for the parser");
		return true;
		}
		catch(RecognitionException re)
		{
			System.out.println("<SimplePSSValidator> : RecognitionException caught : " + re);
			return false;
		}
		catch(TokenStreamException e)
		{
			System.out.println("<SimplePSSValidator> : TokenStreamException caught : " + e);	
			return false;
		}
		catch(Exception e)
		{
			System.out.println("<SimplePSSValidator> : OtherException caught : " + e);
			return false;
		}	
	}
	
	/**
	 * Actual display of the UI
	 * @param args
	 */
	public static void main(String[] args) {
		new SimplePSSValidator();
	}
}
