/*
 * Checks a PSS address string by running it through Lexer2 and passing the address, with the
 * numbers the lexer collected, to PSSAddressValidator. The constructor only stores the address,
 * and validatePSSAddress does all the work and keeps the outcome in _validPSSAddress.
 */
package com.dravera.ie.pssethernet.connection.view;

import java.io.StringBufferInputStream;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class Main {
	private Display display;
	private Shell shell;
	private Text text0;
	private String _pssAddress;
	/**
	 * Result of the last validatePSSAddress run; false until a run reaches the validator.
	 */
	private boolean _validPSSAddress;	
	
	public Main(String pssAddress) {
		_pssAddress = pssAddress;
	}
	/**
	 * Validates the entered PSS Address.
	 * 
	 * @return  Returns the result of validating the entered PSS Address. (true if the entered PSS Address is valid and false otherwise.)
	 */
	
	 public boolean validatePSSAddress() {
		 try{   
			 System.out.println("<Main.java> : _pssAddress is : "+_pssAddress);
			 StringBufferInputStream stringInputStream = new StringBufferInputStream(_pssAddress);
			 Lexer2 lexer2 = new Lexer2(stringInputStream);   
			 // Calls nextToken once per character of the address, so a 10-character address gets
			 // 10 calls. A token that throws is logged and the loop moves on to the next call.
			 for (int i =0; i < _pssAddress.length(); i++){
				 try{
					 System.out.println("<Main.java> : simpleLexer.nextToken : " +lexer2.nextToken().toString());
				 }
				 catch(Exception e){
					 System.out.println("<Main.java> : Exception caught in validatePSSAddress");
				 }
			 }		
			 for(int i = 0; i < lexer2.getNumbers().length; i++){
				 System.out.println("lexer2.getNumbers().length is : " +lexer2.getNumbers()[i]);   
			 }
			 PSSAddressValidator pssAddressValidator = new PSSAddressValidator();
			 // If anything throws before this line, the field keeps its previous value and that
			 // value is returned.
			 _validPSSAddress = pssAddressValidator.validatePSSAddress(_pssAddress, lexer2.getNumbers());
			 System.out.println("Is PSSAddress Number range valid : "+_validPSSAddress);		  				
		 }
		 catch(Exception f){
			 System.out.println("Exception caught: "+f);
		 }		
		 return _validPSSAddress;
	 }	 	 	 			
}
