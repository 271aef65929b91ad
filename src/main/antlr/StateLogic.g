header {
package com.dravera.ie.common.states;
}

// Boolean expressions over application states (CMD_MODES_ resources), e.g.
// "!STARTUP & (JOBSELECTED | CONNECTIONSELECTED);". The tree is evaluated by
// StateLogicTreeWalker. Tokens are numbered in order of first use (hence andExpr
// before orExpr) as in StateLogicParserTokenTypes, the walker's vocabulary (the
// build keeps that file, not a generated one).
class StateLogicParser extends Parser;
options {
	buildAST = true;
	exportVocab = StateLogicParser;
}

expr : orExpr (SEMI! | EOL!)? ;

andExpr : notExpr (LAND^ notExpr)* ;

orExpr : andExpr (LOR^ andExpr)* ;

notExpr : LNOT^ notExpr | atom ;

atom : IDENT | LPAREN! orExpr RPAREN! ;

class StateLogicLexer extends Lexer;
options {
	charVocabulary = '\3'..'\377';
}

WS : (' ' | '\t') { $setType(Token.SKIP); } ;

EOL : ('\r')? '\n' { newline(); } ;

SEMI : ';' ;

LAND : '&' ;

LOR : '|' ;

LNOT : '!' ;

LPAREN : '(' ;

RPAREN : ')' ;

IDENT : ('a'..'z' | 'A'..'Z' | '_') ('a'..'z' | 'A'..'Z' | '_' | '0'..'9')* ;
