package com.dravera.ie.pssethernet.project.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for entering one router address, either appending a new row to the table or rewriting
 * column 0 of an existing item. Both constructors open the dialog themselves.
 */
public class RouterSettings extends BaseDialog {
	
	private Button 					_cancelBtn;
	private Button 					_okBtn;
	private Text 					_length;
	private GridLayout 				_layout;
	private TableItem 				_item;
	private boolean 				_isAddNew;
	private Table 					_table;
	private TextFocusListener 		_focusListener;
	private Text 					_router;
	private String					_routerEntry;
	
	/**
	 * Constructor for the Modal Dialog for Router Settings.
	 * Constructs a modal dialog for entering a new Router address.
	 * @param parent parent dialog Shell
	 * @param table Table Table that the Item has to be added to
	 */
	public RouterSettings(Shell parent, Table table) {
		
		super(parent, 43104,
	    PilzResourceManager.instance().getResourceString("ADD_ROUTER_DIALOG_TITLE"),
	    (short) 0, true,
	    PilzResourceManager.instance().getResourceString("HELPTAG_EDITROUTER_DIALOG", false),
	    PilzResourceManager.instance().getResourceString("HELPLOCATION_EDITROUTER_DIALOG", false));

		_table = table;
		_isAddNew = true;

		this.open();
	}

	/**
	 * Constructor for the Modal Dialog for Router  Settings.
	 * Constructs a modal dialog for editing a Router address.
	 * @param parent parent dialog Shell
	 * @param item tableItem tableItem that the data has to be read from or added to.
	 */
	public RouterSettings(Shell parent, TableItem item){
		
		super(parent, 43104,
	    PilzResourceManager.instance().getResourceString("EDIT_ROUTER_DIALOG_TITLE"),
	    (short) 0, true,
	    PilzResourceManager.instance().getResourceString("HELPTAG_EDITROUTER_DIALOG", false),
	    PilzResourceManager.instance().getResourceString("HELPLOCATION_EDITROUTER_DIALOG", false));

		_routerEntry = item.getText(0);
		_table = item.getParent();
		_item = item;
		_isAddNew = false;
		
		// The text field is filled with the item's current address before the dialog is opened.
		displaySelectedEntry();
		
		this.open();			
	}
 
