/*
 * Shows a modal dialog that either appends a new row to a four-column mapping table or rewrites an
 * existing row. Column 0 holds a row number, and columns 1 to 3 hold the assembly object number,
 * PSS address and element number. Each constructor finishes by calling open(), and the text fields
 * it relies on are assigned only in createInputPane. On OK, preCheck copies the three fields into
 * the string fields and validates them, including a duplicate check on column 1. Then addItem or
 * editItem writes those strings to the table and the shell is disposed; a failed check keeps the
 * dialog open.
 */
package com.dravera.ie.pssethernet.ethernetIP.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.ethernetIP.EthernetIPSettingsController;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class EditPSSToNetMappings extends BaseDialog {

   /**
   *  value of the table to be edited
   *  @ae-semantic
   */
   private Table _table;

   /**
   *  The table item to be edited
   *  @ae-semantic
   */
   private TableItem _item;

   /**
   *  Declares that an "add a new entry" operation is being performed
   *  @ae-semantic
   */
   private boolean _isAddNew;

   /**
   *  The text object for PSSToNetAssemblyObjNum
   *  @ae-semantic
   */
   Text _pssToNetAssemObjNum;

   /**
    * Holds the text input by the user for the address input for PSSToNet
    * assembly object number.
    * @ae-semantic
    */
   Text _pssToNetAddress;

   /**
    * Holds the text input by the user for the element number for PSSToNet
    * assembly object number.
    * @ae-semantic
    */
   Text _pssToNetElementNumber;


   /**
   *  PSSToNetAssemblyObjNum, in string format
   *  @ae-semantic
   */
   String _pssToNetAssembObjNumString;

   /**
   *  PSSToNetAddress, string format
   *  @ae-semantic
   */
   String _pssToNetAddressString;

   /**
   *  PSSToNetElementNumber, string format
   *  @ae-semantic
   */
   String _pssToNetElementNumberString;


   /**
   *  focus listener that selects the whole text of a field when it gains focus.
   *  @ae-semantic
   */
   private TextFocusListener _focusListener;

   /**
    * Add mode: keeps the target table, leaves _item null and opens the dialog with empty fields.
    */
   public EditPSSToNetMappings(Shell parent, Table table) {
      super(parent,
            43104,
            PilzResourceManager.instance().getResourceString("EDIT_MODBUS_DIALOG_TITLE_ADD"),
            (short) 0,
            true,
            PilzResourceManager.instance().getResourceString("HELPTAG_EDIT_PSS_TO_NETWORK_ENTRY", false),
            PilzResourceManager.instance().getResourceString("HELPLOCATION_EDIT_PSS_TO_NETWORK_ENTRY", false));
      _table = table;
      _isAddNew = true;
      open();
   }

   /**
    * Edit mode: prefills the fields from columns 1 to 3 of the row. The field assignments need
    * createInputPane to have run during the super call, because the fields are assigned nowhere
    * else.
    */
   public EditPSSToNetMappings(Shell parent, TableItem item) {
      super(parent,
            43104,
            PilzResourceManager.instance().getResourceString("EDIT_MODBUS_DIALOG_TITLE"),
            (short) 0,
            true,
            PilzResourceManager.instance().getResourceString("HELPTAG_EDIT_PSS_TO_NETWORK_ENTRY", false),
            PilzResourceManager.instance().getResourceString("HELPLOCATION_EDIT_PSS_TO_NETWORK_ENTRY", false));
      _pssToNetAssemObjNum.setText(item.getText(1));
      _pssToNetAddress.setText(item.getText(2));
      _pssToNetElementNumber.setText(item.getText(3));
      _pssToNetAssembObjNumString = _pssToNetAssemObjNum.getText();
      _pssToNetAddressString = _pssToNetAddress.getText();
      _pssToNetElementNumberString = _pssToNetElementNumber.getText();
      _item = item;
      // Taking the table from the item's parent makes the duplicate scan in preCheck cover the
      // rows next to the edited one.
      _table = item.getParent();
      _isAddNew = false;
      open();
   }

   /**
    * Builds a two-column grid with one label and one 150-pixel-wide text field per row, for the
    * object number, address and element number in that order.
    */
   public Composite createInputPane() {
      _focusListener = new TextFocusListener();

      // create main panel
      Composite mainPanel = new Composite(getShell(), SWT.NONE);
      GridLayout gridLayout = new GridLayout();
      mainPanel.setLayout(gridLayout);
      GridData data = new GridData(GridData.FILL_BOTH);

      gridLayout.horizontalSpacing = 6;
      gridLayout.verticalSpacing = 12;
      gridLayout.numColumns = 2;

      gridLayout.marginHeight = 6;
      gridLayout.marginWidth = 6;

      data.grabExcessHorizontalSpace = true;
      data.grabExcessVerticalSpace = true;

      // Assembly object number input
      Label nameLabel = new Label(mainPanel, SWT.NONE);
      nameLabel.setText(PilzResourceManager.instance().getResourceString("EDIT_ASSEMBLY_OBJECT_NUMBER"));
      data = new GridData();
      data.horizontalSpan = 1;
      gridLayout.horizontalSpacing = 6;
      nameLabel.setLayoutData(data);

      PilzText pssToNetAssemObjName = new PilzText(getShell(), mainPanel, SWT.BORDER, "HELPTAG_EDITMOD_MOD_TEXT", "HELPLOCATION_EDITMOD_MOD_TEXT");
      _pssToNetAssemObjNum = (Text) pssToNetAssemObjName.getControl();
      data = new GridData();
      data.horizontalSpan = 1;
      gridLayout.horizontalSpacing = 6;
      data.widthHint = 150;
      _pssToNetAssemObjNum.setLayoutData(data);

      // PSS Address input
      Label _ipAddressLabel = new Label(mainPanel, SWT.NONE);
      _ipAddressLabel.setText(PilzResourceManager.instance().getResourceString("EDIT_PSS_ADDRESS"));
      data = new GridData();
      data.horizontalSpan = 1;
      gridLayout.horizontalSpacing = 6;
      _ipAddressLabel.setLayoutData(data);

      PilzText pssToNetAddress = new PilzText(getShell(), mainPanel, SWT.BORDER, "HELPTAG_EDITMOD_LENGTH_TEXT", "HELPLOCATION_EDITMOD_LENGTH_TEXT");
      _pssToNetAddress = (Text) pssToNetAddress.getControl();
      data = new GridData();
      data.horizontalSpan = 1;
      gridLayout.horizontalSpacing = 6;
      data.widthHint = 150;
      _pssToNetAddress.setLayoutData(data);

      // PSS Element number input
      Label inPSSAddrLabel = new Label(mainPanel, SWT.NONE);
      inPSSAddrLabel.setText(PilzResourceManager.instance().getResourceString("EDIT_ELEMENT_NUMBER"));
      data = new GridData();
      data.horizontalSpan = 1;
      gridLayout.horizontalSpacing = 6;
      inPSSAddrLabel.setLayoutData(data);

      PilzText networkToPSSElementNumber = new PilzText(getShell(), mainPanel, SWT.BORDER, "HELPTAG_EDITMOD_PSS_TEXT", "HELPLOCATION_EDITMOD_PSS_TEXT");
      _pssToNetElementNumber = (Text) networkToPSSElementNumber.getControl();
      data = new GridData();
      data.horizontalSpan = 1;
      gridLayout.horizontalSpacing = 6;
      data.widthHint = 150;
      _pssToNetElementNumber.setLayoutData(data);

      return mainPanel;
   }

   /**
    * Closes without touching the table, so a new row is never added and an edited row keeps its
    * old text.
    */
   public void processCancelAction() {
      getShell().dispose();
   }

   public void processHelpAction() {
      super.processHelpAction();
   }

   /**
    * The shell is disposed only after a passing check; on failure preCheck has already shown a
    * message and focused the bad field, and the dialog stays open.
    */
   public void processOKAction() {
      if(preCheck()) {
         if(_isAddNew) {
            addItem();
         } else {
            editItem();
         }
         getShell().dispose();
      }
   }

   /**
    * Writes the entered values into the edited table item.
    */
   private void editItem() {
      // Column 0 is not written, so the row keeps its existing row number.
      _item.setText(1, _pssToNetAssembObjNumString);
      _item.setText(2, _pssToNetAddressString);
      _item.setText(3, _pssToNetElementNumberString);

   }

   /**
    * Appends the row at the end of the table.
    */
   private void addItem() {
      if(preCheck()) {
         TableItem tableItem1 = new TableItem(_table, SWT.NONE);
         // The count is read after the new item exists, so it gives a 1-based number: with 2 rows
         // already present, the new row gets "3".
         tableItem1.setText(0, String.valueOf(_table.getItemCount())); // table item number
         tableItem1.setText(1, _pssToNetAssembObjNumString); // assembly object number
         tableItem1.setText(2, _pssToNetAddressString); // PSS address
         tableItem1.setText(3, _pssToNetElementNumberString); // element number

         Table table = tableItem1.getParent();
         /* if there is no selection, refresh the mapping buttons */
         if(table.getSelectionIndex() == -1) {
            EthernetIPSettings.refreshPSSToNetworkMappingButtons(false);
         }
      }
   }

   /**
    * Returns whether the assembly object number exists in the table.
    * @param assemblyObjNum The assembly object number.
    */
   public boolean isDuplicateAssemblyObjNum(int assemblyObjNum) {
      for(int i = 0; i < _table.getItemCount(); i++) {
         if(Integer.parseInt(_table.getItem(i).getText(1)) == assemblyObjNum) {
            return true;
         }
      }
      return false;
   }

   /* check parameters for PSS-to-network mapping in Ethernet IP settings dialog.
    * Return true if valid; else return false and inform user.
    */
   private boolean preCheck() {
      MessageBox msgDialog;
      String tableEntry;
      _pssToNetAssembObjNumString = _pssToNetAssemObjNum.getText();
      // The address is upper-cased before validation, and that upper-cased form is what gets
      // stored in the table.
      _pssToNetAddressString = _pssToNetAddress.getText().toUpperCase();
      _pssToNetElementNumberString = _pssToNetElementNumber.getText();
      boolean isValidPSSToNetObjNum =
         EthernetIPSettingsController.isValidPSSToNetAssemblyObjNum(_pssToNetAssembObjNumString);
      boolean isValidPSSAddress =
         EthernetIPSettingsController.isValidPSSAddress(_pssToNetAddressString);
      boolean isValidElementNumber =
         EthernetIPSettingsController.isValidPSSToNetElementNumber(_pssToNetElementNumberString);

      if(!isValidPSSToNetObjNum) {
         msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
         msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_PSS_TO_NET_ASSEMBLY_OBJECT_NUM"));
         msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
         msgDialog.open();
         _pssToNetAssemObjNum.selectAll();
         _pssToNetAssemObjNum.setFocus();

         return false;
      } else {
         if(_isAddNew) {
            // Add mode uses exact string equality on column 1, so "7" and "07" count as different
            // numbers here.
            for(int i = 0; i < _table.getItemCount(); i++) {
               tableEntry = _table.getItem(i).getText(1);

               if(tableEntry.equals(_pssToNetAssembObjNumString)) {
                  msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
                  // The message is built as the first resource text, then the duplicate value,
                  // then a space, then the second resource text.
                  msgDialog.setMessage(
                     new StringBuffer().append(PilzResourceManager.instance().getResourceString("MESSAGE_DUPLICATE_ASSEMBLY_OBJECT_NUM")).append(tableEntry).append(" ").append(PilzResourceManager.instance().getResourceString("MESSAGE_DUPLICATE_ASSEMBLY_OBJECT_NUM2")).toString());
                  msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                  msgDialog.open();
                  _pssToNetAssemObjNum.selectAll();
                  _pssToNetAssemObjNum.setFocus();

                  return false;
               }
            }
         } else { /* edit */
            for(int i = 0; i < _table.getItemCount(); i++) {
               tableEntry = _table.getItem(i).getText(1);

               // The reference comparison skips the row being edited, so saving it with an
               // unchanged object number passes.
               if(tableEntry.equals(_pssToNetAssembObjNumString) && (_table.getItem(i) != _item)) {
                  msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
                  msgDialog.setMessage(
                     new StringBuffer().append(PilzResourceManager.instance().getResourceString("MESSAGE_DUPLICATE_ASSEMBLY_OBJECT_NUM")).append(tableEntry).append(" ").append(PilzResourceManager.instance().getResourceString("MESSAGE_DUPLICATE_ASSEMBLY_OBJECT_NUM2")).toString());
                  msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                  msgDialog.open();
                  _pssToNetAssemObjNum.selectAll();
                  _pssToNetAssemObjNum.setFocus();

                  return false;
               }
            }
         }
      }
      if(!isValidPSSAddress) {
         msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
         msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_PSSADDRESS"));
         msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
         msgDialog.open();
         _pssToNetAddress.selectAll();
         _pssToNetAddress.setFocus();

         return false;
      }
      if(!isValidElementNumber) {
         msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
         msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_ELEMENT_NUMBER"));
         msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
         msgDialog.open();
         _pssToNetElementNumber.selectAll();
         _pssToNetElementNumber.setFocus();

         return false;
      }

      return true;
   }

   /**
    * Selects all of a field's text when it gains focus; losing focus does nothing.
    */
   private class TextFocusListener implements FocusListener {
      public void focusGained(FocusEvent evt) {
         Text txt = ((Text) evt.getSource());
         txt.selectAll();
      }

      public void focusLost(FocusEvent evt) {}
   }
}
