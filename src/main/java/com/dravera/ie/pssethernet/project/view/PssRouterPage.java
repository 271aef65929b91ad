package com.dravera.ie.pssethernet.project.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.wizards.HelpWizardPage;
import com.dravera.ie.pssethernet.model.project.ProjectInfo;
import com.dravera.ie.pssethernet.project.ProjectController;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Wizard page that holds the router IP addresses in a one-column table. The rows are copied into
 * the shared ProjectInfo only when the user moves forward past a non-empty table.
 */
public class PssRouterPage extends HelpWizardPage {	
	/**
	 * True until the first getNextPage call after entering the page. JFace's canFlipToNextPage
	 * also calls getNextPage, so the first call returns the default next page without validating
	 * the table or opening a message box.
	 */
	private boolean  						_isFirstGetNextPage;
	private ProjectInfo 					_projectInfo;
	private TheFocusListener 				_focusListener;
	private SelListener 					_selectionListener;
	private TableViewer 					_tbv;
	private Button 							_addBtn;
	private Button 							_removeBtn;
	private Button 							_editBtn;	
	private Shell 							_win;
	
	/**
	 * Creates the router page.
	 * @param pageName String
	 * @param win Shell
	 * @param projectInfo ProjectInfo
	 */
	protected PssRouterPage(String pageName, Shell win, ProjectInfo projectInfo) {
		super(pageName);
		_projectInfo = projectInfo;
		_isFirstGetNextPage = true;
		_win = win;
		_selectionListener = (this).new SelListener();
			
		// Create help location and help tag.
		String helpTag = PilzResourceManager.instance().getResourceString("HELPTAG_PROJECTWIZARD_ROUTER",
				false);
		String helpLocation = PilzResourceManager.instance().getResourceString("HELPLOCATION_PROJECTWIZARD_ROUTER",
				false);
		
		//Register help.
		setHelpLocation(helpLocation);
		setHelpTag(helpTag);
	}

