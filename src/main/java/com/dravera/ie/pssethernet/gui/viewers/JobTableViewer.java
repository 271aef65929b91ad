/*
 * Builds and drives a JFace table that lists the child entries of a TableTreeInfo, with one name
 * column always shown and six status columns held at zero width until showOnlineTable packs them.
 * After construction, addTableViewerListeners wires the double-click, selection and mouse-down
 * handlers. These set global PilzStateManager flags, clear the selected flag of four peer viewers,
 * and record selection type 6 with TableTreeController. They also rebuild the right-click menu
 * according to whether rows are selected and whether the project is read-only or a hardware
 * project. A double-click hides this table and shows the chosen job's connections. Hovering over a
 * cell pops up a small tip shell that the next mouse move disposes.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.contextmenu.TableTreeContextMenu;
import com.dravera.ie.pssethernet.model.project.Job;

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
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Class to display the jobs table
 *
 */
public class JobTableViewer {
	
	/**
	 * True after a selection, double-click or mouse-down in this table; the peer viewers reset it
	 * through setSelected(false) when they take focus.
	 */
	private boolean _selected;
	private Composite _tableComposite;
	/**
	 * Holds the last element of the most recent selection, because the selection loops overwrite
	 * it on each pass.
	 */
	private TableTreeInfo _selectedJob;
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
    private TableViewer _jobsTableViewer;
    private PSSEthernetTableContentProvider _jobTableContentProvider;
    private JobTableLabelProvider _jobTableLabelProvider;
	private TableTreeInfo _jobs;
	/**
	 * Holds the first element of the most recent selection, or null when the selection was empty.
	 */
	private TableTreeInfo _initialSelection;	
	private TableTreeInfo[] _jobItems;
    private Job _job;
	private TableTreeContextMenu _tableTreeContextMenu;
	/**
	 * Shared by HoverListener and MoveListener: hovering sets it and stores the tip label, and the
	 * next mouse move disposes that label's shell and clears the flag.
	 */
	private boolean tipDisplayed = false;
	private Label label = null;
    
    public JobTableViewer(){	
    }
    
