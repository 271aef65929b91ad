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
 * This table viewer displays the ethernet ip connections for a Scanner Device in the TableTree view
 * Provides the context menu support of the TableTree i.e copy, cut, paste and viewing online connection data
 * This also handles the events for the User selection of the table viewer items
 */
public class EthIPScannerConnectionTableViewer
{

    /**
     * Set to true by this viewer's own listeners. Other viewers clear it through setSelected, the
     * same way the listeners below clear theirs.
     */
    private boolean _selected;

    private Composite _tableComposite;

    /**
     * Overwritten by every selection or double-click event. It keeps the last element of the
     * selection.
     */
    private TableTreeInfo _selectedEthIPScannerConnection;

    private Object selectedDomain;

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
    
    private TableColumn _column11;

    private TableViewer _ethIPconnsTableViewer;

    private PSSEthernetTableContentProvider _ethIPconnsTableContentProvider;

    private EthIPConnectionTableLabelProvider _ethIPconnTableLabelProvider;

    /**
     * Set both from selection events and through setEthIPConnection. Whichever happens last wins.
     */
    private EthernetIPConnection _ethIPScannerConnection;

    private TableTreeController _tableTreeController;

    /**
     * Created only in setContextMenu. The no-argument constructor leaves this and the table viewer
     * null, so every menu or column method then throws a NullPointerException.
     */
    private TableTreeContextMenu _tableTreeContextMenu;

    /**
     * Create an instance of the Connection table.
     */
    public EthIPScannerConnectionTableViewer()
    {
    }

    /**
     * Creates the scanner connection table viewer under the given parent composite
     * @param tableComposite the parent composite
     */
    public EthIPScannerConnectionTableViewer(Composite tableComposite)
    {
        _tableComposite = tableComposite;

        // The table has no SWT.MULTI, so it is single-select and the selection loops below see at
        // most one element.
        _ethIPconnsTableViewer = new TableViewer(tableComposite, SWT.FULL_SELECTION | SWT.BORDER);
        _ethIPconnsTableViewer.getTable().setLayoutData(new FormData());
        // Hash lookup maps each element to its table item. Elements must therefore keep a stable
        // equals and hashCode while they are shown.
        _ethIPconnsTableViewer.setUseHashlookup(true);

        FormLayout formLayout = new FormLayout();
        formLayout.marginHeight = 0;
        formLayout.marginWidth = 0;
        // Attachments at 0% and 100% with zero offsets stretch the table over the whole parent.
        // This only takes effect if the parent composite uses a FormLayout.
        FormData formData = new FormData();
        formData.top = new FormAttachment(0, 0);
        formData.left = new FormAttachment(0, 0);
        formData.right = new FormAttachment(100, 0);
        formData.bottom = new FormAttachment(100, 0);
        _ethIPconnsTableViewer.getTable().setLayout(formLayout);
        _ethIPconnsTableViewer.getTable().setLayoutData(formData);

        _ethIPconnsTableContentProvider = new PSSEthernetTableContentProvider();
        _ethIPconnsTableViewer.setContentProvider(_ethIPconnsTableContentProvider);

        _ethIPconnTableLabelProvider = new EthIPConnectionTableLabelProvider();
        _ethIPconnsTableViewer.setLabelProvider(_ethIPconnTableLabelProvider);

        // The name column is the only one visible offline. The table label provider reads columns
        // by creation order, so this order fixes each column's index.
        _column1 = new TableColumn(_ethIPconnsTableViewer.getTable(), SWT.LEFT);
        _column1.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_NAME_TABLE_COLUMN"));
        _column1.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);

        // Online-only columns start at width 0 and not resizable, so the user cannot drag them
        // open offline. showOnlineTable reveals them.
        _column2 = new TableColumn(_ethIPconnsTableViewer.getTable(), SWT.LEFT);
        _column2.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_NUMBER_TABLE_COLUMN"));
        _column2.setWidth(0);
        _column2.setResizable(false);
        
