/*
 * Holds named integer token type codes, 1 and 3 through 12, for code that implements or references
 * it.
 */
package com.dravera.ie.pssethernet.connection.view;

public interface PTokenTypes {
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int ADDRESS = 4;
	int ONEDIGITNUMBER = 5;
	int TWODIGITNUMBER = 6;
	int THREEDIGITNUMBER = 7;
	int FOURDIGITNUMBER = 8;
	int FIVEDIGITNUMBER = 9;
	int DECIMAL = 10;
	int NONVALIDLETTERS = 11;
	int NONVALIDCHARS = 12;
}
