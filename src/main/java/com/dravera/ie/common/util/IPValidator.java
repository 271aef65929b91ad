package com.dravera.ie.common.util;

public class IPValidator  {

  private static final String DOT = ".";

  /**
   * Ckeck if the given IP is a valid IP address., max. is 255.255.255.255,
   * the address 0.0.0.0 is rejected.
   */
  public static boolean isValidIP(String ip) {

    int dots = 0;
    // A null ip throws NullPointerException here.
    ip = ip.trim();
    int ln = ip.length();

    //
    // Address has less than 7 or more than 15 digits?
    // Min = 0.0.0.0 (7)
    // Max = 255.255.255.255 (15)
    //
    if ((ln > 15) || (ln < 7)) {
      return false;
    }
    else {

      if (ip.equals("0.0.0.0")) { return false; }

      //
      // Check if and where the dots are placed
      //
      if ((ip.startsWith(DOT)) || (ip.endsWith(DOT))) {
        return false;
      }
      int numbers = 0;
      int first = -1;
      int second = -1;
      int third = -1;

      // Once exactly three dots are confirmed below, these are all of them. So with no leading or
      // trailing dot and no adjacent pair, there are four non-empty groups.
      first = ip.indexOf(DOT);
      second = ip.indexOf(DOT, first+1);
      third = ip.indexOf(DOT, second+1);
      if ((second == first+1) || (third == second+1)) {
        return false;
      }
      else {
        int numCount = 0;
        String numString = "";
        for (int i = 0; i < ip.length(); i++) {
          char ch = ip.charAt(i);
          if (Character.isDigit(ch)) {
            numCount++;
            numString = (numString) + (ch);
            // Checked as each digit arrives, so "256" fails on its third digit. Leading zeros are
            // accepted: "001" counts as 1.
            int textAsNum = Integer.parseInt(numString);
            if (textAsNum > 255)
              return false;
          }
          else if (ch != '.') {
            return false;
          } else {
            numString = "";
            System.out.println();
            dots++;
          }
        }
        //
        // Check how many dots are placed
        //
        if (dots != 3) { return false; }
      }
    } return true;
  }
}
