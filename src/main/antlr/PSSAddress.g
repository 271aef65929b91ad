header {
package com.dravera.ie.pssethernet.connection.view;
}

/**
 * Parser of a PSS address: an address type followed by its numbers, separated
 * by points. E0.0, AB12.8, MW100.16, ST.M10.3, FS.EB70.24 (byte, bit);
 * ST.T5, FS.Z70 (timer or counter); ST.DB1.100[.3] (data block, word[, bit]);
 * ST.XW200[.4] (word[, bit]). The parser checks the form; Main checks the
 * ranges of the numbers. Errors are thrown, naming the message given to the
 * constructor where a file name would stand.
 */
class P extends Parser;
options {
	exportVocab = P;
	defaultErrorHandler = false;
}
// in the order of PTokenTypes.java, which the generated PTokenTypes.java repeats
tokens {
	ADDRESS; ONEDIGITNUMBER; TWODIGITNUMBER; THREEDIGITNUMBER; FOURDIGITNUMBER;
	FIVEDIGITNUMBER; DECIMAL; NONVALIDLETTERS; NONVALIDCHARS;
}
{
	private Main _main;
	private StringBuffer _address = new StringBuffer();

	public P(TokenStream lexer, String message) {
		this(lexer);
		setFilename(message);
	}

	/**
	 * @return the address accepted by startRule(), null if none
	 */
	public Main getMain() {
		return _main;
	}

	/**
	 * @return true if an address of the type takes count numbers
	 */
	private boolean takesNumbers(String type, int count) {
		if (type.endsWith(".T") || type.endsWith(".Z")) {
			return count == 1;
		}
		if (type.endsWith(".XW")) {
			return count <= 2;
		}
		if (type.endsWith(".DB")) {
			return count == 2 || count == 3;
		}
		return count == 2;
	}
}

startRule
{
	int count = 1;
}
	:	a:ADDRESS { _address.append(a.getText()); }
		number
		( d:DECIMAL { _address.append(d.getText()); } number { count++; } )*
		EOF
		{ takesNumbers(a.getText(), count) }?
		{ _main = new Main(_address.toString()); }
	;

number
	:	{ _address.append(LT(1).getText()); }
		( ONEDIGITNUMBER | TWODIGITNUMBER | THREEDIGITNUMBER | FOURDIGITNUMBER | FIVEDIGITNUMBER )
	;

/**
 * Lexer of a PSS address (upper case): a known address type is an ADDRESS,
 * other letters are NONVALIDLETTERS, a number is typed by its count of digits.
 */
class L extends Lexer;
options {
	exportVocab = P;
	charVocabulary = '\0'..'\377';
}
{
	private static final String TYPES = " A AB AW E EB EW M MB MW"
		+ " ST.A ST.AB ST.AW ST.E ST.EB ST.EW ST.M ST.MB ST.MW ST.T ST.Z ST.DB ST.XW"
		+ " FS.A FS.AB FS.AW FS.E FS.EB FS.EW FS.M FS.MB FS.MW FS.T FS.Z FS.DB FS.XW ";

	public L(InputStream in, String message) {
		this(in);
		setFilename(message);
	}
}

ADDRESS
	:	( 'A'..'Z' | 'a'..'z' )+
		( { $getText.equals("ST") || $getText.equals("FS") }? '.' ( 'A'..'Z' )+ )?
		{ if (TYPES.indexOf(" " + $getText + " ") < 0) $setType(NONVALIDLETTERS); }
	;

ONEDIGITNUMBER
	:	'0'..'9'
		( '0'..'9' { $setType(TWODIGITNUMBER); }
			( '0'..'9' { $setType(THREEDIGITNUMBER); }
				( '0'..'9' { $setType(FOURDIGITNUMBER); }
					( '0'..'9' { $setType(FIVEDIGITNUMBER); } )?
				)?
			)?
		)?
	;

DECIMAL
	:	'.'
	;

NONVALIDCHARS
	:	~( 'A'..'Z' | 'a'..'z' | '0'..'9' | '.' )
	;
