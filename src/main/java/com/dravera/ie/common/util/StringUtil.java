package com.dravera.ie.common.util;

import java.util.StringTokenizer;

public class StringUtil {

  /**
   * Splits a string at white space.
   * @return the tokens, an empty array for null
   */
  public static String[] tokenize(String str) {
    return tokenize(str, " \t\n\r\f");
  }

  /**
   * Splits a string at any of the given delimiter characters.
   * @return the tokens, an empty array for null
   */
  public static String[] tokenize(String str, String delims) {
    if (str == null) {
      return new String[0];
    }
    StringTokenizer tokenizer = new StringTokenizer(str, delims);
    String[] tokens = new String[tokenizer.countTokens()];
    for (int i = 0; i < tokens.length; i++) {
      tokens[i] = tokenizer.nextToken();
    }
    return tokens;
  }
}
