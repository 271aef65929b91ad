/*
 * Supplies fonts and colours by id on the static Display that the constructor creates. Id matching
 * ignores case, an unknown id returns null, and each matching call builds a new Font or Color
 * object.
 */
package com.dravera.ie.swt.gui.framework.standard;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class PilzUtilities
{
  private static Display _display;
  
  public PilzUtilities()
  {
    _display=new Display();
    new Shell(_display);
  }
  
  public static Font getFont(String fontId)
  {
      if(fontId.equalsIgnoreCase("Pilz.Font"))
      {
          return new Font(_display,"Tahoma",8,SWT.NORMAL);
      }
      return null;
  }
  
  public static Color getColor(String colorId)
  {
      if(colorId.equalsIgnoreCase("PilzHelpWindow.Background"))
      {
     return new Color(_display,255,255,238);
      }
      if(colorId.equalsIgnoreCase("PilzHelpWindow.Text"))
      {
          return new Color(_display,255,0,0);
      }

      return null;
  }
}
