/*
 * Builds and runs a JFace table of EthernetIP adapter connections. The composite constructor lays
 * the table out to fill its parent, sets its content and label providers and creates ten columns,
 * of which only the first is visible; showOnlineTable packs the other nine open and
 * showOffLineTable hides them again. A TableTreeContextMenu supplies the popup menu, which is
 * rebuilt or adjusted whenever the selection changes. addTableViewerListeners wires handlers that
 * mark this viewer selected, clear four other viewers, reset shared PilzStateManager flags, and
 * record the chosen row and its connection in fields that the getters and setters expose. The
 * no-argument constructor leaves the table and menu unset, so the other methods need the composite
 * one.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.ethernetIPConnection.EthIPConnectionController;
import com.dravera.ie.pssethernet.gui.contextmenu.TableTreeContextMenu;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;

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

/**
 * TableViewer containing data corresponding to an EthernIP adapter connection.
 */
public class EthIPAdapterConnectionTableViewer
{

    /**
     * The selected status of the Table Viewer.
     */
    private boolean _selected;

    /**
     * The Table Composite on which the viewes are to beo placed.
     */
    private Composite _tableComposite;

    /**
     * The currently selected row of the adapter connections table.
     */
    private TableTreeInfo _selectedEthIPAdapterConnection;

    /**
     * The selected Domain Object.
     */
    private Object selectedDomain;

    /**
     * First Column of the table.
     */
    private TableColumn _column1;
    
    /**
     * Columns two to ten start at width zero and are not resizable, so the user cannot drag them
     * open; only showOnlineTable reveals them.
     */
    private TableColumn _column2;
    
	private TableColumn _column3;

	private TableColumn _column4;

	private TableColumn _column5;
    
    private TableColumn _column6;
    
    private TableColumn _column7;
    
	private TableColumn _column8;
	
	private TableColumn _column9;
	
	private TableColumn _column10;
    
    
	private TableColumn _column11;

    
    /**
     * Adapter Connections Table Viewer.
     */
    private TableViewer _ethIPAdapterConnsTableViewer;

    /**
     * Content Provider for the table.
     */
    private PSSEthernetTableContentProvider _ethIPconnsTableContentProvider;

    /**
     * The Table Label Provider for the table.
     */
    private EthIPConnectionsTableLabelProvider _ethIPconnTableLabelProvider;

    /**
     * The EthernetIP Connection of the current selection.
     */
     private EthernetIPConnection  _ethIPAdapterConnection;

    
    /**
     * The Controller of the Table Tree structure.
     */
    private TableTreeController _tableTreeController;

    /**
     * This instance of the ContctMenu.
     */
    private TableTreeContextMenu _tableTreeContextMenu;

    /**
     * Creates the <code>EthIPAdapterConnectionTableViewer</code>.
     */
    public EthIPAdapterConnectionTableViewer() 
    {


    }

    /**
     * Creates the <code>EthIPAdapterConnectionTableViewer</code>.
     * 
     * @param tableComposite
     */
    public EthIPAdapterConnectionTableViewer(Composite tableComposite) 
    {
        _tableComposite = tableComposite;

        // FULL_SELECTION highlights the whole row rather than just the first cell, and BORDER
        // draws a frame around the table.
        _ethIPAdapterConnsTableViewer = new TableViewer(tableComposite, SWT.FULL_SELECTION | SWT.BORDER);
        _ethIPAdapterConnsTableViewer.getTable().setLayoutData(new FormData());

        // With hash lookup on, the viewer finds table items through a hash map keyed on the
        // elements, so row elements need consistent equals and hashCode and must be distinct.
        _ethIPAdapterConnsTableViewer.setUseHashlookup(true);
        // Set up form layout for table and table viewer.
        FormLayout formLayout = new FormLayout();
        formLayout.marginHeight = 0;
        formLayout.marginWidth = 0;
        // Attaching top and left at 0% and right and bottom at 100%, each with zero offset,
        // stretches the table over the whole client area of its parent when that parent uses a
        // FormLayout.
        FormData formData = new FormData();
        formData.top = new FormAttachment(0, 0);
        formData.left = new FormAttachment(0, 0);
        formData.right = new FormAttachment(100, 0);
        formData.bottom = new FormAttachment(100, 0);
        _ethIPAdapterConnsTableViewer.getTable().setLayout(formLayout);
        _ethIPAdapterConnsTableViewer.getTable().setLayoutData(formData);

        // Both providers are set before any input is given, because the viewer needs a content
        // provider to turn its input into rows and a label provider for each cell's text.
        _ethIPconnsTableContentProvider = new PSSEthernetTableContentProvider();
        _ethIPAdapterConnsTableViewer.setContentProvider(_ethIPconnsTableContentProvider);

        _ethIPconnTableLabelProvider = new EthIPConnectionsTableLabelProvider();
        _ethIPAdapterConnsTableViewer.setLabelProvider(_ethIPconnTableLabelProvider);

        // The first column is the only one created with a real width, so in offline mode the table
        // shows just this one.
        _column1 = new TableColumn(_ethIPAdapterConnsTableViewer.getTable(), SWT.LEFT);
        _column1.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_NAME_TABLE_COLUMN"));
        _column1.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);

        