	/** 
	 * Creates controls on the page
	 * @param parent Composite
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		GridData data = new GridData();
		
		gridLayout.numColumns = 4;
		gridLayout.marginHeight = 50;
		gridLayout.marginWidth = 60;
		gridLayout.verticalSpacing = 6;
		
		composite.setLayout(gridLayout);
		
		// Create Focus listener
		_focusListener = (this).new TheFocusListener();
		
		// Create a tableViewer
		data = new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		
		_tbv = new TableViewer(composite, SWT.FULL_SELECTION | SWT.BORDER);
		
		// Create a column for the table
		TableColumn column = new TableColumn(_tbv.getTable(), SWT.LEFT);
		column.setText(PilzResourceManager.instance().getResourceString("ROUTER_TABLE_COL1"));
		column.setWidth(206);
		
		// Create a header for the table.
		_tbv.getTable().setHeaderVisible(true);
		
		// Have to make an initial selection inside the routers table
		if (_tbv.getTable().getItemCount() > 0){
			_tbv.getTable().setSelection(0);
		}

		// Set the layout
		data = new GridData();
		data.horizontalSpan = 3;
		data.verticalSpan = 6;
		data.heightHint = 150;
		_tbv.getTable().setLayoutData(data);
		
		PilzButton add = new PilzButton(getShell() , composite, SWT.PUSH, "HELPTAG_ROUTER_ADD_BUTTON", "HELPLOCATION_ROUTER_ADD_BUTTON");
		_addBtn = (Button)add.getControl();
		_addBtn.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_BUTTON_ADD"));
		setTableButtonLayoutData(_addBtn);

		_addBtn.addSelectionListener(_selectionListener);
		_addBtn.addFocusListener(_focusListener);
		
		data = new GridData();
		data.horizontalSpan = 1;
		data.verticalSpan = 1;
		data.heightHint = 23;
		data.widthHint = 75;
		_addBtn.setLayoutData(data);

		PilzButton remove = new PilzButton(getShell() , composite, SWT.PUSH, 
				"HELPTAG_ROUTER_REMOVE_BUTTON", "HELPLOCATION_ROUTER_REMOVE_BUTTON");
		_removeBtn = (Button)remove.getControl();
		_removeBtn.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_BUTTON_REMOVE"));
		setTableButtonLayoutData(_removeBtn);
		_removeBtn.addSelectionListener(_selectionListener);
		
		_removeBtn.setLayoutData(data);
		
		// At this point, the buttons that are below the table
		// will be disabled initially (i.e. when the table is empty)
		_removeBtn.setEnabled(false);

		data = new GridData();
		data.horizontalSpan = 1;
		data.verticalSpan = 1;
		data.heightHint = 23;
		data.widthHint = 75;
		_removeBtn.setLayoutData(data);
		
		PilzButton edit = new PilzButton(getShell() , composite, SWT.PUSH,
				"HELPTAG_ROUTER_EDIT_BUTTON", "HELPLOCATION_ROUTER_EDIT_BUTTON" );
		_editBtn = (Button)edit.getControl();
		_editBtn.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_BUTTON_EDIT"));
		_editBtn.setFocus();
		setTableButtonLayoutData(_editBtn);
		_editBtn.setEnabled(false);
		
		_editBtn.addSelectionListener(_selectionListener);
		
		data = new GridData();
		data.horizontalSpan = 1;
		data.verticalSpan = 1;
		data.heightHint = 23;
		data.widthHint = 75;
		_editBtn.setLayoutData(data);
			
		// Set the composite on the page
		setControl(composite);
	
	}
	
	/**
	 * Returns the next page. After the first call, the DNS page is returned if DNS
	 * is selected, otherwise the conclusion page.
	 * @return IWizardPage
	 */
	public IWizardPage getNextPage(){

		// Subsequent calls to this method returns the next applicable WizardPage 
		if (!_isFirstGetNextPage) { 
			// If there is no router in the table show appropriate message dialog.
			if (_tbv.getTable().getItemCount() == 0 ) {
				// Show an appropriate message and stay on this page
				MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
				msgDialog.setMessage(PilzResourceManager.instance()
						.getResourceString("MESSAGE_ROUTER_EMPTY"));
				msgDialog.setText(PilzResourceManager.instance().getResourceString(
						"PROJECT_WIZARD_TITLE"));
				msgDialog.open();
	
				// Focus goes back to add, the natural next action when the table is empty.
				_addBtn.setFocus();
				// Return this page so the changing of the finish button does
				// not occur
				return (WizardPage)this;
			} 
			
			WizardImp imp = ProjectWizard.getWizardImp();
			
			// The table must be copied into ProjectInfo before any next page is returned, so the
			// DNS and conclusion pages see the current routers.
			setProjectDetails();
						
			// Router page is followed by DNS only when DNS was selected; otherwise it goes
			// straight to the conclusion page, the only page on which WizardImp allows finish.
			if(ProjectController.isDNSSelected()) {
				return imp.getDNSPage();
			} 

			return imp.getConclusionPage();	
			
		} 
		// Later calls validate and choose the next page explicitly instead of using the default
		// page order.
		_isFirstGetNextPage = false;
		return super.getNextPage();
	}

	/**
	 * Returns the previous page.
	 */
	public IWizardPage getPreviousPage() {
		// Resets the flag so the next getNextPage call again returns the default page without
		// validation.
		_isFirstGetNextPage = true;
		return super.getPreviousPage();
	}

    /**
     * Add all the router IP-address from routers to WizardPageModel
     */
    private void setProjectDetails() {
    	
      // Both lists are cleared first so rows removed from the table do not survive in ProjectInfo.
      _projectInfo.removeAllRouterIPAddress();
      _projectInfo.removeAllRouterSubnet();
        
      for(int i=0; i<_tbv.getTable().getItemCount(); i++) {
        _projectInfo.addRouterIPAddress(i,  _tbv.getTable().getItem(i).getText(0));
        // One empty subnet is added per router so the address and subnet lists keep the same
        // indexes.
        _projectInfo.addRouterSubnet(i, "");
      }
    }
	/**
	 * Sets the data of the specified button
	 * @param button Button
	 */
	protected void setTableButtonLayoutData(Button button) {
		RowData data = new RowData();
		data.height = 23;
		final int width = 75;
		// Width is 75 pixels, or the button's preferred width if its localized text needs more.
		data.width = Math.max(width, button.computeSize(-1, -1, true).x);
		button.setLayoutData(data);
	}

	
	/**
	 * Shows the settings dialog for the router details. The data displayed is
	 * taken from the selected item in the router table.
	 * @param selectedIndex int
	 */
	private void editSelectedItem(int selectedIndex){
		// -1 means nothing is selected; then no dialog is opened.
		if (selectedIndex != -1 ){
			TableItem item = _tbv.getTable().getItem(selectedIndex);
			new RouterSettings(_win, item);
		}
	}
	