	/**
	 * The jobs argument becomes the viewer input, so its sub-categories become the rows through
	 * PSSEthernetTableContentProvider.
	 */
	public JobTableViewer(Composite tableComposite, TableTreeInfo jobs){
	   	_tableComposite = tableComposite;
    	_jobs = jobs;
    	_jobItems = TableTreeController.getJobItems();
    	
        _jobsTableViewer = new TableViewer(tableComposite, SWT.BORDER | SWT.FULL_SELECTION);
        // With hash lookup on, JFace maps elements to items through equals and hashCode, so
        // TableTreeInfo rows must keep stable values for these while shown.
        _jobsTableViewer.setUseHashlookup(true);
        
        FormLayout formLayout = new FormLayout();
        formLayout.marginHeight = 0;
        formLayout.marginWidth = 0;
              
        // Attaching all four sides at 0% and 100% with no offset stretches the table over its
        // parent, but this only takes effect when the parent composite uses a FormLayout.
        FormData formData = new FormData();
        formData.top = new FormAttachment(0, 0);
        formData.left = new FormAttachment(0, 0);
        formData.right = new FormAttachment(100, 0);
        formData.bottom = new FormAttachment(100, 0);

        _jobsTableViewer.getTable().setLayout(formLayout);
        _jobsTableViewer.getTable().setLayoutData(formData);
        
		Table tab = _jobsTableViewer.getTable();
		tab.setToolTipText(""); 
		// Hover opens the tip and any mouse move closes it, so at most one tip is meant to be on
		// screen at a time.
		tab.addMouseTrackListener( 
				new HoverListener( this) 
				);
		tab.addListener (SWT.MouseMove, 
				     new  MoveListener()
		);

				
        // Only this first column gets a visible width; columns 2 to 7 start at width 0 and cannot
        // be resized, so the user cannot drag them open while offline.
        _column1 = new TableColumn(_jobsTableViewer.getTable(), SWT.LEFT);
        _column1.setText(PilzResourceManager.instance().getResourceString("JOB_NAME_TABLE_COLUMN"));
        _column1.setWidth(IPSSEthernet.TABLE_COLUMN_WIDTH);

        _column2 = new TableColumn(_jobsTableViewer.getTable(), SWT.LEFT);
        _column2.setText(PilzResourceManager.instance().getResourceString("JOB_NOOFCONNECTIONS_TABLE_COLUMN"));
        _column2.setWidth(0);
        _column2.setResizable(false);
        
        _column3 = new TableColumn(_jobsTableViewer.getTable(), SWT.LEFT);
        _column3.setText(PilzResourceManager.instance().getResourceString("JOB_OKNOK_TABLE_COLUMN"));
        _column3.setWidth(0);
        _column3.setResizable(false);
        
        _column4 = new TableColumn(_jobsTableViewer.getTable(), SWT.LEFT);
        _column4.setText(PilzResourceManager.instance().getResourceString("JOB_DATASTATUS_TABLE_COLUMN"));
        _column4.setWidth(0);
        _column4.setResizable(false);
        
        _column5 = new TableColumn(_jobsTableViewer.getTable(), SWT.LEFT);
        _column5.setText(PilzResourceManager.instance().getResourceString("JOB_NETSTATUS_TABLE_COLUMN"));
        _column5.setWidth(0);
        _column5.setResizable(false);
        
        _column6 = new TableColumn(_jobsTableViewer.getTable(), SWT.LEFT);
        _column6.setText(PilzResourceManager.instance().getResourceString("JOB_NOOFSENTBYTES_TABLE_COLUMN"));
        _column6.setWidth(0);
        _column6.setResizable(false);
        
        _column7 = new TableColumn(_jobsTableViewer.getTable(), SWT.LEFT);
        _column7.setText(PilzResourceManager.instance().getResourceString("JOB_NOOFRECEIVEDBYTES_TABLE_COLUMN"));
        _column7.setWidth(0);
        _column7.setResizable(false);
		
        _jobsTableViewer.getTable().setHeaderVisible(true);
    	_jobTableContentProvider = new PSSEthernetTableContentProvider();
    	_jobsTableViewer.setContentProvider(_jobTableContentProvider);
    	_jobTableLabelProvider = new JobTableLabelProvider();
    	_jobsTableViewer.setLabelProvider(_jobTableLabelProvider);
    	_jobsTableViewer.setInput(_jobs);
        // Starts with the single-job menu; the mouse-down handler later swaps it for the jobs menu
        // when no row is selected.
        setCreateConnectionContextMenu();
    }

    /**
     * Creates a fresh TableTreeContextMenu on each call, replacing the previous one, so any enable
     * or disable flags set on the old menu object are lost.
     */
    public void setCreateConnectionContextMenu() {
        _tableTreeContextMenu = new TableTreeContextMenu();
        _tableTreeContextMenu.createActions();
        _tableTreeContextMenu.createJobContextMenu();
        _jobsTableViewer.getTable().setMenu(_tableTreeContextMenu.getJobMenuManager().createContextMenu(_jobsTableViewer.getTable()));
	}

    public void setCreateJobsContextMenu() {
    	// Clears the jobs menu manager before it is filled again, so that repeated right-clicks
    	// rebuild the menu from scratch.
    	_tableTreeContextMenu.getJobsMenuManager().removeAll();
        _tableTreeContextMenu.createJobsContextMenu();

        // Paste is offered only when the clipboard's last type equals 6, the same value this class
        // passes to setSelectionType for a job selection.
        if(TableTreeController.getLastTypeSentToClipBoard() == 6) {
        	_tableTreeContextMenu.enablePasteAction();
        } else {
        	_tableTreeContextMenu.disablePasteAction();
        }
        _jobsTableViewer.getTable().setMenu(_tableTreeContextMenu.getJobsMenuManager().createContextMenu(_jobsTableViewer.getTable()));
	}

    public void setReadOnlyCreateJobsContextMenu() {
       	_tableTreeContextMenu.getJobsMenuManager().removeAll();
       	// Create-job is disabled before the menu is built, so the read-only jobs menu comes up
       	// with that action already off.
       	_tableTreeContextMenu.disableCreateJobAction();
       	_tableTreeContextMenu.createJobsContextMenu();
       	_jobsTableViewer.getTable().setMenu(_tableTreeContextMenu.getJobsMenuManager().createContextMenu(_jobsTableViewer.getTable()));
	}