        // Columns take indexes in creation order, and the viewer passes that index to the label
        // provider, so reordering these blocks changes which text lands under which header.
        _column2 = new TableColumn(_ethIPAdapterConnsTableViewer.getTable(), SWT.LEFT);
        _column2.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_NUMBER_TABLE_COLUMN"));
        _column2.setWidth(0);
        _column2.setResizable(false);
    
        _column3 = new TableColumn(_ethIPAdapterConnsTableViewer.getTable(), SWT.LEFT);
        _column3.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_DATASTATUS_TABLE_COLUMN"));
		_column3.setWidth(0);
		_column3.setResizable(false);


		_column4 = new TableColumn(_ethIPAdapterConnsTableViewer.getTable(), SWT.LEFT);
		_column4.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_NETSTATUS_TABLE_COLUMN"));
		_column4.setWidth(0);
		_column4.setResizable(false);


		_column5 = new TableColumn(_ethIPAdapterConnsTableViewer.getTable(), SWT.LEFT);
		_column5.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_NOOFSENTBYTES_TABLE_COLUMN"));
		_column5.setWidth(0);
		_column5.setResizable(false);

	    _column6 = new TableColumn(_ethIPAdapterConnsTableViewer.getTable(), SWT.LEFT);
	    _column6.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_NOOFRECEIVEDBYTES_TABLE_COLUMN"));
		_column6.setWidth(0);
		_column6.setResizable(false);
    
	    _column7 = new TableColumn(_ethIPAdapterConnsTableViewer.getTable(), SWT.LEFT);
	    _column7.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_USED_PROTOCOL_TABLE_COLUMN"));
		_column7.setWidth(0);
		_column7.setResizable(false);

    	
		_column8 = new TableColumn(_ethIPAdapterConnsTableViewer.getTable(), SWT.LEFT);
		_column8.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_OWN_PORT_TABLE_COLUMN"));
		_column8.setWidth(0);
		_column8.setResizable(false);
		  
		_column9 = new TableColumn(_ethIPAdapterConnsTableViewer.getTable(), SWT.LEFT);
		_column9.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_IPADDRESS_TABLE_COLUMN"));
		_column9.setWidth(0);
		_column9.setResizable(false);


		_column10 = new TableColumn(_ethIPAdapterConnsTableViewer.getTable(), SWT.LEFT );
		_column10.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_PARTNER_PORT_TABLE_COLUMN"));
		_column10.setWidth(0);
		_column10.setResizable(false);
    	
	    
    
    
       	_ethIPAdapterConnsTableViewer.getTable().setHeaderVisible(true);
        
