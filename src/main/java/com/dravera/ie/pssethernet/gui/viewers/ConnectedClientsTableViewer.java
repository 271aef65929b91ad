/*
 * Builds the table of connected clients and tracks which row the user picks. The constructor
 * creates a single-selection JFace TableViewer that fills the given composite, attaches this
 * package's content and label providers, and adds ten localized columns in the label provider's
 * index order. showOnlineTable and showOffLineTable widen or collapse every column except the
 * first. addTableViewerListeners must run once after construction. Its handlers mark this table as
 * selected, clear that flag on the job tree and job table viewers, and set the shared application
 * states so connection commands are on and job states are off.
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

public class ConnectedClientsTableViewer {
	
	/**
	 * Set true by each handler registered in addTableViewerListeners; only setSelected sets it
	 * back to false.
	 */
	private boolean _selected;
	
	private Composite _tableComposite;
		
	/*stores the previously selected connection in the table*/
	private TableTreeInfo _selectedConnection;	 	

	private Object selectedDomain;
				
	/**
	 * Kept as fields so the online and offline layouts can resize them after construction.
	 * _column1, the name column, is touched by neither layout and stays visible.
	 */
	private TableColumn _column1;
	private TableColumn _column2;
	private TableColumn _column3;
	private TableColumn _column4;
	private TableColumn _column5;
	private TableColumn _column6;
	private TableColumn _column7;
	private TableColumn _column8;
	private TableColumn _column9;
	private TableColumn _column10;
																
	/*Stores the viewer for the connection table*/																
	private TableViewer _clientConnectionsTableViewer;
		
	private ConnectedClientsTableContentProvider _clientConnTableContentProvider;
	
	private ConnectedClientsTableLabelProvider _clientConnTableLabelProvider;
	
	/*Stores the selection*/
	private Connection _connection;
	
	/*stores the tree context menu*/
	private TableTreeContextMenu _tableTreeContextMenu;
	
	/**
	 * Leaves every field null, so the layout methods and addTableViewerListeners must not be
	 * called on an instance built here.
	 */
	public ConnectedClientsTableViewer() {
	}
			
	/**
	 * table_composite should use a FormLayout, because the FormData set on the table below is only
	 * read by a FormLayout parent.
	 */
	public ConnectedClientsTableViewer(Composite table_composite) {
			
		System.out.println("<ConnectedClientsTableViewer.java> : Constructor invoked");
				
		_tableComposite = table_composite;
					
		// Without SWT.MULTI only one row can be selected at a time, so each selection the
		// listeners walk holds at most one TableTreeInfo.
		_clientConnectionsTableViewer = new TableViewer(table_composite, SWT.FULL_SELECTION | SWT.BORDER);
		_clientConnectionsTableViewer.getTable().setLayoutData(new FormData());
		// With hash lookup on, the viewer finds items through the elements' hashCode and equals. A
		// TableTreeInfo must keep those values stable while shown, or update and refresh will miss
		// its row.
		_clientConnectionsTableViewer.setUseHashlookup(true);				
	
		FormLayout tableForm = new FormLayout();
		tableForm.marginHeight = 0;
		tableForm.marginWidth = 0;
		
		// Attaching all four edges at 0% and 100% of the parent makes the table fill the composite
		// and follow it on resize.
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 0);
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		formData.bottom = new FormAttachment(100, 0);
			
		_clientConnectionsTableViewer.getTable().setLayout(tableForm);
		_clientConnectionsTableViewer.getTable().setLayoutData(formData);
		
		// The setInput object must be a TableTreeInfo, since both providers cast to that type.
		_clientConnTableContentProvider = new ConnectedClientsTableContentProvider();
		_clientConnectionsTableViewer.setContentProvider(_clientConnTableContentProvider);
		
		_clientConnTableLabelProvider = new ConnectedClientsTableLabelProvider();
		_clientConnectionsTableViewer.setLabelProvider(_clientConnTableLabelProvider);
				
				
		/*Create the colums*/
		_column1 = new TableColumn(_clientConnectionsTableViewer.getTable(), SWT.LEFT);
		// Creation order fixes the label provider's indices: the first column is index 0, the
		// name, and the tenth is index 9, the partner port. Moving a column means changing both
		// classes together.
		_column1.setText(PilzResourceManager.instance().getResourceString("CONNECTED_CLIENT_NAME_TABLE_COLUMN"));
		_column1.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);
		
		_column2 = new TableColumn(_clientConnectionsTableViewer.getTable(), SWT.LEFT);
		_column2.setText(PilzResourceManager.instance().getResourceString("CONNECTED_CLIENT_NUMBER_TABLE_COLUMN"));
		_column2.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);
		// Only this column starts locked. showOffLineTable locks columns 2 to 10, and
		// showOnlineTable unlocks them all.
		_column2.setResizable(false);		
		
		_column3 = new TableColumn(_clientConnectionsTableViewer.getTable(), SWT.LEFT);
		_column3.setText(PilzResourceManager.instance().getResourceString("CONNECTED_CLIENT_DATASTATUS_TABLE_COLUMN"));
		_column3.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);
		
		_column4 = new TableColumn(_clientConnectionsTableViewer.getTable(), SWT.LEFT);
		_column4.setText(PilzResourceManager.instance().getResourceString("CONNECTED_CLIENT_NETSTATUS_TABLE_COLUMN"));
		_column4.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);		
		
		_column5 = new TableColumn(_clientConnectionsTableViewer.getTable(), SWT.LEFT);
		_column5.setText(PilzResourceManager.instance().getResourceString("CONNECTED_CLIENT_NOOFSENTBYTES_TABLE_COLUMN"));
		_column5.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);
		
		_column6 = new TableColumn(_clientConnectionsTableViewer.getTable(), SWT.LEFT);
		_column6.setText(PilzResourceManager.instance().getResourceString("CONNECTED_CLIENT_NOOFRECEIVEDBYTES_TABLE_COLUMN"));
		_column6.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);

		_column7 = new TableColumn(_clientConnectionsTableViewer.getTable(), SWT.LEFT);
		_column7.setText(PilzResourceManager.instance().getResourceString("CONNECTED_CLIENT_USED_PROTOCOL_TABLE_COLUMN"));
		_column7.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);

		_column8 = new TableColumn(_clientConnectionsTableViewer.getTable(), SWT.LEFT);
		_column8.setText(PilzResourceManager.instance().getResourceString("CONNECTED_CLIENT_OWN_PORT_TABLE_COLUMN"));
		_column8.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);		
		
		_column9 = new TableColumn(_clientConnectionsTableViewer.getTable(), SWT.LEFT);
		_column9.setText(PilzResourceManager.instance().getResourceString("CONNECTED_CLIENT_CONNECTED_IPADDRESS_TABLE_COLUMN"));
		_column9.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);
		
		_column10 = new TableColumn(_clientConnectionsTableViewer.getTable(), SWT.LEFT);
		_column10.setText(PilzResourceManager.instance().getResourceString("CONNECTED_CLIENT_PARTNER_PORT_TABLE_COLUMN"));
		_column10.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);		
				
		_clientConnectionsTableViewer.getTable().setHeaderVisible(true);
	}
	
	/**
	 * Sizes columns 2 to 10 to their header and current cells, so it should run after the input is
	 * set. It also re-enables resizing.
	 */
	public void showOnlineTable() {
		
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
	 * A width of 0 plus no resizing hides columns 2 to 10, so the user cannot drag them open. The
	 * label provider still produces their text.
	 */
	public void showOffLineTable() {
	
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
	
	public TableViewer getConnectionsTableViewer() {
		return _clientConnectionsTableViewer;
	}
	
	/**
	 * Each call adds three more listeners, so a second call makes every event run twice. Both
	 * viewers must be non-null when events arrive.
	 */
	public void addTableViewerListeners(final JobTreeViewer jobTreeViewer, final JobTableViewer jobTableViewer) {	

		_clientConnectionsTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent dbe) {
															
				_selected = true;
				
				jobTreeViewer.setSelected(false);
				jobTableViewer.setSelected(false);
				
				/* selection type of a connected client */
				TableTreeController.setSelectionType(7);

				// CONNECTIONSELECTED is raised before the selection is inspected and cleared again
				// below if the selection is empty. The other states stay off in both cases.
				PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
		 		PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(true);
		 				 		
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
				
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
				
				IStructuredSelection selection = (IStructuredSelection) dbe.getSelection();
				System.out.println("<ConnectionTableViewer> : doubleClick detected");
				// An empty selection returns here before any connection is opened or any field
				// changes.
				if (selection.size() == 0) {
					PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
					return;
				}								
				TableTreeInfo initialSelection = null;
				int no_selections_done = 0;
				Iterator it = selection.iterator();
				while (it.hasNext()) { 
					
					// The selected row's Connection is passed to
					// ConnectionController.openConnection, and both fields end up holding that row
					// for the getters.
					_selectedConnection = (TableTreeInfo)it.next();
					_connection = _selectedConnection.getConnection();
					ConnectionController.openConnection(_connection);
					if (no_selections_done == 0) {
						initialSelection = (TableTreeInfo)selectedDomain;
					}
					no_selections_done++;
				}						
			}
		});
		
			
		// Single clicks and keyboard moves reach this listener. It sets the same flags and states
		// as a double click but opens nothing. On an empty selection it leaves CONNECTIONSELECTED
		// on and the fields holding the previous row.
		_clientConnectionsTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				
				_selected = true;
				
				jobTreeViewer.setSelected(false);
				jobTableViewer.setSelected(false);
				/* selection type of a connected client */
				TableTreeController.setSelectionType(7);

				PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
		 		PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(true);
		 					 		
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
				
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				System.out.println("<ConnectionTableViewer : selectionChanged detected");
							
				TableTreeInfo initialSelection = null;
				int no_selections_done = 0;
				Iterator it = selection.iterator();
				while(it.hasNext()) {
					
					// Updated on every selection change, so getConnection follows the highlighted
					// row before any double click.
					_selectedConnection = (TableTreeInfo)it.next();
					_connection = _selectedConnection.getConnection();
					
					if (no_selections_done == 0) {
						initialSelection = (TableTreeInfo)selectedDomain;
					}
					no_selections_done++;
				} 				

				if ((_tableTreeContextMenu != null) && (TableTreeController.isViewingHardwareProject() == false) && (!(TableTreeController.isViewingReadOnly()))) {
					
					_tableTreeContextMenu.enableCopyAction();
					_tableTreeContextMenu.enableCutAction();
					_tableTreeContextMenu.disablePasteAction();
					_clientConnectionsTableViewer.getTable().setMenu(_tableTreeContextMenu.getConnectionMenuManager().createContextMenu(_clientConnectionsTableViewer.getTable()));
				} else {
					System.out.println("About to setHardwareContextMenu for Connection Table");
				}
			}
		});		
		
		// mouseDown marks the table selected even when the press hits the already selected row or
		// empty space, where no selection event fires.
		_clientConnectionsTableViewer.getTable().addMouseListener(new MouseListener() {
			
			public void mouseDoubleClick(MouseEvent me) {
			}
	
			public void mouseDown(MouseEvent me) {
				
				_selected = true;
				System.out.println("Mouse down detected on connected clients table");
			}
			public void mouseUp(MouseEvent me) {}
		});
	}	
	
	public void setSelected(boolean selected) {
		_selected = selected;
	}
	
	public boolean isSelected() {
		return _selected;
	}
		
	/**
	 * A value set here lasts only until the next selection or double click overwrites it.
	 */
	public void setConnection(Connection connection) {
		_connection = connection;
	}
	
	public Connection getConnection() {
		return _connection;
	}
	
	/**
	 * Leaves _connection untouched, so the two fields can disagree until the next selection event
	 * sets both from one row.
	 */
	public void setSelectedConnection(TableTreeInfo connection) {
		_selectedConnection = connection;
	}

	public TableTreeInfo getSelectedConnection() {
		return _selectedConnection;
	}
}