    public void setLocalContextMenu() {
       	_tableTreeContextMenu.enablePasteAction();
    }

    public void setLocalContextMenuNoPaste() {
       	_tableTreeContextMenu.disablePasteAction();
    }
    
    public void setReadOnlyCreateConnectionContextMenu() {
       	_tableTreeContextMenu.setReadOnlyJobContextMenu();
       	_jobsTableViewer.getTable().setMenu(_tableTreeContextMenu.getJobMenuManager().createContextMenu(_jobsTableViewer.getTable()));
	}


	/**
	 * With a null menu, right-clicking the table shows no menu at all until one of the setters
	 * above is called again.
	 */
	public void disableContextMenu() {
    	_jobsTableViewer.getTable().setMenu(null);
	}

	
	/**
	 * Packing sizes each status column to its header and cell text, so the widths depend on the
	 * data currently shown.
	 */
	public void showOnlineTable() {
        _column2.setResizable(true);
        _column2.pack();

	 	_column3.setResizable(true);
        _column3.pack();
        
        _column4.setResizable(true);
        _column4.pack();

	    _column5.setResizable(true);
	    _column5.pack();

        _column6.setResizable(true);
        _column6.pack();

        _column7.setResizable(true);
        _column7.pack();
	}

	/**
	 * Reverses showOnlineTable: width 0 with resizing off hides the six status columns again, and
	 * the name column is left as it is.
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
	}
	
    /**
     * Return the TableViewer instance of Jobs
     */
    public TableViewer getJobsTableViewer() {
    	return _jobsTableViewer;
    }
      
