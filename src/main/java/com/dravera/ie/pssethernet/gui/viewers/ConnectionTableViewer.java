/*
 * Builds and drives a JFace table of connections. The constructor sets up a bordered,
 * full-row-selection table that fills its FormLayout parent, attaches the content and label
 * providers, creates ten columns with only the first visible, and installs a connection context
 * menu. showOnlineTable and showOffLineTable reveal or collapse columns two to ten.
 * addTableViewerListeners wires double-click, selection and mouse-down handlers that mark this
 * table as selected, clear the selected flag on four sibling viewers, set shared named states in
 * the state manager, and record the last selected row and its Connection for the getters.
 * setContextMenu runs inside the constructor and must run before any context-menu toggle, because
 * the toggles use the menu holder it creates.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.connection.ConnectionController;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.contextmenu.TableTreeContextMenu;
import com.dravera.ie.pssethernet.model.project.Connection;

import java.util.Iterator;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

public class ConnectionTableViewer {

	/**
	 * Set true by this table's own listeners; other viewers clear it through setSelected(false),
	 * so at most one table reports itself selected.
	 */
	private boolean _selected;
	private Composite _tableComposite;
	/**
	 * Row last visited by the selection or double-click loop; with several rows selected it ends
	 * up as the last row in iteration order.
	 */
	private TableTreeInfo _selectedConnection;
	private Object selectedDomain;
	/**
	 * The constructor creates columns one to ten; two to ten start at width zero and cannot be
	 * resized, so they stay hidden until showOnlineTable runs.
	 */
	private TableColumn _column1, _column2, _column3, _column4, _column5, _column6, _column7, _column8, _column9, _column10, _column11;
	private TableViewer _connectionsTableViewer;
	private PSSEthernetTableContentProvider _connTableContentProvider;
	private ConnectionTableLabelProvider _connTableLabelProvider;
	/**
	 * Connection of the last selected row, or whatever setConnection stored most recently; both
	 * listeners and the setter overwrite it.
	 */
	private Connection _connection;
	private TableTreeController _tableTreeController;
	/**
	 * Created by setContextMenu; every context-menu toggle method dereferences it.
	 */
	private TableTreeContextMenu _tableTreeContextMenu;
	
	/**
	 * Leaves every field null, so the column, context-menu and listener methods can't be used on
	 * an instance built this way.
	 */
	public ConnectionTableViewer()
	{	
	}
	
	public ConnectionTableViewer(Composite pTableComposite)
	{
		
		_tableComposite = pTableComposite;
	   
		//Create a new Viewer
		_connectionsTableViewer = new TableViewer(pTableComposite, SWT.BORDER | SWT.FULL_SELECTION);	    
		_connectionsTableViewer.getTable().setLayoutData(new FormData());
	    // Hash lookup speeds up mapping elements to table items, but it relies on the row elements
	    // having consistent equals and hashCode.
	    _connectionsTableViewer.setUseHashlookup(true);
	    
	    FormLayout 
        frmlay = new FormLayout ();
        frmlay.marginHeight = 0;
        frmlay.marginWidth = 0;

        // Attachments at 0% and 100% on all four sides stretch the table to fill its parent, which
        // must therefore use a FormLayout.
        FormData formdata = new FormData ();
        formdata.top    = new FormAttachment (0,   0);
        formdata.left   = new FormAttachment (0,   0);
        formdata.right = new FormAttachment (100,   0);
        formdata.bottom = new FormAttachment(100,   0);
        
        _connectionsTableViewer.getTable().setLayout(frmlay);
        _connectionsTableViewer.getTable().setLayoutData(formdata);
        
	    // The content provider turns the viewer input into rows, and the label provider fills each
	    // cell from those rows.
	    _connTableContentProvider = new PSSEthernetTableContentProvider();
	    _connectionsTableViewer.setContentProvider(_connTableContentProvider);
	    
	    _connTableLabelProvider = new ConnectionTableLabelProvider();
	    _connectionsTableViewer.setLabelProvider(_connTableLabelProvider);
	    
	    //  Column One
	    _column1 = new TableColumn(_connectionsTableViewer.getTable(), SWT.LEFT);
		// Header texts come from resource keys; only this first column gets a real width, from
		// IPSSEthernet.TABLE_COLUMN_WIDTH.
		_column1.setText(PilzResourceManager.instance().getResourceString("CONNECTION_NAME_TABLE_COLUMN"));
		_column1.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);
		
		// Column Two
		_column2 = new TableColumn(_connectionsTableViewer.getTable(), SWT.LEFT);
		_column2.setText(PilzResourceManager.instance().getResourceString("CONNECTION_NUMBER_TABLE_COLUMN"));
		// Width zero plus non-resizable hides the column and keeps the user from dragging it open;
		// showOnlineTable undoes both.
		_column2.setWidth(0);
		_column2.setResizable(false);
		
		// Column Three
		_column3 = new TableColumn(_connectionsTableViewer.getTable(), SWT.LEFT);
		_column3.setText(PilzResourceManager.instance().getResourceString("CONNECTION_DATASTATUS_TABLE_COLUMN"));
		_column3.setWidth(0);
		_column3.setResizable(false);

		// Column Four
		_column4 = new TableColumn(_connectionsTableViewer.getTable(), SWT.LEFT);
		_column4.setText(PilzResourceManager.instance().getResourceString("CONNECTION_NETSTATUS_TABLE_COLUMN"));
		_column4.setWidth(0);
		_column4.setResizable(false);
		
		// Column Five
		_column5 = new TableColumn(_connectionsTableViewer.getTable(), SWT.LEFT);
		_column5.setText(PilzResourceManager.instance().getResourceString("CONNECTION_NOOFSENTBYTES_TABLE_COLUMN"));
		_column5.setWidth(0);
		_column5.setResizable(false);
		
		// Column Six
		_column6 = new TableColumn(_connectionsTableViewer.getTable(), SWT.LEFT);
		_column6.setText(PilzResourceManager.instance().getResourceString("CONNECTION_NOOFRECEIVEDBYTES_TABLE_COLUMN"));
		_column6.setWidth(0);
		_column6.setResizable(false);
		
        // Column Seven
		_column7 = new TableColumn(_connectionsTableViewer.getTable(), SWT.LEFT);
		_column7.setText(PilzResourceManager.instance().getResourceString("CONNECTION_USED_PROTOCOL_TABLE_COLUMN"));
		_column7.setWidth(0);
		_column7.setResizable(false);
		
		// Column Eight
		_column8 = new TableColumn(_connectionsTableViewer.getTable(), SWT.LEFT);
		_column8.setText(PilzResourceManager.instance().getResourceString("CONNECTION_OWN_PORT_TABLE_COLUMN"));
		_column8.setWidth(0);
		_column8.setResizable(false);
		
		// Column Nine
		_column9 = new TableColumn(_connectionsTableViewer.getTable(), SWT.LEFT);
		_column9.setText(PilzResourceManager.instance().getResourceString("CONNECTION_IPADDRESS_TABLE_COLUMN"));
		_column9.setWidth(0);
		_column9.setResizable(false);
		
		// Column Ten
		_column10 = new TableColumn(_connectionsTableViewer.getTable(), SWT.LEFT);
		_column10.setText(PilzResourceManager.instance().getResourceString("CONNECTION_PARTNER_PORT_TABLE_COLUMN"));
		_column10.setWidth(0);
		_column10.setResizable(false);
		
		//Show the column headers
		_connectionsTableViewer.getTable().setHeaderVisible(true);
	    
	    MenuManager menuMgr = new MenuManager();
		// Builds the connection context menu and attaches it to the table.
		setContextMenu();
	}
	
	/**
	 * Each call creates a fresh menu holder, builds its actions and the connection menu, and
	 * attaches a new SWT menu to the table. The previous holder is replaced, so any enable or
	 * disable state set on it is lost.
	 */
	public void setContextMenu()
	{
		/* Create the context menu holder and its actions */
	    _tableTreeContextMenu = new TableTreeContextMenu();
	    _tableTreeContextMenu.createActions();
	    _tableTreeContextMenu.createConnectionContextMenu();
		
		//Create the ContextMenu
	    _connectionsTableViewer.getTable().setMenu(_tableTreeContextMenu.getConnectionMenuManager().createContextMenu(_connectionsTableViewer.getTable()));
	}
	
	public void setReadOnlyContextMenu()
	{
		// Switches the current menu holder to its read-only connection menu.
		_tableTreeContextMenu.setReadOnlyConnectionContextMenu();
	}
	
	public void disableContextMenu()
	{
		// Disables the connection context menu on the current holder.
		_tableTreeContextMenu.disableConnectionContextMenu();
	}
	
	public void setLocalContextMenu()
	{
		// Only the paste action changes here; copy and cut keep their current state.
		_tableTreeContextMenu.enablePasteAction();
	}
	
	public void setLocalContextMenuNoPaste()
	{
		_tableTreeContextMenu.disablePasteAction();
	}
	
	/**
	 * pack() sizes each hidden column to fit its header and the current cell contents, so calling
	 * this after the rows are loaded gives widths that fit the data. Column one keeps its fixed
	 * width.
	 */
	public void showOnlineTable()
	{
		_column2.pack();
		_column2.setResizable(true);	
		_column3.pack();
		_column3.setResizable(true);		
		_column4.pack();
		_column4.setResizable(true);		
		_column5.pack();
		_column5.setResizable(true);		
		_column6.pack();
		_column6.setResizable(true);
		_column7.pack();
		_column7.setResizable(true);		
		_column8.pack();
		_column8.setResizable(true);		
		_column9.pack();
		_column9.setResizable(true);		
		_column10.pack();
		_column10.setResizable(true);
		
	}
	
	/**
	 * Reverses showOnlineTable: it collapses columns two to ten to width zero again and locks
	 * them.
	 */
	public void showOffLineTable()
	{
		_column2.setWidth(0);
		_column2.setResizable(false);	
		_column3.setWidth(0);
		_column3.setResizable(false);		
		_column4.setWidth(0);
		_column4.setResizable(false);		
		_column5.setWidth(0);
		_column5.setResizable(false);		
		_column6.setWidth(0);
		_column6.setResizable(false);
		_column7.setWidth(0);
		_column7.setResizable(false);		
		_column8.setWidth(0);
		_column8.setResizable(false);		
		_column9.setWidth(0);
		_column9.setResizable(false);		
		_column10.setWidth(0);
		_column10.setResizable(false);
	}
	
	public TableViewer getConnectionsTableViewer()
	{
		return _connectionsTableViewer;
	}
	
	/**
	 * Call once after construction, with all four viewers non-null, because every handler calls
	 * them. A second call registers a second copy of each listener, and each event then runs
	 * twice.
	 */
	public void addTableViewerListeners(final JobTreeViewer jobTreeViewer, final JobTableViewer jobTableViewer, 
										final EthIPConnectionsTableViewer ethIPConnsTableViewer, 
										final EthIPScannerConnectionTableViewer ethIPScannerConnTableViewer)
	{
		_connectionsTableViewer.addDoubleClickListener(new IDoubleClickListener()
			{
				public void doubleClick(DoubleClickEvent dbe) {
				int cnt = 0;
				TableTreeInfo tableTreeInfo=null;
				
				// Claims the selection for this table and clears the flag on the four sibling
				// viewers so that only one reports itself as selected.
				setSelected(true);
				//turn off selections in other tables
				jobTreeViewer.setSelected(false);
				jobTableViewer.setSelected(false);
				ethIPConnsTableViewer.setSelected(false);
				ethIPScannerConnTableViewer.setSelected(false);
				
				//set selection type such that system menu changes are handled properly
				TableTreeController.setSelectionType(7);
				
				//set states
				PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(true);
				// Together with CONNECTIONSELECTED set just above, these leave the connection
				// state as the only one of the six that is true.
				PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
					
				//get this guy
				IStructuredSelection selection = (IStructuredSelection)dbe.getSelection();
				
				//increment the cnt / set the selected domain
				System.out.println("<ConnectionTableViewer> : doubleClick detected");
				// An empty double-click selection resets CONNECTIONSELECTED to false, undoing the
				// true set above.
				if(selection.size() != 0)
				{
					Iterator itr = selection.iterator();		
					while(itr.hasNext()) {		
						// Every selected row is opened in turn; after the loop the two fields hold
						// the last row and its Connection.
						_selectedConnection = (TableTreeInfo)itr.next();
						//hold on to the Connection here
						_connection = _selectedConnection.getConnection();
						
						// Opening happens only on double-click; the selection listener below
						// records the row but opens nothing.
						ConnectionController.openConnection(_connection);
					    
						if (cnt == 0){
							tableTreeInfo = ((TableTreeInfo)selectedDomain);	    
						}
						cnt++;
					 } //while
				} //if
				else
					//set states to reflect no connections were selected
					PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
			}
		});
		
		// Does the same flag and state bookkeeping as the double-click handler, then rebuilds the
		// context menu. Here an empty selection leaves CONNECTIONSELECTED true and keeps the
		// previously stored row and Connection.
		_connectionsTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				int cnt = 0;
				TableTreeInfo tableTreeInfo=null;
				
				setSelected(true);
				//turn off selections in other tables
				jobTreeViewer.setSelected(false);
				jobTableViewer.setSelected(false);
				ethIPConnsTableViewer.setSelected(false);
				ethIPScannerConnTableViewer.setSelected(false);
				
				//set selection type such that system menu changes are handled properly
				TableTreeController.setSelectionType(7);
				
				//set states
				PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(true);
				PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
				
				
				//get this guy
				IStructuredSelection selection = (IStructuredSelection)event.getSelection();
				
				//increment the cnt / set the selected domain
				System.out.println("<ConnectionTableViewer : selectionChanged detected");
				// Selection order decides which row ends up stored; for example, with rows A and B
				// selected the fields end on B.
				Iterator itr = selection.iterator();		
				while(itr.hasNext()) {		
					_selectedConnection = (TableTreeInfo)itr.next();
					//hold on to the Connection here
					_connection = _selectedConnection.getConnection();
				    
					if (cnt == 0){
						tableTreeInfo = ((TableTreeInfo)selectedDomain);	    
					}
					cnt++;
				 }
				 
				 //write protect if HW is viewed
				 if (TableTreeController.isViewingHardwareProject() || TableTreeController.isViewingReadOnly())
				 {
					 // Hardware and read-only views get the read-only connection menu, so copy,
					 // cut and paste follow that menu's settings instead of the branch below.
					 System.out.println("About to setHardwareContextMenu for Connection Table");
					 setReadOnlyContextMenu();
				 }				 
				 else
				 {
					 // Editable view: copy and cut are enabled, paste is disabled, and a new SWT
					 // menu is built from the holder's manager and attached to the table.
					 _tableTreeContextMenu.enableCopyAction();
					 _tableTreeContextMenu.enableCutAction();
					 _tableTreeContextMenu.disablePasteAction();
					 _connectionsTableViewer.getTable().setMenu(_tableTreeContextMenu.getConnectionMenuManager().createContextMenu(_connectionsTableViewer.getTable())); 
				 }
				 // When DYNAMIC_DATA_DISPLAY is false, only the online-data action is disabled;
				 // the filter action keeps whatever state it had.
				 if(PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState())
				 {
					 //set filter action
					 _tableTreeContextMenu.enableFilterAction();
					 _tableTreeContextMenu.enableViewOnlineConnDataAction();
				 }
				 else
				 {
					 //disable the online connection data action
					 _tableTreeContextMenu.disableViewOnlineConnDataAction();
				 }
			}
		});
		
		_connectionsTableViewer.getTable().addMouseListener(new MouseListener()
		{
			public void mouseDown(MouseEvent me)
			{
				// Marks this table selected even when the click doesn't change the selection, for
				// example on an already selected row. Unlike the other handlers, it leaves the
				// sibling flags and shared states alone.
				setSelected(true);
			}
			public void mouseUp(MouseEvent me)
			{
				
			}
			public void mouseDoubleClick(MouseEvent me)
			{
				
			}
		});
	}

	/**
	 * Called by this table's listeners with true and by other viewers with false.
	 */
	public void setSelected(boolean pSelected){
		_selected = pSelected;
	}
	
	public boolean isSelected(){
		return _selected;
	}
	
	/**
	 * Overwritten by the next selection or double-click event.
	 */
	public void setConnection(Connection pConnection)
	{
		_connection = pConnection;
	}
	
	public Connection getConnection()
	{
		return _connection;
	}
	
	/**
	 * The listeners also overwrite this on the next selection.
	 */
	public void setSelectedConnection(TableTreeInfo pSelectedConnection)
	{
		_selectedConnection = pSelectedConnection;
	}
    
	public TableTreeInfo getSelectedConnection()
	{
		return _selectedConnection;
	}
}
