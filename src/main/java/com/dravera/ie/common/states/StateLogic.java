/*
 * Parses a boolean expression over state names into an ANTLR syntax tree, then evaluates that tree
 * with a tree walker that looks each name up in the state manager. parse must run first, because
 * resultExpr, getAST and toString all read the stored tree. main is a manual demo: it evaluates
 * "CONNECTED | DEMO", prints the results and shows the tree in a window.
 */
package com.dravera.ie.common.states;

import antlr.CommonAST;
import antlr.RecognitionException;
import antlr.TokenStreamException;
import antlr.debug.misc.ASTFrame;
import com.dravera.ie.common.resources.PilzResourceManager;

import java.io.DataInputStream;
import java.io.StringBufferInputStream;

public class StateLogic {
    private CommonAST ast;

    public StateLogic() {
    }

    /**
     * Replaces any earlier tree; if lexing or parsing throws, ast is not assigned and keeps its
     * previous value.
     */
    public void parse(DataInputStream in) throws TokenStreamException, RecognitionException {
        StateLogicLexer lexer = new StateLogicLexer(in);

        lexer.setFilename("<stdin>");

        StateLogicParser parser = new StateLogicParser(lexer);

        parser.setFilename("<stdin>");
        parser.expr();
        ast = (CommonAST) parser.getAST();
    }

    public CommonAST getAST() {
        return ast;
    }

    /**
     * Each call builds a new walker and looks every name up again, so the result follows the
     * states at the time of the call.
     */
    public boolean resultExpr() throws RecognitionException {
        StateLogicTreeWalker walker = new StateLogicTreeWalker();

        return walker.expr(ast);
    }

    /**
     * Throws NullPointerException if parse has not yet stored a tree.
     */
    public String toString() {
        return ast.toStringTree();      
    }  

  public static void main(String[] args) {
    PilzResourceManager.setI18ResourceLocation("PilzI18NResources");
    PilzResourceManager.setNonI18ResourceLocation("PilzNonI18NResources");
    StateLogic sl = new StateLogic();

    try {
      sl.parse(new DataInputStream(new StringBufferInputStream("CONNECTED | DEMO")));
      System.out.println("s1.result " + sl.resultExpr());
      ASTFrame frame = new ASTFrame("Test", sl.getAST());
      StateLogicTreeWalker walker = new StateLogicTreeWalker();
      // Evaluates the same tree twice more, once with a separate walker and once through
      // resultExpr, and prints both results.
      boolean check = walker.expr(sl.getAST());
      boolean check1 = sl.resultExpr();
      CommonAST t = (CommonAST) walker.getAST();
      System.out.println("string " + check);
      System.out.println("parser parses " + check1);
      frame.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    System.out.println("sl.toString() " + sl.toString());
  }
}
