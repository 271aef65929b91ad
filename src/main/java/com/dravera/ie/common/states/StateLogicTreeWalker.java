/*
 * Evaluates a parsed state expression tree recursively to a boolean. LAND, LOR and LNOT nodes
 * combine the results of their children, and each IDENT leaf asks the single state manager whether
 * that named state is active. _retTree hands the node after the one just consumed back to the
 * caller, so the walk continues across siblings.
 */
package com.dravera.ie.common.states;

import antlr.NoViableAltException;
import antlr.RecognitionException;
import antlr.TreeParser;
import antlr.collections.AST;

public class StateLogicTreeWalker extends antlr.TreeParser
       implements StateLogicParserTokenTypes {
  public StateLogicTreeWalker() {
    tokenNames = _tokenNames;
  }

  /**
   * A malformed or empty tree yields true: result starts true, and NoViableAltException is caught
   * and reported rather than thrown.
   */
  public final boolean expr(AST _t) throws RecognitionException {
    boolean result = true;

    AST expr_AST_in = (_t == ASTNULL) ? null : (AST)_t;
    AST a = null;

    boolean x, y;

    try { // for error handling
      {
        if (_t == null) _t = ASTNULL;
        switch ( _t.getType()) {
        case LAND: {
          AST __t11 = _t;
          AST tmp1_AST_in = (AST)_t;
          match(_t,LAND);
          _t = _t.getFirstChild();
          // The first child is the left operand; after this call _retTree points at its sibling,
          // the right operand.
          x=expr(_t);
          _t = _retTree;
          y=expr(_t);
          _t = _retTree;
          // Return to the operator node and step past it, so the caller resumes at this node's
          // sibling.
          _t = __t11;
          _t = _t.getNextSibling();
          result = x & y;
          break;
        }
        case LOR: {
          AST __t12 = _t;
          AST tmp2_AST_in = (AST)_t;
          match(_t,LOR);
          _t = _t.getFirstChild();
          x=expr(_t);
          _t = _retTree;
          y=expr(_t);
          _t = _retTree;
          _t = __t12;
          _t = _t.getNextSibling();
          result = x | y;
          break;
        }
        case LNOT: {
          AST __t13 = _t;
          AST tmp3_AST_in = (AST)_t;
          match(_t,LNOT);
          _t = _t.getFirstChild();
          x=expr(_t);
          _t = _retTree;
          _t = __t13;
          _t = _t.getNextSibling();
          result = !x;
          break;
        }
        case IDENT: {
          AST tmp4_AST_in = (AST)_t;
          match(_t,IDENT);
          _t = _t.getNextSibling();

            PilzStateManager psm = PilzStateManager.getSoleInstance();
            String ident = tmp4_AST_in.getText();
            // Example: "CONNECTED | DEMO" gives a LOR node with two IDENT children, so the result
            // is lookup("CONNECTED") | lookup("DEMO").
            result = psm.lookup(ident);

          break;
        }
        default:
          {
            throw new NoViableAltException(_t);
          }
         }
      }
    }
    catch (RecognitionException ex) {
      reportError(ex);
      // Skip the bad node so _retTree still advances.
      if (_t!=null) {_t = _t.getNextSibling();}
    }
    _retTree = _t;
    return result;
  }

  public static final String[] _tokenNames = {
    "<0>",
    "EOF",
    "<2>",
    "NULL_TREE_LOOKAHEAD",
    "SEMI",
    "EOL",
    "LAND",
    "LOR",
    "LNOT",
    "IDENT",
    "LPAREN",
    "RPAREN",
    "WS",
    "DIGIT",
    "INT"
  };

}