	/**
	 * Removes the selected row from the table and sets the selections
	 */
	private void removeTableRow() {
		// Determine the selected index
		int index = _tbv.getTable().getSelectionIndex();
		if (index != -1) {
			_tbv.getTable().remove(index);
			// After a removal, the row that moved up into the same index is selected. Example:
			// with 3 rows, removing index 2 leaves index 2 out of range and the selection empty,
			// so the last row, index 1, is selected instead.
			_tbv.getTable().setSelection(index);
			// Check if index has been reset (i.e. if the index
			// was the last row in the table))
			if (_tbv.getTable().getSelectionIndex() == -1) {
				_tbv.getTable().setSelection(_tbv.getTable().getItemCount() - 1);
			}
		}
	}
	
	/* Inner class of PssRouterPage
	* Defines the listener class
	*/
	private class TheFocusListener implements FocusListener {
		/**
		 * Default constructor
		 */
		TheFocusListener(){
		}
        
		/**
		 * When the add button gains focus and the table has entries,
		 * enables the edit and remove buttons.
		 * @param evt FocusEvent
		 */
		public void focusGained(FocusEvent evt) {
			// Only the add button registers this listener, so the check on the source is what
			// limits the enabling to that button.
			if((evt.getSource().equals(_addBtn)) && _tbv.getTable().getItemCount()>0){
				_editBtn.setEnabled(true);
				_removeBtn.setEnabled(true);
			}
		}
        
		public void focusLost(FocusEvent evt) {
		}
	}
	
	/* Inner class of PssRouterPage
     * Defines the listener class
     */
 	private class SelListener implements SelectionListener {

 		/**
 		 * Default constructor.
 		 */
 		SelListener(){   				
 		}
 				
		public void widgetSelected(SelectionEvent evt) {
						
			if(evt.getSource().equals(_addBtn)){
				System.out.println("RLogue - PssRouterPage.java - widgetSelected: The add button " + _tbv.getTable().getItemCount());
				System.out.println("RLogue - PssRouterPage.java - widgetSelected: The max is :" + 15);
				// At most 15 routers can be entered; at 15 the add dialog is not opened.
				if(_tbv.getTable().getItemCount() >= 15){
					MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK );
					msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_MAX_ROUTERS"));
					msgDialog.setText(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_TITLE"));
					msgDialog.open();
					_tbv.getTable().setFocus();
				} else {
					// Constructing RouterSettings opens the dialog. In add mode it appends a
					// validated row to this table itself.
					new RouterSettings(_win, _tbv.getTable());
				}
			} else if(evt.getSource().equals(_removeBtn)){
				removeTableRow();
				// When the last row is removed, the buttons that need a row are disabled again.
				if(_tbv.getTable().getItemCount() == 0){
					_removeBtn.setEnabled(false);
					_editBtn.setEnabled(false);						
				}
			} else if(evt.getSource().equals(_editBtn)) {
				int index = _tbv.getTable().getSelectionIndex();
				editSelectedItem(index);
			} 
				
			// A selection event whose source is one of the table's items opens the edit dialog for
			// the selected row.
			for(int i=0;i< _tbv.getTable().getItemCount();i++){
				if (evt.getSource().equals((_tbv.getTable().getItem(i)))){
					int index = _tbv.getTable().getSelectionIndex();
					editSelectedItem(index);					
				}
			}
		}
		
		public void widgetDefaultSelected(SelectionEvent evt) {
		}
	}
}
