/*
 * Holds no state; the constructor and setVisible take no action.
 */
package com.dravera.ie.swt.gui.framework.standard;

public class PilzPopupMenu
{
  public PilzPopupMenu(String resourceId)
  {
  }

  public void setVisible(boolean onOff)
  {
  }

}
