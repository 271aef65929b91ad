package com.dravera.ie.pssethernet.connection.view;

import java.io.InputStream;

import antlr.Token;
import antlr.TokenStreamException;

/**
 * Lexer of a PSS address that keeps the numbers it reads, in order, for
 * PSSAddressValidator (a number not in the address is null).
 */
public class Lexer2 extends L {
	private String[] _numbers = new String[3];
	private int _count;

	public Lexer2(InputStream in) {
		super(in);
	}

	public Token nextToken() throws TokenStreamException {
		Token token = super.nextToken();
		if (token.getType() >= ONEDIGITNUMBER && token.getType() <= FIVEDIGITNUMBER && _count < _numbers.length) {
			_numbers[_count++] = token.getText();
		}
		return token;
	}

	public String[] getNumbers() {
		return _numbers;
	}
}