	/**
	 * Creates the input pane for the dialog box.
	 */
	public Composite createInputPane(){
		
		_focusListener = (this).new TextFocusListener();
		
		Composite composite = new Composite(this.getShell(), SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		composite.setLayout(gridLayout);
		GridData data = new GridData(GridData.FILL_BOTH);
		gridLayout.horizontalSpacing = 6;
		gridLayout.verticalSpacing = 12;

		gridLayout.numColumns = 2;
		gridLayout.marginHeight = 6;
		gridLayout.marginWidth = 6;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		
		Label routerLabel = new Label(composite, SWT.NONE);
		routerLabel.setText(PilzResourceManager.instance().getResourceString("EDIT_ROUTER_LABEL_ROUTER"));
		
		data = new GridData();
        
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		routerLabel.setLayoutData(data);
		
		// Router Text.
		PilzText router = new PilzText(this.getShell(),composite, SWT.BORDER, "HELPTAG_EDITROUTER_ROUTER_TEXT",
				"HELPLOCATION_EDITROUTER_ROUTER_TEXT");
 		_router = (Text)router.getControl();

		data = new GridData();
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		data.widthHint = 150;
		_router.setLayoutData(data);
        _router.addFocusListener(_focusListener); 
        // The length is limited to 15 characters.
        _router.setTextLimit(IPSSEthernet.MAX_IP_LENGTH);
		return composite;
	}
	
	/**
	 * Displays the selected entry on the Text Field Router.
	 */
	private void displaySelectedEntry(){
		_router.setText(_routerEntry);
	}

	/**
	 * Edits the text field Router for the dialog box.
	 */
	private void editItem() {
		_item.setText(0, _routerEntry);
	}
	
	/**
	 * Adds new entry of items such as Router.
	 */
	private void addItem(){
		// A row is appended only when the entry passes validation, so the table never holds an
		// invalid or duplicate address.
		if(preCheck()){
			final TableItem tableItem = new TableItem(_table, SWT.NONE);
			tableItem.setText(0, _routerEntry);
			Table parent = tableItem.getParent();
			int index = parent.indexOf(tableItem);
			// The new row becomes the selection, so edit and remove act on it.
			parent.setSelection(index);
			if (parent.getSelectionIndex() == -1){

			}
		}
	}
		
	/**
	 * Does a validation on inputs such as the Router address.
	 */
	private boolean preCheck(){
		
		String str = _router.getText();
		str = str.trim();
		
		// _routerEntry holds the trimmed text even when validation fails; addItem and editItem
		// write this value.
		_routerEntry = str;
		
		// Check for valid IP address.
		boolean decision = CommonGUIController.isValidIP(str);
		if (!decision) {
			MessageBox msgDialog = new MessageBox(this.getShell(), SWT.ICON_ERROR
					| SWT.OK);
			msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_ROUTER_ADDRESS"));
			msgDialog.setText(PilzResourceManager.instance()
					.getResourceString("MESSAGE_TITLE"));
			msgDialog.open();
			_router.selectAll();
			_router.setFocus();
			return false;
		} else {
			// If control comes here, then a valid value already exists in _routerEntry
			if(_isAddNew){// add mode
				// Check for same addresses in the Table
				for (int i = 0; i < _table.getItemCount(); i++){
					boolean test = (_table.getItem(i).getText(0).equals(
							_routerEntry.toString()));
					if (test) {
						MessageBox msgDialog = new MessageBox(this.getShell(), SWT.ICON_ERROR
								| SWT.OK);
						msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_ROUTERS_ADDRESS_DUPLICATE"));
						msgDialog.setText(PilzResourceManager.instance()
								.getResourceString("MESSAGE_TITLE"));
						msgDialog.open();
						_router.selectAll();
						_router.setFocus();
						return false;
					}
				}
			} else {// edit mode
				for (int i = 0; i < _table.getItemCount(); i++){
					boolean test = (_table.getItem(i).getText(0).equals(_routerEntry.toString()));
					// In edit mode the item being edited is skipped by identity, so saving an
					// unchanged address is not reported as a duplicate.
					if (test && (_table.getItem(i) != _item)) {
						MessageBox msgDialog = new MessageBox(this.getShell(), SWT.ICON_ERROR
								| SWT.OK);
						msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_ROUTERS_ADDRESS_DUPLICATE"));
						msgDialog.setText(PilzResourceManager.instance()
								.getResourceString("MESSAGE_TITLE"));
						msgDialog.open();
						_router.selectAll();
						_router.setFocus();
						return false;
					}
				}
			}
		}
		return true;
		
	}
	
	/**
	 * Inner class of RouterSettings Modal Dialog.
	 * Defines the listener class.
	 * It handles only focusGained and focusLost for the text fields.
	 */
	private class TextFocusListener implements FocusListener {

		/**
		 * When focus is gained selects the all the text in the specified
		 * Text class
		 */
		public void focusGained(FocusEvent evt) {
			// The cast assumes this listener is registered only on Text controls.
			Text txt = (Text) evt.getSource();
			txt.selectAll();
		}

		public void focusLost(FocusEvent evt) {

		}
	}
	
	/**
	 * The cancel button will close the dialog-window only
	 */
	public void processCancelAction() {
		// Cancel disposes the shell without touching the table or the edited item.
		getShell().dispose();
	}
	
	/**
	 * Handles the case where the Help button has been pressed
	 */
	public void processHelpAction() {
		super.processHelpAction();
	}
	
	/**
	 * Handles the case where the Ok button has been pressed
	 */
	public void processOKAction() {
	
		// On failed validation the dialog stays open with the text selected for correction; the
		// table changes only after the check passes.
		if(preCheck()){
			if(_isAddNew) {
				addItem();
			} else {
				editItem();
			}
			getShell().dispose();
		}
	}
}
