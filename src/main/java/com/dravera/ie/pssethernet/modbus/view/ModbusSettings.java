/*
 * Dialog for editing the project's table of Modbus address mappings, where each row holds a source
 * address, a Modbus register and a length. On construction the rows are read from the project
 * model's ModbusInfo, and OK writes the table back as a fresh ModbusInfo and marks the main frame
 * unsaved, while Cancel drops all table changes. Add and Edit hand the table or a row to
 * EditModbusSettings, and Remove asks for confirmation first. Import reads an .mbt file through
 * SavedModbusSettings.unmarshal and rebuilds the table from it; Export copies the rows into the
 * same SavedModbusSettings object and marshals it to the chosen file, asking before it overwrites.
 * ModbusSettingsController.setModbusSettings is kept told whether the table has rows, and
 * read-only conditions disable every control except Cancel.
 */
package com.dravera.ie.pssethernet.modbus.view;

import com.dravera.ie.common.gui.AppController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.modbus.ModbusEntryObject;
import com.dravera.ie.pssethernet.modbus.ModbusSettingsController;
import com.dravera.ie.pssethernet.modbus.SavedModbusSettings;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.MappedAddresses;
import com.dravera.ie.pssethernet.model.project.ModbusInfo;
import com.dravera.ie.pssethernet.model.project.ProtocolInfo;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ModbusSettings extends BaseDialog
{
  private	Button				_okBtn;
	/**
	 * Static, like _removeBtn, so the static refreshButtons can reach it; each new dialog
	 * overwrites the reference, so the static state always points at the most recently built
	 * dialog.
	 */
	private	static Button				_editBtn;
	private	Button				_addBtn;
	private	static Button				_removeBtn;
	private	Button				_importBtn;
	private	Button				_exportBtn;	
	private	Button				_cancelBtn;
	private	Button				_multiple;
	private	Button				_helpBtn;
	private	GridLayout			_layout;
	private	TableViewer			_tbv;
	private	SelListener 		_selectionListener;
	
	private static Object 					_unique;

	/**
	 * Holds the import/export copy of the table; it is replaced by a successful import and
	 * refilled from the rows just before each export.
	 */
	private	SavedModbusSettings 			_savedModbusSettings;		
	private static boolean modbusSettingsLoaded;
	/**
	 * Static; it holds the path most recently returned by the import or export file dialog, or
	 * null if that dialog was cancelled.
	 */
	private static String _filePath;
	/**
	 * The file last targeted by a load or save; writeToFile and the overwrite confirmation both
	 * write to whatever it holds when they run.
	 */
	private File 	_file;
	

	public ModbusSettings(
			Shell win)
	{
		super(win, 39008, PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_DIALOG_TITLE") , (short) SWT.NONE, true,
        		PilzResourceManager.instance().getResourceString("HELPTAG_MODBUS_DIALOG",false),
				PilzResourceManager.instance().getResourceString("HELPLOCATION_MODBUS_DIALOG",false));

		System.out.println(  "modbusSettingsLoaded is : " + modbusSettingsLoaded );

		// displayData reads _tbv, _editBtn, _removeBtn and _multiple, so the table and button
		// panes must already exist when the superclass constructor returns.
		displayData();

		// A hardware project, a read-only view or the SERVICE state each lock the dialog, so at
		// most Cancel stays usable.
		if (TableTreeController.isViewingHardwareProject() || TableTreeController.isViewingReadOnly() || PilzStateManager.getSoleInstance().getState("SERVICE").getState())
				  setReadOnly();
		
		System.out.println(  "<ModbusSettings> : Creating a new SavedModbusSettings object" ); 
		// Created after the rows are displayed but before open(), so Export always has an object
		// to fill even if nothing was imported.
		_savedModbusSettings = new SavedModbusSettings();

		
	  	open();
	}

	/**
	 * Builds the table and the "multiple frames" check box inside a three-column grid; the table
	 * takes all three columns so the check box sits on a row of its own beneath it.
	 */
	public Composite createInputPane() 
	{
		_selectionListener = new SelListener();
		
		Composite		tablePanel;
    	GridData		data;
    	GridLayout		gridLayout;
    	TableColumn 	tbcol;

    	tablePanel = new Composite(getShell(), SWT.NONE );
    	gridLayout = new GridLayout();
    	tablePanel.setLayout(gridLayout);
    	data = new GridData(GridData.FILL_BOTH);
		gridLayout.horizontalSpacing 	= 6;
		gridLayout.verticalSpacing 		= 6;
		gridLayout.numColumns 			= 3;
		gridLayout.marginHeight 		= 6;
		gridLayout.marginWidth 			= 6;
		
		data.grabExcessHorizontalSpace 	= true;
		data.grabExcessVerticalSpace 	= true;
    	// Full-row selection, so a click anywhere on a row selects the whole mapping that Edit and
    	// Remove act on.
    	_tbv = new TableViewer(tablePanel, SWT.FULL_SELECTION | SWT.BORDER );
			tbcol = new TableColumn( _tbv.getTable(), SWT.LEFT );
			tbcol.setText( PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_TABLE_COL1") );
			tbcol.setWidth( 130 );
			tbcol = new TableColumn( _tbv.getTable(), SWT.LEFT );
			tbcol.setText( PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_TABLE_COL2") );
			tbcol.setWidth( 130 );
			// The third column holds the numeric length, so it is right-aligned and narrower (70
			// against 130) than the two address columns.
			tbcol = new TableColumn( _tbv.getTable(), SWT.RIGHT );
			tbcol.setText( PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_TABLE_COL3") );
			tbcol.setWidth( 70 );
			_tbv.getTable().setHeaderVisible(true);
			if ( _tbv.getTable().getItemCount() > 0) _tbv.getTable().setSelection(0);
			_tbv.getTable().addSelectionListener(_selectionListener);	
			_tbv.getTable().addFocusListener(new ComponentFocusListener());		
			_tbv.addDoubleClickListener(new DblClickListener());
			
			// The grid data is replaced rather than reused, so the table gets its own span of
			// three columns by three rows and a height hint of 175.
			data = new GridData();
			data.horizontalSpan = 3;
			data.verticalSpan = 3;
			data.heightHint = 175;

			_tbv.getTable().setLayoutData(data);

    	_selectionListener = new SelListener();
    	PilzButton		pButton = new PilzButton( getShell(), tablePanel, SWT.CHECK, "HELPTAG_MODBUS_MULTIPLE_TEXT" , "HELPLOCATION_MODBUS_MULTIPLE_TEXT" );
    	_multiple = (Button)pButton.getControl();
    	_multiple.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_CHECK_MULTIPLE"));
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace 	= true;
		data.horizontalSpan = 2;
    	_multiple.setLayoutData(data);

		return tablePanel;
	}

	/**
	 * Stacks the buttons vertically; each one comes from a wrapper that also carries its help tag
	 * and location, and every one shares _selectionListener, which tells them apart by event
	 * source.
	 */
	public Composite createButtonPane()
	{
		Composite			buttonBar;
		RowLayout			rowLayout;		    	

		buttonBar = new Composite(getShell(), SWT.NONE);
		rowLayout = new RowLayout();
		rowLayout.type = SWT.VERTICAL;
		rowLayout.marginLeft = 0;
		rowLayout.marginRight = 6;
		rowLayout.spacing = 6;

		buttonBar.setLayout(rowLayout);

    	PilzButton		pButton;

    	pButton = new PilzButton( getShell(), buttonBar, SWT.PUSH, "HELPTAG_MODBUS_ADD_BUTTON" , "HELPLOCATION_MODBUS_ADD_BUTTON" );
    	_addBtn = (Button)pButton.getControl();	
    	_addBtn.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_BUTTON_ADD"));
    	setButtonLayoutData(_addBtn);
    	_addBtn.addSelectionListener(_selectionListener);

    	pButton = new PilzButton( getShell(), buttonBar, SWT.PUSH, "HELPTAG_MODBUS_REMOVE_BUTTON" , "HELPLOCATION_MODBUS_REMOVE_BUTTON" );
    	_removeBtn = (Button)pButton.getControl();	
    	_removeBtn.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_BUTTON_REMOVE"));
    	setButtonLayoutData(_removeBtn);
    	_removeBtn.addSelectionListener(_selectionListener);
		
    	pButton = new PilzButton( getShell(), buttonBar, SWT.PUSH, "HELPTAG_MODBUS_EDIT_BUTTON" , "HELPLOCATION_MODBUS_EDIT_BUTTON" );
    	_editBtn = (Button)pButton.getControl();	
    	_editBtn.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_BUTTON_EDIT"));
		_editBtn.setFocus();
    	setButtonLayoutData(_editBtn);
    	_editBtn.addSelectionListener(_selectionListener);

    	pButton = new PilzButton( getShell(), buttonBar, SWT.PUSH, "HELPTAG_MODBUS_IMPORT_BUTTON" , "HELPLOCATION_MODBUS_IMPORT_BUTTON" );
    	_importBtn = (Button)pButton.getControl();	
    	_importBtn.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_BUTTON_IMPORT"));
		_importBtn.setFocus();
    	setButtonLayoutData(_importBtn);
    	_importBtn.addSelectionListener(_selectionListener);

    	pButton = new PilzButton( getShell(), buttonBar, SWT.PUSH, "HELPTAG_MODBUS_EXPORT_BUTTON" , "HELPLOCATION_MODBUS_EXPORT_BUTTON" );
    	_exportBtn = (Button)pButton.getControl();	
    	_exportBtn.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_BUTTON_EXPORT"));
		_exportBtn.setFocus();
    	setButtonLayoutData(_exportBtn);
    	_exportBtn.addSelectionListener(_selectionListener);

    	pButton = new PilzButton( getShell(), buttonBar, SWT.PUSH, "HELPTAG_MODBUS_OK_BUTTON" , "HELPLOCATION_MODBUS_OK_BUTTON" );
    	_okBtn = (Button)pButton.getControl();	
    	// Making OK the shell's default button lets Enter commit the table to the model.
    	getShell().setDefaultButton(_okBtn);
    	_okBtn.setText(PilzResourceManager.instance().getResourceString("OK"));
    	setButtonLayoutData(_okBtn);    
    	_okBtn.addSelectionListener(_selectionListener);

    	pButton = new PilzButton( getShell(), buttonBar, SWT.PUSH, "HELPTAG_MODBUS_CANCEL_BUTTON" , "HELPLOCATION_MODBUS_CANCEL_BUTTON" );
    	_cancelBtn = (Button)pButton.getControl();	
    	_cancelBtn.setText(PilzResourceManager.instance().getResourceString("CANCEL"));//button name
    	setButtonLayoutData(_cancelBtn);               
    	_cancelBtn.addSelectionListener(_selectionListener);

    	pButton = new PilzButton( getShell(), buttonBar, SWT.NONE, "HELPTAG_MODBUS_HELP_BUTTON" , "HELPLOCATION_MODBUS_HELP_BUTTON" );
    	_helpBtn = (Button)pButton.getControl();	
    	_helpBtn.setText(PilzResourceManager.instance().getResourceString("HELP"));//BUtton Name
    	setButtonLayoutData(_helpBtn);    
    	_helpBtn.addSelectionListener(_selectionListener);
		
	// Repeats the SERVICE check so the buttons built here are disabled even when the input pane is
	// created on its own.
	if (PilzStateManager.getSoleInstance().getState("SERVICE").getState()) setReadOnly();

		return buttonBar;
	}
	
	/**
	 * Each button is 23 pixels high and at least 75 wide; for example, a label whose preferred
	 * width is 60 gets 75, and one needing 90 keeps 90.
	 */
	protected void setButtonLayoutData(Button button) 
	{
		RowData		data;
		
		data = new RowData();
		data.height = 23;
	    int widthHint = 75;
		data.width = Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
		button.setLayoutData(data);
	}


    /**
     * Fills the table from the model's ModbusInfo and sets the button and controller state to
     * match; when there is no ModbusInfo nothing is changed at all.
     */
    private void displayData()
    {
    System.out.println( "PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getModbusInfo is : " + PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getModbusInfo() );

    if ( PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getModbusInfo() != null )
    {
    	ModbusInfo 		modbus = PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getModbusInfo();
    	TableItem		tableItem;
    	int				rowCount;
    	MappedAddresses mappedAddresses[] = modbus.getMappedAddresses();
    	
    	System.out.println( "modbus.getMappedAddressesCount() is" + modbus.getMappedAddressesCount() );

    	// One row per mapped address, with the columns source address, Modbus address and length,
    	// in the same order updateModel reads them back.
    	for ( rowCount = 0; rowCount < modbus.getMappedAddressesCount(); rowCount++ )
    	{
    		tableItem = new TableItem( _tbv.getTable(), SWT.NONE );
    		tableItem.setText(0, mappedAddresses[rowCount].getPSSAddress().toString());
    		tableItem.setText(1, mappedAddresses[rowCount].getModbusAddress().toString());
    		tableItem.setText(2, mappedAddresses[rowCount].getLength() + "" );
    	}

		// With rows present the first one is preselected so Edit and Remove have a target; with
		// none, both buttons are disabled and the controller is told that no settings exist.
		if ( modbus.getMappedAddressesCount() > 0)
		{
			_tbv.getTable().setSelection(0);
			ModbusSettingsController.setModbusSettings(true);
		}
		else
		{
			_editBtn.setEnabled( false );
			_removeBtn.setEnabled( false );
			ModbusSettingsController.setModbusSettings(false);
		}
		
		_multiple.setSelection( modbus.getMultipleFrames());

	}

    
    }

	/**
	 * Rebuilds the model's Modbus settings from the table rows in order; a length cell that is not
	 * a decimal integer makes parseInt throw before the model is touched.
	 */
	private	void updateModel()
	{
		MappedAddresses mType;
		// A new ModbusInfo replaces the old one, so any value on the old object that is not set
		// here is not kept.
		ModbusInfo 		modbus = new ModbusInfo();
		ProtocolInfo	protInfo = PSSEthernetModel.getSingleton().getProject().getProtocolInfo();

		for(int i = 0; i < _tbv.getTable().getItemCount(); i++)
		{
			mType = new MappedAddresses();
			mType.setPSSAddress(_tbv.getTable().getItem(i).getText(0));
			mType.setModbusAddress(_tbv.getTable().getItem(i).getText(1));
			mType.setLength(Integer.parseInt(_tbv.getTable().getItem(i).getText(2)));
			modbus.addMappedAddresses(i, mType);
		}
		
		// Unit ID and byte swapping are fixed at 0 and false on every save; only the rows and the
		// multiple-frames flag come from the dialog.
		modbus.setModbusUnit(0);
		modbus.setByteSwapping(false);
		modbus.setMultipleFrames(_multiple.getSelection());
		protInfo.setModbusInfo(modbus);
		PSSEthernetModel.getSingleton().getProject().setProtocolInfo(protInfo);		
	}

	/**
	 * Removes the selected row only after the user confirms; with no selection nothing happens.
	 */
	private void removeTableRow()
	{
		int selIndex = _tbv.getTable().getSelectionIndex();
		
		if(selIndex != -1)
		{
			final MessageBox msgDialog = new MessageBox(getShell(), 200);	
			msgDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_DELETE_MODBUS" ) );
			msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
			
			//Display the Dialog Box	  	
			int result = msgDialog.open();
			
			switch(result) 
			{
				case SWT.YES:
					// After removal, the same index now points to the row that followed; if the
					// removed row was the last one (say index 2 of three), index 2 no longer
					// exists, so selection falls back to the new last row at index 1.
					_tbv.getTable().remove(selIndex);
					_tbv.getTable().setSelection(selIndex);
					if(_tbv.getTable().getSelectionIndex() == -1) _tbv.getTable().setSelection(_tbv.getTable().getItemCount()-1);
					break;
				case SWT.NO:
					break;
				default:
					break;
			}		
		}
	}
	
	
	/**
	 * Opens the row editor on the row at selIndex and does nothing when the index is -1, meaning
	 * nothing is selected.
	 */
	private void editSelectedItem(int selIndex)
	{
		if	(selIndex != -1)
		{
			TableItem item = _tbv.getTable().getItem(selIndex);
			EditModbusSettings edit = new EditModbusSettings(getShell(), item);
		}
	}

	/**
	 * Single handler for every button and for table selection, branching on the event source; it
	 * also holds the import/export file helpers, which work on the outer dialog's fields.
	 */
	private class SelListener implements SelectionListener
	{
		private Button	_pathTextField;
		
		public void widgetSelected(SelectionEvent evt)
		{
			// OK: write the table to the model first, then mark the project unsaved, then dispose
			// the shell, because the table widgets cannot be read once the shell is gone.
			if (evt.getSource().equals(_okBtn)) 
			{
				// Update the model and notify it
				updateModel();
			  	MainFrame mainFrameInstance = (MainFrame)MainFrame.getInstance();
			  	mainFrameInstance.setSaved(false);
			  	getShell().dispose();
			}
			else if (evt.getSource().equals(_addBtn)) 
			{
				// Add passes the whole table so the editor can append a row; the row count is
				// checked once the constructor returns.
				EditModbusSettings edit = new EditModbusSettings(getShell(), _tbv.getTable());
				System.out.println( "add button clicked _tbv.getTable().getItemCount() is : " + _tbv.getTable().getItemCount() );
				if ( _tbv.getTable().getItemCount() != 0 ){
				refreshButtons(true );
				System.out.println( "About to invoke ModbusSettingsController.setModbusSettings(true)" );
			}
			}
			else if (evt.getSource().equals(_removeBtn)) 
			{
				// After a removal that empties the table, Edit and Remove are disabled and the
				// controller is told no settings remain.
				removeTableRow(); 
				if ( _tbv.getTable().getItemCount() == 0 ){
					System.out.println( "JDoe - ModbusSettings.java - widgetSelected:disable ");
					_removeBtn.setEnabled( false );
					_editBtn.setEnabled( false );
				  	ModbusSettingsController.setModbusSettings(false);

				}
			}
			else if (evt.getSource().equals(_cancelBtn)) 
			{
			  	// Cancel closes without calling updateModel, so rows added, edited, removed or
			  	// imported in this dialog never reach the model.
			  	getShell().dispose();
			}
			else if (evt.getSource().equals(_helpBtn))
			{
		    	processHelpAction();
			}
			else if (evt.getSource().equals(_editBtn))
			{
		    	int selIndex = _tbv.getTable().getSelectionIndex();
		    	editSelectedItem(selIndex);	    	
			}
                        else if (evt.getSource().equals(_importBtn))
                        {
                            FileDialog dialog;
                            String projectName;
                            int FLAMODE = SWT.NULL;
                            dialog = new FileDialog(getShell(), FLAMODE);
                            projectName = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getName();
                            dialog.setText( PilzResourceManager.instance().getResourceString("IMPORT_MODBUS_DIALOG_TITLE") );
                            String[] extensions = new String[1];
                            String[] filterNames = new String[1];

                            filterNames[0] = "Modbus Table(*.mbt)";
                            extensions[0] = "*.mbt";
                            dialog.setFilterNames(filterNames);
                            dialog.setFilterExtensions(extensions);
                            // FileDialog.open returns null on cancel, which skips the whole
                            // import.
                            _filePath = dialog.open();
                            if( _filePath != null )
                            {
                                System.out.println( "<ModbusSettings> : filePath is : " + _filePath );
                                try
                                {
                                    // A null result means the file is missing or empty; the table
                                    // is then left as it was, but the controller flag is still
                                    // refreshed from the current row count.
                                    SavedModbusSettings loaded = loadModbusSettings( _filePath );
                                    if ( loaded != null ) {
                                        _savedModbusSettings = loaded;
                                        displayModbusSettings();
                                    }
                                    if (_tbv.getTable().getItemCount() > 0)
                                    {
                                        ModbusSettingsController.setModbusSettings(true);
                                    }
                                    else
                                    {	
                                        ModbusSettingsController.setModbusSettings(false);
                                    }
                                    
                                }
                                catch ( Exception e ) 
                                {
                                    e.printStackTrace();
				// Any exception thrown while loading or displaying, such as a parse error from
				// unmarshal, ends here with an error box parented to the main frame's shell.
				final MessageBox invalidModbusSettingsDialog = new MessageBox(MainFrame.getInstance().getShell(), SWT.ICON_ERROR | SWT.OK);
				invalidModbusSettingsDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_INVALID_MODBUS_SETTINGS_FILE" ) );
				invalidModbusSettingsDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
                                    invalidModbusSettingsDialog.open();
                                }
                            }
			}
			else if (evt.getSource().equals(_exportBtn))
			{
                            FileDialog dialog;
                            String projectName;
                            int FLAMODE = SWT.SAVE;
                            Shell shell = getShell();
                            Shell dialog_shell = shell.getShell();;
                            dialog = new FileDialog(dialog_shell, FLAMODE);
                            projectName = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getName();
                            dialog.setText( PilzResourceManager.instance().getResourceString("EXPORT_MODBUS_DIALOG_TITLE") );
                            String[] extensions = new String[1];
                            String[] filterNames = new String[1];
                            filterNames[0] = "Modbus Table(*.mbt)";
                            extensions[ 0 ] = "*.mbt";
                            dialog.setFilterNames(filterNames);
                            dialog.setFilterExtensions(extensions);
                            // The file name comes from a save-mode dialog filtered to *.mbt;
                            // cancelling returns null and nothing is written.
                            _filePath = dialog.open();
                            if( _filePath != null ) {
                                System.out.println( "<ModbusSettings.java> : filePath is : " + _filePath );
                                // If the file does not exist yet, it is created and written
                                saveModBusSettings();
                                // Must run after saveModBusSettings, which copies the current rows
                                // into _savedModbusSettings; otherwise stale or imported contents
                                // would be written.
                                saveModbusSettings( _filePath );
                            }
			}
			else if (evt.getSource().equals(_tbv.getTable())) {
				// Clicking a row enables Edit and Remove, unless the online project tab is
				// selected.
				if ( _tbv.getTable().getItemCount() != 0 ){
				if(!PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").getState()) {
					_removeBtn.setEnabled(true);
					_editBtn.setEnabled(true);
				}
		}
		}
		}

      	/**
      	 * Clears the three parallel lists (source, register, length) and refills them from the
      	 * table, so index i in each list describes row i; the unit ID and byte swapping are fixed
      	 * as in updateModel.
      	 */
      	public void saveModBusSettings()
      	{
	    _savedModbusSettings.removeAllPSSDataSource();
	    _savedModbusSettings.removeAllModbusRegister();
	    _savedModbusSettings.removeAllLength();
	    System.out.println( "<ModbusSettings> : saveModbusSettings : _tbv.getTable().getItemCount() is : " + _tbv.getTable().getItemCount() );

	    for(int i = 0; i < _tbv.getTable().getItemCount(); i++)
	    {
		_savedModbusSettings.addPSSDataSource( i, _tbv.getTable().getItem(i).getText(0) );
		_savedModbusSettings.addModbusRegister( i, _tbv.getTable().getItem(i).getText(1) );
		_savedModbusSettings.addLength( i, Integer.parseInt(_tbv.getTable().getItem(i).getText(2)) );
	    }	      
	    
	    _savedModbusSettings.setModbusUnitID( 0 );
	    _savedModbusSettings.setAllowMultipleModbusFramesinTCPTelegram( _multiple.getSelection());
	    _savedModbusSettings.setSwapBytes( false );
      	}

//		Added for Modbus Import/Export
		public SavedModbusSettings loadModbusSettings(String path) throws Exception
		{
		    // Returns null for a missing or empty file; for an unreadable file it shows an error
		    // and returns the settings already held, without reading anything.
		    try
		    {
//			Is last char of path "/"?
			if ( path != "" && path.charAt( path.length() - 1 ) != '/' )
			    path = path + "/";

			_file = new File(path);
			if(!_file.exists())
			{
			    return null;
			}
			else if(_file.length() == 0)
			{
			    return null;
			}
			if ((_file.exists()) && (!_file.canRead()))
			{
			    // Warn the user that the file cannot be read
			    AppController.getInstance().openErrorDialog(
				    PilzResourceManager.instance().getResourceString("PREFERENCES_READ_ONLY"));
			}
			else
			{
			    try
			    {
				FileReader reader = new FileReader(_file);

				// unmarshall the read file into a configuration object
				System.out.println( "<ImportExportModbusSettings> : About to unmarshall the file" );	
				System.out.println( "<ImportExportModbusSettings> : reader is : " + reader );
				// A successful unmarshal replaces _savedModbusSettings itself, so the field
				// changes even before the caller stores the returned value.
				_savedModbusSettings = (SavedModbusSettings) SavedModbusSettings.unmarshal(reader);
				System.out.println( "<ImportExportModbusSettings> : _savedModbusSettings.getLengthCount() is : " + _savedModbusSettings.getLengthCount() );

			    }
			    catch (Exception e)
			    {
				e.printStackTrace();
				// The exception is printed and rethrown at both levels, so the import handler
				// receives it and shows the invalid-file message.
				throw e;
			    }
			}
		    }
		    catch (Exception e)
		    {
			e.printStackTrace();
			throw e;
		    }
		    return  _savedModbusSettings;
		}


	    /**
	     * Marshals _savedModbusSettings into _file; FileWriter truncates an existing file, which
	     * is how an overwrite replaces old contents, and a failure here is only printed.
	     */
	    private void writeToFile()
	    {
		    if(_savedModbusSettings != null)
		    {
			try
			{
			    System.out.println( "<ImportExportModbusSettings> : About to marshal file" );	
			    FileWriter writer = new FileWriter(_file);
			    _savedModbusSettings.marshal(writer);

			    writer.flush();
			    writer.close();
			}
			catch (Exception e)
			{
			    e.printStackTrace();
			}
		    }
	    }

	    /**
	     * Chooses among three outcomes for the export target: an existing read-only file gets an
	     * error, an existing writable file needs confirmation, and a new file is created and
	     * written at once.
	     */
	    public void saveModbusSettings( String path )
	    {
		System.out.println( "<ImportExportModbusSettings> : saveModbusSettings : path is : " +  path );
		_file = new File(path);
		/*
		  * To validate whether the file is write protected, check if the
		  * file can be updated/created
		  */
		if ((_file.exists()) && (!_file.canWrite()))
		{
		    // Warn the user that the file is read only
		    AppController.getInstance().openErrorDialog(
			    PilzResourceManager.instance().getResourceString("PREFERENCES_READ_ONLY"));
		}
		else
		{
		    if(_file.exists())
		    {
			try {
			    // Confirmation is posted asynchronously, so this call returns before the user
			    // answers and the write, if any, happens later in checkOverWriteSelection.
			    openFileAlreadyExistsDialog();
			} catch (Exception ex) {
			    ex.printStackTrace();
			}

		    }
		    else
		    {
			System.out.println( "_savedModbusSettings is : " + ModbusSettings.this._savedModbusSettings +
					    "_file is : " + ModbusSettings.this._file );

			if(_savedModbusSettings != null)
			{
			    try
			    {
				// createNewFile comes first so an IOException here, such as a full disk, is
				// reported before marshalling begins.
				_file.createNewFile();
				writeToFile();
			    }
			    catch (IOException ex)
			    {
				ex.printStackTrace();
				MessageBox msgDialog = new MessageBox(_dialog.getShell(), 33);
				msgDialog.setMessage(
					PilzResourceManager.instance().getResourceString(
						"MESSAGE_DRIVE_FULL"));
				msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
				msgDialog.open();
			    }
			}
		    }
		}
	    }

	    /**
	     * asyncExec queues the message box on the display thread to run after the current event
	     * handler finishes; the answer is then passed to checkOverWriteSelection.
	     */
	    public void openFileAlreadyExistsDialog()
	    {
		getShell().getDisplay().asyncExec(
			new Runnable()
			{
			    public void run()
			    {
				MessageBox fileAlreadyExistsDialog = new MessageBox(getShell(), 32968);
				fileAlreadyExistsDialog.setMessage(PilzResourceManager.instance()
					.getResourceString("CONFIRM_FILE_OVERWRITE_MESSAGE"));
				fileAlreadyExistsDialog.setText(PilzResourceManager.instance()
					.getResourceString("MESSAGE_TITLE"));

				//Display the Dialog Box
				int result = fileAlreadyExistsDialog.open();

				checkOverWriteSelection(result);
			    }
			});
	    }

	    /**
	     * Yes writes to _file (createNewFile just returns false for the existing file, and
	     * FileWriter then truncates it); No only resets the dialog cursor; any other result is
	     * ignored.
	     */
	    public void checkOverWriteSelection(int result)
	    {
		MessageBox msgDialog;

		switch (result)
		{
		case SWT.YES:
		{
		    try
		    {
			_file.createNewFile();
			writeToFile();
		    }
		    catch (IOException ex)
		    {
			ex.printStackTrace();
			msgDialog = new MessageBox(_dialog.getShell(), 33);
			msgDialog.setMessage(
					PilzResourceManager.instance().getResourceString("MESSAGE_DRIVE_FULL"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			result = msgDialog.open();
		    }

		}
		    break;
		case SWT.NO:
		    _dialog.setCursor(null);
		    break;
		default:
		    break;
		}
	    }
	    /**
	     * True when the table has at least one row.
	     */
	    public boolean hasModBusSettings()
	    {
		return ( _tbv.getTable().getItemCount() > 0 )? true: false;
	    }

	/**
	 * Enables Edit and Remove on a default selection (for example Enter on a row), with the same
	 * online-tab restriction as a plain selection.
	 */
	public void widgetDefaultSelected(SelectionEvent evt)
		{
			if (_tbv.getTable().getItemCount() != 0 ){
			if ( _tbv.getTable().getItemCount() != 0 ){
			if(!PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").getState()) {
				_removeBtn.setEnabled(true);
				_editBtn.setEnabled(true);
			}
			}
		}
	}
	}

	/**
	 * Gaining focus on the table enables Edit and Remove under the same conditions as selecting a
	 * row; losing focus changes nothing.
	 */
	private class ComponentFocusListener implements FocusListener
	{
		public void focusGained(FocusEvent evt)
		{
			if (evt.getSource().equals(_tbv.getTable())) {
				if ( _tbv.getTable().getItemCount() != 0 ){
				if(!PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").getState()) {
					_removeBtn.setEnabled(true);
					_editBtn.setEnabled(true);
				}
			}
			}			
		}
		public void focusLost(FocusEvent e){}
	}
	
  	/**
  	 * Support class to handle the double click event
  	 */		
  	private class DblClickListener implements IDoubleClickListener 
  	{
  		/**
  		 * A double-click acts like Edit on the selected row, but only when the table is not empty
  		 * and the online project tab is not selected.
  		 */
  		public void doubleClick(DoubleClickEvent event) 
  		{
  			if (_tbv.getTable().getItemCount() != 0 )
  				if(!PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").getState())
					editSelectedItem(_tbv.getTable().getSelectionIndex());  			
  		}
  	} 
  	
  	/**
  	 * Static so other classes can toggle Edit and Remove without a dialog reference; it acts on
  	 * whichever dialog last created those buttons.
  	 */
  	public static void refreshButtons( boolean isEnabled )
	{
		_editBtn.setEnabled( isEnabled );
		_removeBtn.setEnabled( isEnabled );
	}
	
  	/**
  	 * Every control except Cancel is disabled, while the table's vertical scroll bar stays enabled
  	 * so all rows can still be viewed.
  	 */
  	private void setReadOnly( )
  	{
		_addBtn.setEnabled( false );
		_editBtn.setEnabled( false );
		_importBtn.setEnabled( false );		
		_exportBtn.setEnabled( false );
		_okBtn.setEnabled( false );
		_cancelBtn.setEnabled( true );
		_multiple.setEnabled( false );
		_removeBtn.setEnabled( false );
		_tbv.getTable().getVerticalBar().setEnabled( true );
  	}


		/**
		 * Clears the table and rebuilds it from _savedModbusSettings, using the length count as
		 * the row count, so the three lists are expected to have equal length.
		 */
		public void displayModbusSettings()
		{
		_tbv.getTable().removeAll();

		ModbusEntryObject modbusEntryObject;

		System.out.println( "_savedModbusSettings is : " + _savedModbusSettings );
		
		System.out.println( "<ModbusSettings> : loadModbusSettings : _savedModbusSettings.getLengthCount() is : " + _savedModbusSettings.getLengthCount() );


		for ( int i = 0; i < _savedModbusSettings.getLengthCount(); i++ )
		{
			modbusEntryObject = new ModbusEntryObject( _savedModbusSettings.getPSSDataSource( i ), _savedModbusSettings.getModbusRegister( i ), _savedModbusSettings.getLength( i ) );

			// Inserting at index i while i counts up from 0 adds each row at the end, which keeps
			// the file's order.
			TableItem temp = new TableItem( _tbv.getTable(), i );

			temp.setText( 0, modbusEntryObject.getPSSDataSource() );
			temp.setText( 1, modbusEntryObject.getModBusRegister() );
			temp.setText( 2, String.valueOf( modbusEntryObject.getLength()) );
		}
			// The check box also follows the imported file, so a later OK stores the file's
			// multiple-frames flag, not the one the model held before.
			_multiple.setSelection( _savedModbusSettings.getAllowMultipleModbusFramesinTCPTelegram());		

		}

}