    /**
     * Call this once after construction; each call adds another set of listeners. The four peer
     * viewers are told they are no longer selected whenever this table takes a selection.
     */
    public void addTableViewerListeners(final JobTreeViewer treeViewer, 
    									final ConnectionTableViewer connectionTableViewer, 
    									final EthIPConnectionsTableViewer  ethIPConnsTableViewer, 
    									final EthIPScannerConnectionTableViewer  ethIPScannerConnTableViewer) {
        _jobsTableViewer.addDoubleClickListener(new IDoubleClickListener() {
            public void doubleClick(DoubleClickEvent dbe) {
            	int noSelections = 0;
            	_initialSelection = null;
    			System.out.println("Double Click detected on the Job Table");
    			// JOBSELECTED is raised and every other selection-kind flag is cleared, so
    			// state-driven actions elsewhere act only on jobs.
    			PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
            	PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(true);
            	PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
            	PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
            	PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
            	PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
            	PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
         		_selected = true;
           		treeViewer.setSelected(false);
           		connectionTableViewer.setSelected(false);
           		ethIPConnsTableViewer.setSelected(false);
           		ethIPScannerConnTableViewer.setSelected(false);
           		TableTreeController.setSelectionType(6);
                
            	IStructuredSelection selection = (IStructuredSelection)dbe.getSelection();
            	// An empty double-click selection resets JOBSELECTED and leaves the connection
            	// table and the tree unchanged.
            	if(selection.size() == 0) {
            		PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
            	} else {
	            	Iterator iterator = selection.iterator();
					while (iterator.hasNext()) {
					   		_selectedJob = (TableTreeInfo)iterator.next();
					   		_job = _selectedJob.getJob();
					   		
					   		// With a selection of three rows A, B, C, the loop leaves
					   		// _initialSelection = A, _selectedJob = C, _job = C's job and
					   		// noSelections = 3.
					   		if (noSelections == 0) {
					   			_initialSelection = _selectedJob;
					   	
					   		}
					   		noSelections++;
					}
	            	// Load selected jobs connections tables then display them
	                _jobsTableViewer.getTable().setVisible(false);
	                connectionTableViewer.getConnectionsTableViewer().getTable().setVisible(true);
	                connectionTableViewer.getConnectionsTableViewer().setInput(selection.getFirstElement());
	                treeViewer.getTreeViewer().setExpandedState(_selectedJob.getParent(), true);
	                treeViewer.getTreeViewer().setExpandedState(_selectedJob, true);
            	}
            }
        });
        
		//============================================================
		// Capture job table selections
		//============================================================
		_jobsTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent evt) {
				int noSelections = 0;
				_initialSelection = null;
            	// Repeats the double-click bookkeeping, but an empty selection here still leaves
            	// JOBSELECTED true.
            	PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
            	PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(true);
            	PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
            	PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
            	PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
            	PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
            	PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
                PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
				_selected = true;
				treeViewer.setSelected(false);
           		connectionTableViewer.setSelected(false);
           		ethIPConnsTableViewer.setSelected(false);
           		ethIPScannerConnTableViewer.setSelected(false);
				TableTreeController.setSelectionType(6);

				IStructuredSelection selection = (IStructuredSelection)evt.getSelection();
				Iterator iterator = selection.iterator();
				while (iterator.hasNext()) {
				   		_selectedJob = (TableTreeInfo)iterator.next();
				   		_job = _selectedJob.getJob();
				   		if (noSelections == 0) {
				   			_initialSelection = _selectedJob;
				   	
				   		}
				   		noSelections++;
				    }
				//set the context menu
				if (!(TableTreeController.isViewingHardwareProject()) && !(TableTreeController.isViewingReadOnly())) {
					// With no local jobs, the menu is set to read-only and open-job is turned off;
					// otherwise create, copy, cut, paste, delete and open are all enabled.
					if(TableTreeController.getLocalJobs().getSubCategories().size() == 0) {
						_tableTreeContextMenu.setReadOnlyJobContextMenu();
						_tableTreeContextMenu.disableOpenJobAction();
					} else {
						_tableTreeContextMenu.enableCreateConnection();
						_tableTreeContextMenu.enableCopyAction();
						_tableTreeContextMenu.enableCutAction();
						_tableTreeContextMenu.enablePasteAction();
						_tableTreeContextMenu.enableDeleteAction();
				        _tableTreeContextMenu.enableOpenJobAction();
					}
			        // Clipboard type 7 turns paste back on and sets ITEMINCLIPBOARD; any other
			        // type clears both, overriding the paste enabled just above.
			        if(TableTreeController.getLastTypeSentToClipBoard() == 7) {
			        	PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(true);
			        	_tableTreeContextMenu.enablePasteAction();
			    		// The job menu is recreated after its actions change, so the table shows
			    		// the menu with those settings.
			    		_jobsTableViewer.getTable().setMenu(_tableTreeContextMenu.getJobMenuManager().createContextMenu(_jobsTableViewer.getTable()));
			        } else {
			        	PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(false);
			        	_tableTreeContextMenu.disablePasteAction();
			    		_jobsTableViewer.getTable().setMenu(_tableTreeContextMenu.getJobMenuManager().createContextMenu(_jobsTableViewer.getTable()));
			        }
				} else {
					System.out.println("<JobTableViewer> : SelectionChanged : About to setReadOnlyCreateConnectionContextMenu");
				 	setReadOnlyCreateConnectionContextMenu();
				}
				//If DisplayDynamicData then add right click action to Jobs ONLY
				if(PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState()) {
					_tableTreeContextMenu.enableViewOnlineJobDataAction();
				} else {
					_tableTreeContextMenu.disableViewOnlineJobDataAction();
				}
			}
		});


    	_jobsTableViewer.getTable().addMouseListener(new MouseListener()  {
	        public void mouseDoubleClick(MouseEvent me) {
			}
			
			public void mouseUp(MouseEvent me) {
			}
	
			// Picks the menu from the current table selection: with rows selected it installs the
			// single-job menu, and with none it installs the jobs menu, each in an editable or
			// read-only form.
			public void mouseDown(MouseEvent me) {
				_selected = true;
				TableItem [] tableItem =_jobsTableViewer.getTable().getSelection();
	
					if (tableItem.length > 0) {
						if (!(TableTreeController.isViewingHardwareProject()) && !(TableTreeController.isViewingReadOnly())) {
							setCreateConnectionContextMenu();
						} else {
							setReadOnlyCreateConnectionContextMenu();
						}
					} else {
						if (!(TableTreeController.isViewingHardwareProject()) && !(TableTreeController.isViewingReadOnly())) {
							setCreateJobsContextMenu();
						} else {
	
		       		       	setReadOnlyCreateJobsContextMenu();
	
						}
					}
	
			}
	        
	    });   
	        
    }

    public void setSelected( boolean selected)	{
    	_selected = selected;
    }
    
    public boolean isSelected() {
    	return _selected;
    }
    
    public void setJob(Job job)	{
    	_job = job;
    }
    
    public Job getJob() {
    	return _job;
    }
    
	public void setSelectedJob(TableTreeInfo job)	{
    	_selectedJob = job;
    }
    
    public TableTreeInfo getSelectedJob() {
    	return _selectedJob;
    }
    
    public void addJob(Job job){
    	_jobsTableViewer.refresh(true);
    }
    
    public void deleteJob(TableTreeInfo job) {
    	_jobsTableViewer.refresh();
    }
    
	/**
	 * Disposing the label's shell removes the whole tip, because the label is the only child of
	 * that shell.
	 */
	class MoveListener implements Listener{
		public void handleEvent(Event evt){
			if( tipDisplayed){
				label.getShell().dispose();
				tipDisplayed = false;
			}
		}
	}
	
	/**
	 * Static, so it reaches the viewer's private fields through the reference passed in rather
	 * than through an enclosing instance.
	 */
	static class HoverListener extends MouseTrackAdapter {
		private final JobTableViewer jobTableViewer;
		
		HoverListener( JobTableViewer jobTableViewer) {
			this.jobTableViewer = jobTableViewer;
		}
		
		/**
		 * Does nothing when the pointer is not over a row, because getItem then returns null.
		 */
		public void mouseHover(MouseEvent e){
			int col = -1;
			String  columnHeader = null;
			Shell tip = null;
			//get the "parent" object ie display
			Display display = jobTableViewer._tableComposite.getDisplay();
			//get the parent of display
			Shell shell = jobTableViewer._tableComposite.getShell();
			Table tableto = jobTableViewer._jobsTableViewer.getTable();
			Point p = new Point(e.x ,e.y);
			final TableItem item = tableto.getItem(p );
			if( item != null){
				// Checks each column's cell bounds, so col is the column under the pointer; if
				// bounds overlapped, the highest matching index would win.
				for( int i = 0; i < tableto.getColumnCount(); i++){
					Rectangle rect = item.getBounds(i);
					if( rect.contains(p)){
						col = i;  
						columnHeader = tableto.getColumn(i).getText();
					}
				}
				
				// ON_TOP keeps the tip shell above its parent shell, and FillLayout makes the
				// label fill it.
				tip = new Shell(shell, SWT.ON_TOP);

			tip.setLayout(new FillLayout());

			jobTableViewer.label = new Label(tip, SWT.NONE);  
			jobTableViewer.label.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
			jobTableViewer.label.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
			// The hovered item is stored on the label so that labelListener can select that row
			// when the tip is clicked.
			jobTableViewer.label.setData("_TABLEITEM", item);
			jobTableViewer.label.setText(columnHeader +" : "+ item.getText(col));
			jobTableViewer.label.addListener (SWT.MouseExit, jobTableViewer.labelListener);
			jobTableViewer.label.addListener (SWT.MouseDown, jobTableViewer.labelListener);
			
			Point size = tip.computeSize (SWT.DEFAULT, SWT.DEFAULT);

			// The tip's position is converted to display coordinates and offset 5 left and 20
			// down. For example, a point (40,10) in a table whose origin is at (100,200) on screen
			// gives (140,210), so the tip is placed at (135,230).
			Point pt = tableto.toDisplay(p.x,p.y);
			tip.setBounds(pt.x - 5 , pt.y + 20, size.x, size.y);
			tip.setVisible(true);
			jobTableViewer.tipDisplayed = true;
			}
		}
	}
	
	/**
	 * Field initialisers run before the constructor body, so this listener already exists when the
	 * hover listener first attaches it.
	 */
	final Listener labelListener = new Listener () {
		public void handleEvent (Event event) {
			Table table = _jobsTableViewer.getTable();
			Label label = (Label)event.widget;
			Shell shell = label.getShell ();
			// Only MouseDown acts: it selects the stored row and fires SWT.Selection with that
			// item, as if the row itself were clicked. MouseExit falls to the empty default.
			switch (event.type) {
				case SWT.MouseDown:
					Event e = new Event ();
					e.item = (TableItem) label.getData ("_TABLEITEM");
					table.setSelection ( new TableItem [] {(TableItem) e.item});
					table.notifyListeners (SWT.Selection, e);
				default:
			}
		}
	};

    
}
