/*
 * Shows a two-column table of names and versions read from ThirdPartyJars.txt in the working
 * directory. The constructor sets up the dialog through BaseDialog, then displayData reads the
 * file line by line, parseLine turns each line into one table row, and only after that is the
 * dialog opened. createInputPane builds the table that parseLine fills. SelListener disposes the
 * shell when the event comes from the OK or cancel button.
 */
package com.dravera.ie.swt.gui.framework.about;

import antlr.collections.impl.Vector;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.swt.gui.BaseDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

//=====================================================================================================================================================================
/**
 * <BR> This Dialog displays the name and version info for all third party files used by Safetymaster, in tabular format.
 */
public class TechInfoApp extends BaseDialog
{
    private Button _okBtn;

	private Button _cancelBtn;

	private TableViewer _tbv;

	private SelListener _selectionListener;

	private Vector _versions;
	private Vector _names = new Vector();
	
    

	public TechInfoApp(Shell win)
    {
	  
        super(win, 43104,
                PilzResourceManager.instance().getResourceString("TECH_INFO_TITLE"), (short) 1, true, "HELPTAG_MODBUS_DIALOG",
                "HELPLOCATION_MODBUS_DIALOG");

	_versions = new Vector();
        
        	// Rows are added before open() so the table is already filled when the dialog appears;
        	// _tbv must exist by this point, since parseLine adds its rows to that table.
        	displayData();
               
		open();
    }

	/**
	 * @see com.dravera.ie.swt.gui.BaseDialog#createInputPane()
	 */
	public Composite createInputPane()
    {
	
		TableColumn column;
		GridData data;

		_selectionListener = new SelListener();

		Composite tablePanel = new Composite(getShell(), SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		tablePanel.setLayout(gridLayout);

		data = new GridData(GridData.FILL_BOTH);
		gridLayout.horizontalSpacing = 6;
		gridLayout.verticalSpacing = 6;
		gridLayout.numColumns = 3;
		gridLayout.marginHeight = 6;
		gridLayout.marginWidth = 6;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;

		// The name column and the version column are each 130 pixels wide, and parseLine writes
		// text index 0 and 1 into them.
		_tbv = new TableViewer(tablePanel, SWT.BORDER | SWT.FULL_SELECTION);
		column = new TableColumn(_tbv.getTable(), SWT.LEFT);
		column.setText(PilzResourceManager.instance().getResourceString("TECH_INFO_NAME"));
		column.setWidth(130);
		column = new TableColumn(_tbv.getTable(), SWT.LEFT);
		column.setText(PilzResourceManager.instance().getResourceString("TECH_INFO_VERSION"));
		column.setWidth(130);

		_tbv.getTable().setHeaderVisible(true);

		// Selects the first row only if the table already holds rows when the pane is built; an
		// empty table is left with no selection.
		if (_tbv.getTable().getItemCount() > 0)
		{
			_tbv.getTable().setSelection(0);
		}

		_tbv.getTable().addSelectionListener(_selectionListener);

		// The table spans all three grid columns and rows and gets a fixed height hint of 175
		// pixels.
		data = new GridData();
		data.horizontalSpan = 3;
		data.verticalSpan = 3;
		data.heightHint = 175;

		_tbv.getTable().setLayoutData(data);
		_selectionListener = new SelListener();
	
		return tablePanel;

     
    }


    /**
     * @see com.dravera.ie.swt.gui.BaseDialog#setButtonLayoutData(org.eclipse.swt.widgets.Button)
     */
    protected void setButtonLayoutData(Button button)
    {
        RowData data = new RowData();
        data.height = 23;
        int width = 75;

        // Buttons are 23 pixels high and at least 75 wide: a preferred width of 90 gives 90, and a
        // preferred width of 60 gives 75.
        data.width = Math.max(width, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
        button.setLayoutData(data);
    }
    
    private void displayData()
    {
	    
	    // The file is looked up in the JVM working directory (user.dir); if it is missing, the
	    // FileNotFoundException is printed and the table stays empty.
	    String sSafetyMaster = System.getProperty("user.dir");
		
	    File fThirdParty = new File(sSafetyMaster+"/ThirdPartyJars.txt");
	    fThirdParty.getName();
	    
	    BufferedReader buff;
		try
		{
			buff = new BufferedReader(new FileReader(fThirdParty));
	
			try 
		    {
		    	
		    	  String s; 
		    	  // readLine returns null at end of file, which ends the loop, and each line read
		    	  // becomes one row.
		    	  while (null != (s = buff.readLine()))
		    	  {
			      //read the entire file
		    		    parseLine(s);
		    	  } 
		      } 
		      catch (IOException e1)
		      {
		    	  e1.printStackTrace(); 
		      }
	       }
		      catch (FileNotFoundException e) 
		      {
		    	 e.printStackTrace(); 
		      }
	}
      

    // each line holds a name and a version separated by a space
    private void parseLine(String line)
    {
	// "antlr 2.7.6" splits into {"antlr", "2.7.6"}, and any parts after the second are ignored; a
	// line with no space, including an empty line, yields one part, so reading parts[1] throws
	// ArrayIndexOutOfBoundsException.
	String[] parts = line.split(" ");
	
	
                TableItem tableItem = new TableItem(_tbv.getTable(), SWT.NONE);
		tableItem.setText(0, parts[0]);
		tableItem.setText(1, parts[1]);
	
		
    }
    
    

   

    /**
     * This nested class defines the generic actions to be performed when an widget in this dialog
     * is manipulated.
     */
    private class SelListener implements SelectionListener
    {
        /**
         * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
         */
        public void widgetSelected(SelectionEvent evt)
        {
            // OK and cancel both dispose the shell, which closes the dialog.
            if (evt.getSource().equals(_okBtn))
            {
                // Close Button
                getShell().dispose();
            }

            else if (evt.getSource().equals(_cancelBtn))
            {
                getShell().dispose();
            }
	    else if (evt.getSource().equals(_tbv.getTable()))
		    {
		    }	

        }

        /**
         * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
         */
        public void widgetDefaultSelected(SelectionEvent event)
        {
	    	if (!(_tbv.getTable().getItemCount() == 0))
            {
             
               
            }
        }

    }

}