        _column3 = new TableColumn(_ethIPconnsTableViewer.getTable(), SWT.LEFT);
        _column3.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_DATASTATUS_TABLE_COLUMN"));
        _column3.setWidth(0);
        _column3.setResizable(false);
        
        _column4 = new TableColumn(_ethIPconnsTableViewer.getTable(), SWT.LEFT);
        _column4.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_NETSTATUS_TABLE_COLUMN"));
        _column4.setWidth(0);
        _column4.setResizable(false);
        
        _column5 = new TableColumn(_ethIPconnsTableViewer.getTable(), SWT.LEFT);
        _column5.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_NOOFSENTBYTES_TABLE_COLUMN"));
        _column5.setWidth(0);
        _column5.setResizable(false);
        
        _column6 = new TableColumn(_ethIPconnsTableViewer.getTable(), SWT.LEFT);
        _column6.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_NOOFRECEIVEDBYTES_TABLE_COLUMN"));
        _column6.setWidth(0);
        _column6.setResizable(false);
        
        _column7 = new TableColumn(_ethIPconnsTableViewer.getTable(), SWT.LEFT);
        _column7.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_USED_PROTOCOL_TABLE_COLUMN"));
        _column7.setWidth(0);
        _column7.setResizable(false);
        
        _column8 = new TableColumn(_ethIPconnsTableViewer.getTable(), SWT.LEFT);
        _column8.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_OWN_PORT_TABLE_COLUMN"));
        _column8.setWidth(0);
        _column8.setResizable(false);
        
        _column9 = new TableColumn(_ethIPconnsTableViewer.getTable(), SWT.LEFT);
        _column9.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_IPADDRESS_TABLE_COLUMN"));
        _column9.setWidth(0);
        _column9.setResizable(false);
        
        _column10 = new TableColumn(_ethIPconnsTableViewer.getTable(), SWT.LEFT);
        _column10.setText(PilzResourceManager.instance().getResourceString("ETH_IP_CONN_PARTNER_PORT_TABLE_COLUMN"));
        _column10.setWidth(0);
        _column10.setResizable(false);

        _ethIPconnsTableViewer.getTable().setHeaderVisible(true);

