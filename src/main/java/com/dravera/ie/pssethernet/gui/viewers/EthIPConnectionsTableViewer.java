/*
 * Builds a one-column JFace table of Ethernet/IP connection entries inside a composite supplied by
 * the caller and reacts to clicks on it. The composite constructor creates the viewer, attaches a
 * PSSEthernetTableContentProvider and an EthIPConnectionTableLabelProvider, adds the column and
 * builds the context-menu helper that the menu methods delegate to. The default constructor leaves
 * every field null, so those methods need the other constructor to run first.
 * addTableViewerListeners wires a double-click handler that rewrites shared PilzStateManager flags
 * and, for some row types, hides this table and shows the scanner connection table. A mouse-down
 * marks this viewer as selected, and callers clear that flag through setSelected.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.contextmenu.TableTreeContextMenu;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;

import java.util.Iterator;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The <code> EthIPConnectionsTableViewer</code> table viewer class for the Ethernet/IP connections.
 * 
 */
public class EthIPConnectionsTableViewer {

	/**
	 * The Table viewer.
	 * 
	 */
	private TableViewer _ethIPConnsTableViewer;
	
	/**
	 * The local reference of the Composite Object.
	 * 
	 */
	private Composite _tableComposite;
	
	/**
	 * The Table Column instance.
	 * 
	 */
	private TableColumn _column1;
	
	/**
	 * The content provider for the table viewer.
	 * 
	 */
	private PSSEthernetTableContentProvider _ethIPconnsTableContentProvider;
	
	/**
	 * The label provider for the table viewer.
	 * 
	 */
	private EthIPConnectionTableLabelProvider _ethIPconnTableLabelProvider;
	
	/**
	 * The local object of the selected tree folder.
	 * 
	 */
	private TableTreeInfo _selectedFolder;
	
	/**
	 * The instance of EthernetIPConnection.
	 * 
	 */
	private EthernetIPConnection _ethIPConnection;
	
	/**
	 * The instance of TableTreeController.
	 * 
	 */
	private TableTreeController _tableTreeController;
	
	/**
	 * The instance of TableTreeContextMenu.
	 * 
	 */
	private TableTreeContextMenu _tableTreeContextMenu;

	/**
	 * The object reference for the domain.
	 * 
	 */
	private Object selectedDomain;
	
	/**
	 * The local boolean type variable to know the selection.
	 * 
	 */
	private boolean _selected;
	
	 /**
 	 * Default constructor.
 	 * 
 	 */
	public EthIPConnectionsTableViewer() {

	}

	/**
	 * Constructor.
	 * 
	 * @param tableComposite
	 */
	public EthIPConnectionsTableViewer(Composite tableComposite) {
		_tableComposite = tableComposite;

		// FULL_SELECTION highlights the whole row when any cell is clicked; BORDER draws a frame
		// around the table.
		_ethIPConnsTableViewer = new TableViewer(tableComposite, SWT.FULL_SELECTION
				| SWT.BORDER);

		// the table layout data is not in use
		_ethIPConnsTableViewer.getTable().setLayoutData(new FormData());

		// increases the performance when using the input refresh method
		_ethIPConnsTableViewer.setUseHashlookup(true);

		// putting the tableComposite inside a FormLayout
		FormLayout formLayout = new FormLayout();
		// Zero margins leave no padding between the table's edges and its content.
		formLayout.marginHeight = 0;
		formLayout.marginWidth = 0;
		FormData formData = new FormData();
		// The attachments pin all four edges at 0% and 100% with no offset, so the table fills its
		// parent. This FormData only takes effect if tableComposite itself uses a FormLayout.
		formData.top = new FormAttachment(0, 0);
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		formData.bottom = new FormAttachment(100, 0);
		_ethIPConnsTableViewer.getTable().setLayout(formLayout);
		_ethIPConnsTableViewer.getTable().setLayoutData(formData);

		// create the content provider
		_ethIPconnsTableContentProvider = new PSSEthernetTableContentProvider();

		// set the content provider
		_ethIPConnsTableViewer
				.setContentProvider(_ethIPconnsTableContentProvider);

		// create the label provider
		_ethIPconnTableLabelProvider = new EthIPConnectionTableLabelProvider();

		// set the label provider
		_ethIPConnsTableViewer.setLabelProvider(_ethIPconnTableLabelProvider);

		// The table has just this one column, so only column 0 of the label provider is asked for,
		// which gives the entry's name and icon.
		_column1 = new TableColumn(_ethIPConnsTableViewer.getTable(), SWT.LEFT);
		_column1
				.setText(PilzResourceManager.instance().getResourceString(
						"ETHERNET_IP_CONNS_TREE_NODE"));
		// The header text comes from the resource bundle under the ETHERNET_IP_CONNS_TREE_NODE
		// key, and the width comes from a shared constant.
		_column1.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);