        //Create the context menu for the table
		 MenuManager contextMenuManager = new MenuManager();
		 // Builds the first context menu; later calls from the selection listener replace it.
		 setContextMenu();
    }

	/**
	 * Creates a fresh TableTreeContextMenu on every call and replaces the field with it. It builds
	 * the actions and the adapter connection menu, enables the view-online action, and installs a
	 * new SWT menu created from that manager on the table. The selection listener calls it again
	 * in hardware or read-only mode, so any action state set on the previous instance is lost.
	 */
	public void setContextMenu()
    {
    	   	
    	_tableTreeContextMenu = new TableTreeContextMenu();
    	_tableTreeContextMenu.createActions();
    	_tableTreeContextMenu.createEthIPAdapterConnectionContextMenu();
    	_tableTreeContextMenu.enableViewOnlineEthIPConnDataAction();
    	_ethIPAdapterConnsTableViewer.getTable().setMenu(_tableTreeContextMenu.getEthIPAdapterConnectionMenuManager().createContextMenu(_ethIPAdapterConnsTableViewer.getTable()));
    	
    	
    }
	/**
	 * Delegates to the menu built by setContextMenu, so the composite constructor must have run
	 * first; otherwise the field is null and this throws NullPointerException.
	 */
	public void setReadOnlyContextMenu()
	{
		_tableTreeContextMenu.setReadOnlyConnectionContextMenu();
	}
	
	/**
	 * Same precondition as setReadOnlyContextMenu; the selection listener later enables copy and
	 * cut or rebuilds the menu outright.
	 */
	public void disableContextMenu()
	{
		_tableTreeContextMenu.disableConnectionContextMenu();
		
	}
	/**
	 * pack() sizes each hidden column to fit its header and current cell text, so calling this
	 * after the rows are loaded gives widths that match the data; the first column keeps its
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
	 * Reverses showOnlineTable for the same nine columns, setting their width to zero and locking
	 * them again; the cell data stays in the table and is only hidden.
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
    /**
     * Return the Connections View.
     * 
     * @return The Connections View.
     */
    public TableViewer getConnectionsTableViewer()
    {
        // Null when the no-argument constructor was used.
        return _ethIPAdapterConnsTableViewer;
    }

    /** 
     * Add all the listeners to the Table Viewers.
     * 
     * @param jobTableViewer 		The Table Viewer containing the Jobs data.
     * @param connectionTableViewer The TableViewer containing the Connections data.
     * @param jobTreeViewer 		The TreeViewer containing the Jobs data.
     * @param ethIPConnTableViewer 	The TableViewer containing the EthernetIP Connections data. 
     */
    public void addTableViewerListeners(final JobTreeViewer jobTreeViewer, final JobTableViewer jobTableViewer, final ConnectionTableViewer connectionTableViewer,final EthIPConnectionsTableViewer ethIPConnTableViewer)
    {
        // Add a listeners to the Table Viewers
    	_ethIPAdapterConnsTableViewer.addDoubleClickListener(new IDoubleClickListener()
        {
            /**
             *  Listener for Double click event on the table.
             */
            public void doubleClick(DoubleClickEvent dbe)
            {
                // Open every selected connection

                int noSelections = 0;

                // initially set the selected connection to be null
                TableTreeInfo initialSelection = null;

                // Both the double-click and selection handlers first claim the selection: each
                // sets this viewer's flag and clears the flag on the four viewers passed in.
                _selected = true;
                jobTreeViewer.setSelected(false);
                jobTableViewer.setSelected(false);
                connectionTableViewer.setSelected(false);
                ethIPConnTableViewer.setSelected(false);
                // The selection listener sets the same value, so both paths leave the controller
                // in the same mode.
                TableTreeController.setSelectionType(19);
				// These resets leave ETHERNETIP_ADAPTER_CONNECTION_SELECTED as the only one of
				// these flags set to true. It is set before the selection is checked and is
				// cleared again below when the double click carries an empty selection.
				PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(true);
                PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
                IStructuredSelection selection = (IStructuredSelection) dbe.getSelection();
                System.out.println("<ConnectionTableViewer> : doubleClick detected");
                // Every selected row is opened in turn and the fields end up holding the last one;
                // for example, with rows A and B selected, A and then B is opened and the fields
                // refer to B.
                if (selection.size() != 0)
                {
                    Iterator selections = selection.iterator();
                    while (selections.hasNext())
                    {
                        _selectedEthIPAdapterConnection = (TableTreeInfo) selections.next();
                        _ethIPAdapterConnection = _selectedEthIPAdapterConnection.getEthernetIPConnection();
                        EthIPConnectionController.openEthIPConnection(_ethIPAdapterConnection);

                        if (noSelections == 0)
                        {
                            initialSelection = (TableTreeInfo) selectedDomain;
                        }
                        noSelections++;
                    }

                } else
                {
                    // An empty double click clears only the adapter flag; the remembered row and
                    // connection keep their earlier values.
                    PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);

                }
            }

        });

        //Add a Selectionlistener to the table.
        _ethIPAdapterConnsTableViewer.addSelectionChangedListener(new ISelectionChangedListener()
        {
        	/**
        	 * Method called when the Object is selected.
             */
            public void selectionChanged(SelectionChangedEvent event)
            {
                // initially set the selected connection to be null
                int noSelections = 0;
                TableTreeInfo initialSelection = null;
                System.out.println("<_ethIPAdapterConnsTableViewer> : selectionChanged detected");
                _selected = true;
                jobTreeViewer.setSelected(false);
                jobTableViewer.setSelected(false);
                connectionTableViewer.setSelected(false);
                ethIPConnTableViewer.setSelected(false);
                TableTreeController.setSelectionType(19);
                PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
			                PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
                // Unlike the double-click path, this flag tracks the selection directly: true when
                // at least one row is selected, false otherwise.
                PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(!event.getSelection().isEmpty());
                PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
                IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                // Clearing both fields here matters because the loop below does not run for an
                // empty selection, so without it the getters would still return the previously
                // selected row.
                if (selection.isEmpty())
                {
                    _selectedEthIPAdapterConnection = null;
                    _ethIPAdapterConnection = null;
                }
                Iterator selections = selection.iterator();

                // As in the double-click handler the last selected row wins, but nothing is opened
                // here.
                while (selections.hasNext())
                {
                    _selectedEthIPAdapterConnection = (TableTreeInfo) selections.next();
                    _ethIPAdapterConnection = _selectedEthIPAdapterConnection.getEthernetIPConnection();
                    if (noSelections == 0)
                    {
                        initialSelection = (TableTreeInfo) selectedDomain;
                    }
                    noSelections++;
                }

				// In hardware or read-only mode the whole menu is rebuilt through setContextMenu,
				// dropping the previous instance. Otherwise the existing instance gets copy and
				// cut enabled and paste disabled, and a new menu is built from its manager and
				// installed.
				if(TableTreeController.isViewingHardwareProject() || TableTreeController.isViewingReadOnly())
	               	 {
	               	 	System.out.println("About to setHardwareContextMenu for Connection Table");
	               	 
		              	 setContextMenu();
		             	 
	               	 }
	               	 else
	               	 {
	               		_tableTreeContextMenu.enableCopyAction();
	               		_tableTreeContextMenu.enableCutAction();
	               		_tableTreeContextMenu.disablePasteAction();
	               	 
	               		_ethIPAdapterConnsTableViewer.getTable().setMenu(_tableTreeContextMenu.getEthIPAdapterConnectionMenuManager().createContextMenu(_ethIPAdapterConnsTableViewer.getTable()));
	               	 }
	               	 // When DYNAMIC_DATA_DISPLAY is off only the view-online action is disabled;
	               	 // the filter action keeps whatever state it had.
	               	 if(PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState())
	               	 {
	               	 	_tableTreeContextMenu.enableFilterAction();
		           		_tableTreeContextMenu.enableViewOnlineEthIPConnDataAction();
	               	 }
	               	 else
	    	           		_tableTreeContextMenu.disableViewOnlineEthIPConnDataAction();
            }
        });
        // This listener only sets this viewer's flag on mouse down, without touching the other
        // viewers or any state flags; double-click and mouse-up events are ignored.
        _ethIPAdapterConnsTableViewer.getTable().addMouseListener(new MouseListener()
		{

			public void mouseDoubleClick(MouseEvent me)
			{
				
			}

			public void mouseDown(MouseEvent me)
			{
				
				_selected = true;
				System.out.println("Mouse down detected on the adapter table");
           	}

			public void mouseUp(MouseEvent me)
			{
				
			}

        	
        });

    }

    /**
     * @param selected The selected to set.
     */
    public void setSelected(boolean selected)
    {
        // Only the flag changes; the remembered row and connection stay as they were.
        this._selected = selected;
    }

    /**
     * @return Returns the selected.
     */
    public boolean isSelected()
    {
        return _selected;
    }

    /**
     * @param ethIPConnection the connection to set
     */
    public void setEthIPConnection(EthernetIPConnection ethIPConnection)
    {
        // Sets the connection without touching the selected row, so the two fields can refer to
        // different connections until the next selection event overwrites both.
        this._ethIPAdapterConnection  = ethIPConnection;
    }

    /**
     * @return the connection object
     */
    public EthernetIPConnection getEthIPConnection()
    {
        // Null until a row is selected or a connection is set, and reset to null when the
        // selection becomes empty.
        return _ethIPAdapterConnection;
    }

    /**
     * @param ethIPConnection The connection to set.
     */
    public void setSelectedEthIPConnection(TableTreeInfo ethIPConnection)
    {
        // Does not update the connection field; the selection listeners derive that from the row
        // only when they run.
        this._selectedEthIPAdapterConnection = ethIPConnection;
    }

    /**
     * @return Returns the Ethernet IP Connection.
     */
    public TableTreeInfo getSelectedEthIPConnection()
    {
        // Holds the last selected row from either listener, or null after an empty selection.
        return _selectedEthIPAdapterConnection;
    }

    
}