        new MenuManager();
        // This must run after the table viewer exists, because it attaches the menu to the table.
        setContextMenu();
    }

    /**
     * Creates the context menu for the table viewer
     */
    public void setContextMenu()
    {
    	// Every call replaces the menu object. The enable, disable and read-only methods then act
    	// on the new instance.
    	_tableTreeContextMenu = new TableTreeContextMenu();
        // create the actions and context menu
        _tableTreeContextMenu.createActions();
        _tableTreeContextMenu.createEthIPScannerConnectionContextMenu();
        // Builds the SWT menu from the manager that was just filled and attaches it to the table.
        _ethIPconnsTableViewer.getTable().setMenu(_tableTreeContextMenu.getEthIPScannerConnectionMenuManager().createContextMenu(_ethIPconnsTableViewer.getTable()));
    }

    /**
     * Creates the read-only modes Context menu for the connection
     */
    public void setReadOnlyContextMenu()
    {
        // we have to be sure the same object of TableTreeContextMenu which has created the
    	// menu manager is used to set the read only context menu.
        _tableTreeContextMenu.setReadOnlyConnectionContextMenu();
    }

    /**
     * Context menu for the connection is disabled
     */
    public void disableContextMenu()
    {
       // we have to be sure the same object of TableTreeContextMenu which has created the
       // menu manager is used to disable the context menu.
        _tableTreeContextMenu.disableConnectionContextMenu();
    }

    /**
     * Offline mode paste enabled only in Local
     */
    public void setLocalContextMenu()
    {
        // This only changes the paste action. All other menu entries keep their current state.
        _tableTreeContextMenu.enablePasteAction();
    }

    /**
     * Offline mode paste disabled when viewing hardware
     */
    public void setLocalContextMenuNoPaste()
    {
        _tableTreeContextMenu.disablePasteAction();
    }

    /**
     * Displays the online table and also the columns are packed and set to resizable
     */
    public void showOnlineTable()
    {
        // pack sizes each column to its header and the rows present now. Calling it before the
        // rows are loaded gives columns only as wide as their headers.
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
     * Hides the online columns of the online table and it is reversed to the offline table
     */
    public void showOffLineTable()
    {
                
        // Width 0 hides a column but keeps it, so the column indexes used by the label provider
        // stay the same in both modes.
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
     * Returns the instance of the EthernetIPConnection Table viewer
     * @return the instance of Table viewer.
     */
    public TableViewer getConnectionsTableViewer()
    {
        return _ethIPconnsTableViewer;
    }

    /**
    * This method is invoked when event occurs on the table items in TableTree View.
    * Depending on the event, this method updates the selection states and the context menu.
    * @param jobTreeViewer Parent Tree Viewer
    * @param jobTableViewer Job Table viewer
    * @param connectionTableViewer Connection table viewer
    * @param ethIPConnTableViewer EthernetIP connections table viewer
    */
    public void addTableViewerListeners(final JobTreeViewer jobTreeViewer, final JobTableViewer jobTableViewer, final ConnectionTableViewer connectionTableViewer, final EthIPConnectionsTableViewer ethIPConnTableViewer)
    {
        // A double-click marks this viewer as the only selected one, clears the four other viewers
        // and the state flags, and opens the clicked connection.
        _ethIPconnsTableViewer.addDoubleClickListener(new IDoubleClickListener()
            {
                public void doubleClick(DoubleClickEvent dbe)
                {
                    TableTreeInfo initialSelection = null;
                    int noSelections = 0;
                    System.out.println("<ConnectionTableViewer> : doubleClick detected");
                    _selected = true;
                    jobTreeViewer.setSelected(false);
                    jobTableViewer.setSelected(false);
                    connectionTableViewer.setSelected(false);
                    ethIPConnTableViewer.setSelected(false);

                    TableTreeController.setSelectionType(17);
                    PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(true);
                    PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
                    PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
                    PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
                    PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
                    PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);

                    // JFace table viewers deliver structured selections. Each element is cast to
                    // TableTreeInfo, so any other element type throws a ClassCastException.
                    IStructuredSelection selection = (IStructuredSelection)dbe.getSelection();

                    if (selection.size()!=0)
                    {
                        for (Iterator iterator = selection.iterator(); iterator.hasNext();)
                        {
                            _selectedEthIPScannerConnection = (TableTreeInfo)iterator.next();
                            _ethIPScannerConnection = _selectedEthIPScannerConnection.getEthernetIPConnection();
                            // This opens a connection for each element. With single selection that
                            // is one connection.
                            EthIPConnectionController.openEthIPConnection(_ethIPScannerConnection);

                            if (noSelections == 0)
                            {
                                initialSelection = (TableTreeInfo)selectedDomain;
                            }

                            noSelections++;
                        }
                    }
                    else
                    {
                        // With an empty selection, the flag that was set to true a few lines above
                        // is reset here.
                        PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
                    }
                }
            });

        // This also fires when the selection is cleared. The flags and menu are still updated
        // then, while the stored connection keeps its previous value.
        _ethIPconnsTableViewer.addSelectionChangedListener(new ISelectionChangedListener()
            {
                public void selectionChanged(SelectionChangedEvent event)
                {
                    TableTreeInfo initialSelection = null;
                    int noSelections = 0;

                    //table viewer selected
                    _selected = true;
                    jobTreeViewer.setSelected(false);
                    jobTableViewer.setSelected(false);
                    connectionTableViewer.setSelected(false);
                    ethIPConnTableViewer.setSelected(false);

                    TableTreeController.setSelectionType(17);
                    PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(true);
                    PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
                    PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
                    // Unlike the double-click handler, this sets CONNECTIONSELECTED to true.
                    PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(true);
                    PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
                    PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);

                    IStructuredSelection selection = (IStructuredSelection)event.getSelection();

                    for (Iterator iterator = selection.iterator(); iterator.hasNext();)
                    {
                        _selectedEthIPScannerConnection = (TableTreeInfo)iterator.next();
                        _ethIPScannerConnection = _selectedEthIPScannerConnection.getEthernetIPConnection();

                        if (noSelections == 0)
                        {
                            System.out.println("Selection detected on the eth ip conn table viewer");
                            initialSelection = (TableTreeInfo)selectedDomain;
                        }

                        noSelections++;
                    }

                    // In an editable local project, copy and cut are enabled and paste is
                    // disabled. Hardware and read-only views get the read-only menu instead.
                    if (!TableTreeController.isViewingHardwareProject() && !TableTreeController.isViewingReadOnly())
                   {
                       _tableTreeContextMenu.enableCopyAction();
                       _tableTreeContextMenu.enableCutAction();
                       _tableTreeContextMenu.disablePasteAction();
                       // Re-attaches a menu built from the same manager that setContextMenu
                       // filled.
                       _ethIPconnsTableViewer.getTable().setMenu(_tableTreeContextMenu.getEthIPScannerConnectionMenuManager().createContextMenu(_ethIPconnsTableViewer.getTable()));
                    }
                    else
                    {
                        System.out.println("About to setHardwareContextMenu for Connection Table");
                        setReadOnlyContextMenu();
                    }

                    // Online connection data can be viewed only while DYNAMIC_DATA_DISPLAY is on.
                    // The filter action is only enabled here and is never disabled in the else
                    // branch.
                    if (PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState())
                    {
                        _tableTreeContextMenu.enableFilterAction();
                        _tableTreeContextMenu.enableViewOnlineEthIPConnDataAction();
                    }
                    else
                    {
                        _tableTreeContextMenu.disableViewOnlineEthIPConnDataAction();
                    }
                }
            });

        _ethIPconnsTableViewer.getTable().addMouseListener(new MouseListener()
            {
                public void mouseDoubleClick(MouseEvent me)
                {
                    //nothing to do
                }

                // Any press on the table, including empty space, marks this viewer selected. The
                // other viewers are not cleared here.
                public void mouseDown(MouseEvent me)
                {
                    _selected = true;
                    System.out.println("Mouse down detected on scanner connection table");
                }

                public void mouseUp(MouseEvent me)
                {
                    //nothing to do
                }
            });
    }

    /**
     * Sets the current selection state
     * @param selected the current state of selection.
     */
    public void setSelected(boolean selected)
    {
        _selected = selected;
    }

    /**
     * Returns the current selection state
     * @return selection state.
     */
    public boolean isSelected()
    {
        return _selected;
    }

    /**
     * Sets current EthernetIP Scanner connection object focused on the GUI
     * @param ethIPConnection EthernetIPConnection object focused on GUI
     */
    public void setEthIPConnection(EthernetIPConnection ethIPConnection)
    {
        _ethIPScannerConnection = ethIPConnection;
    }

    /**
     * Returns current EthernetIP Scanner connection object focused on the GUI
     * @return EthernetIPConnection object focused on GUI
     */
    public EthernetIPConnection getEthIPConnection()
    {
        return _ethIPScannerConnection;
    }

    /**
     * Sets current EthernetIP Scanner connection info object selected on the GUI
     * @param ethIPConnection EthernetIPConnection object selected on GUI
     */
    public void setSelectedEthIPConnection(TableTreeInfo ethIPConnection)
    {
        _selectedEthIPScannerConnection = ethIPConnection;
    }

    /**
     * Returns current EthernetIP Scanner connection info object selected on the GUI
     * @return TableTreeInfo object selected on GUI
     */
    public TableTreeInfo getSelectedEthIPConnection()
    {
        return _selectedEthIPScannerConnection;
    }

}