		_ethIPConnsTableViewer.getTable().setHeaderVisible(true);

		new MenuManager();

		// set the context menu
		setContextMenu();

	}

	/**
	 * Creates the context menu actions and the ethernet/IP scanner connection context menu.
	 * 
	 */
	public void setContextMenu() {
		// A new helper replaces any earlier one on each call. The menu is built in two steps: the
		// actions are created first, then the menu that uses them.
		_tableTreeContextMenu = new TableTreeContextMenu();
		_tableTreeContextMenu.createActions();
		_tableTreeContextMenu.createEthIPScannerConnectionContextMenu();
	}
	
	/**
	 * Sets the read only connection context menu.
	 * 
	 */
	public void setReadOnlyContextMenu(){
		// Delegates to the helper made in setContextMenu, so it fails with a NullPointerException
		// if the default constructor was used and setContextMenu was never called; the same holds
		// for the three methods below.
		_tableTreeContextMenu.setReadOnlyConnectionContextMenu();
	}
	
	/**
	 * Disables the connection context menu.
	 * 
	 */
	public void disableContextMenu(){
		_tableTreeContextMenu.disableConnectionContextMenu();
	}
	
	/**
	 * Enables the paste action of the context menu.
	 * 
	 */
	public void setLocalContextMenu(){
		_tableTreeContextMenu.enablePasteAction();
	}
	
	/**
	 * Disables the paste action of the context menu.
	 * 
	 */
	public void setLocalContextMenuNoPaste(){
		_tableTreeContextMenu.disablePasteAction();
	}
	
	public void showOnlineTable(){
		
	}
	
	public void showOffLineTable(){
		
	}
	
	/**
	 * Returns the table viewer.
	 * 
	 * @return
	 */
	public TableViewer getConnectionsTableViewer() {
		return _ethIPConnsTableViewer;
	}

	/**
	 * Adds the doubleclick and mouse listeners to the table viewer.
	 * 
	 * @param jobTreeViewer
	 * @param jobTableViewer
	 * @param connectionTableViewer
	 * @param ethIPScannerConnTableViewer
	 */
	public void addTableViewerListeners(final JobTreeViewer jobTreeViewer,
			final JobTableViewer jobTableViewer,
			final ConnectionTableViewer connectionTableViewer,
			final EthIPScannerConnectionTableViewer ethIPScannerConnTableViewer) {

		// The double-click handler makes this table the active selection and may pass control to
		// the scanner connection table.
		_ethIPConnsTableViewer
				.addDoubleClickListener(new IDoubleClickListener() {
					public void doubleClick(DoubleClickEvent dbe) {

						int noSelections = 0;
						TableTreeInfo initialSelection = null;
						System.out.println("<EthIPConnectionsTableViewer> : doubleClick detected");
						// The job tree, job table and connection table drop their selected flags
						// so that this viewer's selection takes over.
						jobTreeViewer.setSelected(false);
						jobTableViewer.setSelected(false);
						connectionTableViewer.setSelected(false);
						
						// The selection type is set on the controller before the state flags
						// change.
						TableTreeController.setSelectionType(17);
						// ETHERNETIP_CONNECTIONS_SELECTED is set and the other six flags are
						// cleared, so exactly one of these selection states is true.
						PilzStateManager.getSoleInstance().getState(
								"ETHERNETIP_CONNECTIONS_SELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState(
								"ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState(
								"JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState(
								"JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState(
								"CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState(
								"SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState(
								"ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);

						IStructuredSelection selection = (IStructuredSelection) dbe
								.getSelection();
						// The loop keeps the first element in initialSelection and leaves the last
						// one in _selectedFolder. For example, selecting rows A, B and C gives
						// initialSelection A, _selectedFolder C and noSelections 3.
						if (selection.size() != 0) {
							for (Iterator i = selection.iterator(); i
									.hasNext();) {
								_selectedFolder = (TableTreeInfo) i.next();
								if (noSelections == 0) {
									initialSelection = _selectedFolder;
								}
								noSelections++;
							}
						} else {
							// An empty selection clears CONNECTIONSELECTED and returns before any
							// type check or table switch.
							PilzStateManager.getSoleInstance().getState(
									"CONNECTIONSELECTED").setState(false);
							return;
						}

						// The branch is chosen by the type of the first selected element. For type
						// 16 the flags switch to ETHERNETIP_SCANNER_CONNECTIONS_SELECTED, and the
						// scanner table becomes visible with whatever input it already had.
						if (initialSelection.getType() == 16) {
							PilzStateManager.getSoleInstance().getState(
									"JOBS_SELECTED").setState(false);
							PilzStateManager.getSoleInstance().getState(
									"JOBSELECTED").setState(false);
							PilzStateManager.getSoleInstance().getState(
									"CONNECTIONSELECTED").setState(false);
							PilzStateManager.getSoleInstance().getState(
									"SERVER_CONNECTION_SELECTED").setState(false);
							PilzStateManager.getSoleInstance().getState(
									"ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
							PilzStateManager.getSoleInstance().getState(
									"ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
							PilzStateManager.getSoleInstance().getState(
									"ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(true);
							
							// The scanner table is shown and the connection, job and Ethernet/IP
							// connection tables are hidden, so only one table shows in the shared
							// area.
							ethIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(true);
							connectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
							jobTableViewer.getJobsTableViewer().getTable().setVisible(false);
							connectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
							_ethIPConnsTableViewer.getTable().setVisible(false);
						} else if (initialSelection.getType() == 18) {
							PilzStateManager.getSoleInstance().getState(
									"JOBS_SELECTED").setState(false);
							PilzStateManager.getSoleInstance().getState(
									"JOBSELECTED").setState(false);
							PilzStateManager.getSoleInstance().getState(
									"CONNECTIONSELECTED").setState(false);
							PilzStateManager.getSoleInstance().getState(
									"SERVER_CONNECTION_SELECTED").setState(false);
							PilzStateManager.getSoleInstance().getState(
									"ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
							PilzStateManager.getSoleInstance().getState(
									"ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
							PilzStateManager.getSoleInstance().getState(
									"ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(true);
							
							ethIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(true);
							connectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
							jobTableViewer.getJobsTableViewer().getTable().setVisible(false);
							connectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
							_ethIPConnsTableViewer.getTable().setVisible(false);
							// The input is the last selected element, while the type check used
							// the first. With a multi-row selection these two can differ.
							ethIPScannerConnTableViewer.getConnectionsTableViewer().setInput(_selectedFolder);
						}
					}

				});

		// This listener reacts only to mouse-down, and only by setting the selected flag. The
		// double-click handler above does not set this flag.
		_ethIPConnsTableViewer.getTable().addMouseListener(new MouseListener() {

			public void mouseDoubleClick(MouseEvent me) {

			}

			public void mouseDown(MouseEvent me) {				
				// Nothing in this class sets the flag back to false except setSelected.
				_selected = true;

			}

			public void mouseUp(MouseEvent me) {

			}

		});

	}

	public void setSelected(boolean sel) {
		// Other viewers' handlers can call this to clear the flag when they take the selection.
		_selected = sel;

	}

	public boolean isSelected() {
		// This reports true after any mouse-down on the table, until setSelected(false) is called.
		return _selected;
	}

}
