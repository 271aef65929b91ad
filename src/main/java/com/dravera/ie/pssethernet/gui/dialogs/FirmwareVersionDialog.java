/*
 * Shows firmware version strings in a primary-modal window that holds a label above a bordered
 * one-column table with one row per string. The constructor does everything: it builds and packs
 * the window, opens it, then runs its own event loop. It therefore returns only once the user has
 * closed the window.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.PilzResourceManager;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;

public class FirmwareVersionDialog
{
   public Shell _parent;

   public FirmwareVersionDialog (Shell parent,String [] fwVersion)
   {
       _parent = parent;

       // create window with given parent
       Shell _win = new Shell(_parent, SWT.DIALOG_TRIM | SWT.PRIMARY_MODAL);

       // set layout for window
       GridLayout gridLayout = new GridLayout();
       // A default GridLayout has one column, so the label and the table stack vertically.
       _win.setLayout(gridLayout);

       // set dialog title
       _win.setText( PilzResourceManager.instance().getResourceString("MESSAGE_TITLE") );


       //Label for the firmware table
       Label label0 =   new Label(_win, SWT.NONE );

       label0.setText( PilzResourceManager.instance().getResourceString("VIEW_FIRMWARE_LABEL") );

       // Create the tableviewer
       TableViewer table = new TableViewer(_win, SWT.BORDER);
       GridData data = new GridData (GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
       data.grabExcessHorizontalSpace = true;
       data.horizontalSpan = 1;
       data.verticalSpan = 6;
       data.heightHint = 100;
       data.widthHint = 200;
       table.getTable().setLayoutData(data);
       // A null array throws NullPointerException here. An empty array leaves the table with no
       // rows.
       for (int i = 0;i < fwVersion.length;i++)
       {
          // Passing index i puts each row at position i, so rows keep the array's order.
          TableItem temp = new TableItem (table.getTable(),SWT.NONE,i);
          System.out.println(fwVersion[i]);
          temp.setText( fwVersion[i]);
       }

       // pack the window
       _win.pack();

       // open the window
       _win.open();

       // event loop
       while(!_win.isDisposed())
       {
           // When no event is pending, sleep blocks until one arrives, so this loop waits on the
           // user without spinning.
           if(!_win.getDisplay().readAndDispatch())
               _win.getDisplay().sleep();
       }

       // dispose of display
       if(!_win.isDisposed())
          _win.getDisplay().dispose();
   }
}
