/*
 * Shows and edits the properties of one Job in a modal-style dialog, and writes the edits back to
 * the Job and the project tree. The constructor builds the widgets through the superclass, fills
 * them from the Job with loadProjectDetails, disables them for hardware, read-only or service
 * views, and opens the dialog. While the user edits, listener classes keep dependent widgets
 * consistent and enable the Apply button. OK and Apply run updateChanges, which validates the
 * input before setJobDetails copies every widget value into the Job, calls
 * TableTreeController.updateJob and marks the main frame unsaved. When static linkage is chosen
 * but a connection has neither a send nor a receive source, that connection is remembered so that
 * a ConnectionProperties dialog can be opened for it afterwards.
 */
package com.dravera.ie.pssethernet.job.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.connection.view.ConnectionProperties;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.job.JobController;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzCombo;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class JobProperties extends BaseDialog {

    
    private Label               _pssCycleTime;
    private Label               _update;
    private Combo               _prio;
    /**
     * Starts disabled; modify and selection listeners enable it, and processApplyAction disables
     * it again.
     */
    private Button              _applyBtn;
    private Button              _activate;
    private Text                _updateScan;
    private Job                 _job;
    private Text                _name;
    private Text                _number;
    private Combo               _link;
    private Button              _fieldBus;
    private Combo               _type;
    private Text                _comment;

    private TextFocusListener   _textFocusListener;
    private SelListener         _selectionListener;
    private ComponentModifyListener _componentModifyListener;
    /**
     * Reset to false at the start of createInputPane and checked at its end.
     */
    private boolean             _isProjectReadOnly;
    /**
     * First connection found by isValidParameters with both send and receive source empty; it is
     * handed to ConnectionProperties after OK or Apply.
     */
    private Connection          _inValidConnection;
    /**
     * Cleared at the start of each setJobDetails run and set only when the user confirms the
     * invalid-parameters warning, so it reflects the latest save attempt.
     */
    private boolean             _showConnectionProperties;

    /**
     * Creates and opens the properties dialog for the given job
     */
    public JobProperties( Shell parent, Job job )
    {

        super(
            parent,
            43104,
            PilzResourceManager
                .instance()
                .getResourceString( "JOB_PROPERTIES_DIALOG_TITLE" ),
                (short)2,
                true,
                PilzResourceManager
                .instance()
                .getResourceString( "HELPTAG_JOBPROPS_DIALOG", false ),
                PilzResourceManager
                .instance()
                .getResourceString( "HELPLOCATION_JOBPROPS_DIALOG", false )
        );
        // loadProjectDetails reads the widget fields, so the widgets must already exist when the
        // superclass constructor returns.
        _job = job;
        loadProjectDetails();
        // Raises the JOBSELECTED state whenever the shell is disposed, whichever button closed it.
        getShell().addDisposeListener( new JobPropertiesDisposeListener() );
        _applyBtn = (Button)_btnApply.getControl();
        // Loading the job's values fires the modify listener, which enables Apply; disabling it
        // here makes Apply start off until the user changes something.
        _applyBtn.setEnabled( false );
        // Any of the three conditions is enough to lock every input widget before the dialog is
        // shown.
        if ( TableTreeController.isViewingHardwareProject()
            || TableTreeController.isViewingReadOnly()
            || PilzStateManager
                    .getSoleInstance()
                    .getState( "SERVICE" )
                    .getState() )
            setReadOnly();
        open();
    }

    /**
     * Creates widgets and components of the dialog
     */
    public Composite createInputPane()
    {

        // The listeners are created before any widget, because every widget built below registers
        // one of them.
        _textFocusListener = new TextFocusListener();
        _selectionListener = new SelListener();
        _componentModifyListener = new ComponentModifyListener();
        _isProjectReadOnly = false;

        // Panel which builds up all the components of the dialog
        Composite mainPanel = new Composite( getShell(), SWT.NONE );
        // Main grid layout of the dialog
        GridLayout  gridLayout = new GridLayout();
        // Two columns: panels A and B sit side by side, and rows with horizontalSpan 2 (comment,
        // priority, check boxes) cover the full width.
        mainPanel.setLayout( gridLayout );
        GridData        data = new GridData();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        gridLayout.marginHeight = 6;
        gridLayout.marginWidth = 6;
        mainPanel.setLayoutData( data );

        // Panel for job name and job type fields
        Composite panelA = new Composite( mainPanel, SWT.NONE );
        GridLayout panelAlayout = new GridLayout();
        panelA.setLayout( panelAlayout );

        // Panel for job number and job parameters linkage fields
        Composite panelB = new Composite( mainPanel, SWT.NONE );
        GridLayout panelBlayout = new GridLayout();
        panelB.setLayout( panelBlayout );

        // common horizontal indentation for the widgets of panel A
        final int       verticalIndent = -4;

        // Job Name
        Label jobName = new Label( panelA, SWT.NONE );
        jobName.setText( PilzResourceManager
                .instance()
                .getResourceString( "JOB_PROPERTIES_LABEL_NAME" ) );
        data = new GridData();
        // The negative indent pulls the panel A widgets left, in line with the panel's edge.
        data.horizontalIndent = verticalIndent;
        jobName.setLayoutData( data );

        PilzText theName = new PilzText(
            getShell(),
            panelA,
            SWT.BORDER,
            "HELPTAG_JOBPROPS_NAME_TEXT",
            "HELPLOCATION_JOBPROPS_NAME_TEXT"
        );
        _name = (Text) theName.getControl();
        // The limit comes from IPSSEthernet.MAX_JOB_NAME_LENGTH, so the user cannot type a longer
        // name than that constant allows.
        _name.setTextLimit( IPSSEthernet.MAX_JOB_NAME_LENGTH );
        // maximum limit for job name length is 64 characters
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
        data.grabExcessHorizontalSpace = true;
        data.widthHint = 218;
        data.horizontalIndent = verticalIndent;
        _name.setLayoutData( data );
        _name.addFocusListener( _textFocusListener );
        _name.addModifyListener( _componentModifyListener );

        // Job Type
        Label initType = new Label( panelA, SWT.NONE );
        initType.setText( PilzResourceManager.instance().getResourceString(
            "JOB_PROPERTIES_LABEL_TYPE" ) );
        data = new GridData();
        data.horizontalIndent = verticalIndent;
        initType.setLayoutData( data );

        PilzCombo theType = new PilzCombo(
            getShell(),
            panelA,
            SWT.READ_ONLY | SWT.BORDER,
            "HELPTAG_JOBPROPS_TYPE_COMBO",
            "HELPLOCATION_JOBPROPS_TYPE_COMBO"
        );
        _type = (Combo) theType.getControl();
        // The combo is read-only, so only these two strings can be chosen; setJobDetails and the
        // modify listener compare the text with the same resource strings to recover the value.
        _type.add( PilzResourceManager.instance().getResourceString(
            "JOB_PROPERTIES_INITIATION_ACTIVE" ) );
        _type.add( PilzResourceManager.instance().getResourceString(
            "JOB_PROPERTIES_INITIATION_PASSIVE" ) );
        _type.setText( PilzResourceManager.instance().getResourceString(
            "JOB_PROPERTIES_INITIATION_ACTIVE" ) );
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
        data.grabExcessHorizontalSpace = true;
        data.horizontalIndent = verticalIndent;
        _type.setLayoutData( data );
        // Changing the type fires ComponentModifyListener, which enables or disables linkage,
        // field bus and activation and resets the priority.
        _type.addModifyListener( _componentModifyListener );

        // Job Number
        Label jobNumber = new Label( panelB, SWT.NONE );
        jobNumber.setText( PilzResourceManager.instance().getResourceString(
            "JOB_PROPERTIES_LABEL_NUMBER" ) );
       
        PilzText num = new PilzText(
            this.getShell(),
            panelB,
            SWT.BORDER,
            "HELPTAG_JOBPROPS_NUMBER_COMBO",
            "HELPLOCATION_JOBPROPS_NUMBER_COMBO"
        );
        
        _number = (Text)num.getControl();
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
        data.grabExcessHorizontalSpace = true;
        _number.setLayoutData( data );
        _number.addFocusListener( _textFocusListener );
        // The number is free text; updateChanges parses and validates it before it is stored.
        _number.addModifyListener(_componentModifyListener);
        
        // Job Parameters Linkage
        Label paramLinkage = new Label( panelB, SWT.NONE );
        paramLinkage.setText( PilzResourceManager.instance()
                .getResourceString( "JOB_PROPERTIES_LABEL_LINKAGE" ) );
        
        PilzCombo theLink = new PilzCombo(
            getShell(),
            panelB,
            SWT.READ_ONLY | SWT.BORDER,
            "HELPTAG_JOBPROPS_LINK_COMBO",
            "HELPLOCATION_JOBPROPS_LINK_COMBO"
        );
        _link = (Combo)theLink.getControl();
        _link.add( PilzResourceManager.instance().getResourceString(
            "JOB_PROPERTIES_LINKAGE_STATIC" ) );
        _link.add( PilzResourceManager.instance().getResourceString(
            "JOB_PROPERTIES_LINKAGE_DYNAMIC" ) );
        _link.setText( PilzResourceManager.instance().getResourceString(
            "JOB_PROPERTIES_LINKAGE_STATIC" ) );
        
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
        data.grabExcessHorizontalSpace = true;
        _link.setLayoutData( data );
        // Changing the linkage fires ComponentModifyListener, which enables field bus and
        // activation for static linkage and clears them for dynamic.
        _link.addModifyListener(_componentModifyListener);
        
        // Job Comment
        Label jobComment = new Label( mainPanel, SWT.NONE );
        jobComment.setText( PilzResourceManager.instance().getResourceString(
            "JOB_PROPERTIES_LABEL_COMMENT" ) );

        PilzText theComment = new PilzText(
            getShell(),
            mainPanel,
            SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.WRAP,
            "HELPTAG_JOBPROPS_COMMENT_TEXT",
            "HELPLOCATION_JOBPROPS_COMMENT_TEXT"
        );
        
        _comment = (Text)theComment.getControl();
        _comment.addFocusListener( _textFocusListener );
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        data.heightHint = 80;
        data.widthHint = 180;
        // The limit comes from IPSSEthernet.MAX_COMMENT_LENGTH.
        _comment.setTextLimit( IPSSEthernet.MAX_COMMENT_LENGTH );
        // maximum limit for job comment length is 255 char
        _comment.setLayoutData( data );
        _comment.addModifyListener( _componentModifyListener );

        // Job Priority
        Label priority = new Label( mainPanel, SWT.NONE );
        priority.setText( PilzResourceManager.instance().getResourceString(
            "JOB_PROPERTIES_LABEL_PRIORITY" ) );
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        priority.setLayoutData( data );

        PilzCombo prior = new PilzCombo(
            getShell(), 
            mainPanel, 
            SWT.READ_ONLY | SWT.BORDER,
            "HELPTAG_JOBPROPS_PRIORITY_COMBO", 
            "HELPLOCATION_JOBPROPS_PRIORITY_COMBO"
        );
        
        _prio = (Combo)prior.getControl();
        _prio.add( PilzResourceManager.instance().getResourceString(
            "JOB_PROPERTIES_PRIORITY_HIGH" ) );
        _prio.add( PilzResourceManager.instance().getResourceString(
            "JOB_PROPERTIES_PRIORITY_LOW" ) );
        // High is only the initial choice; loadProjectDetails replaces it with the job's stored
        // priority.
        _prio.setText( PilzResourceManager.instance().getResourceString(
            "JOB_PROPERTIES_PRIORITY_HIGH" ) );
        
        data = new GridData();
        data.widthHint = 120;
        data.horizontalSpan = 2;
        _prio.setLayoutData( data );
        _prio.addModifyListener(_componentModifyListener);
        
        // Field bus master check box
        PilzButton field = new PilzButton(
            getShell(),
            mainPanel,
            SWT.CHECK,
            "HELPTAG_JOBPROPS_FIELD_CHECK",
            "HELPLOCATION_JOBPROPS_FIELD_CHECK"
        );
       
        _fieldBus = (Button)field.getControl();
        _fieldBus.setText( PilzResourceManager.instance().getResourceString(
            "JOB_PROPERTIES_CHECK_FIELDBUS" ) );
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        _fieldBus.setLayoutData( data );
        // Toggling field bus only enables Apply; its value is read when saving and by the
        // connection-count check.
        _fieldBus.addSelectionListener( _selectionListener );

        // Job Activation check box
        PilzButton activate = new PilzButton(
            getShell(), 
            mainPanel, 
            SWT.CHECK,
            "HELPTAG_JOBPROPS_ACTIVATE_CHECK", 
            "HELPLOCATION_JOBPROPS_ACTIVATE_CHECK"
        );
        _activate = (Button)activate.getControl();
        _activate.setText( PilzResourceManager.instance().getResourceString(
                "JOB_PROPERTIES_CHECK_AUTOMATIC" ) );
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        _activate.setLayoutData( data );
        // Uses its own SelListener instance; the handler only compares the event source, so
        // separate instances act the same.
        _activate.addSelectionListener( new SelListener() );

        _update = new Label( mainPanel, SWT.NONE );
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
        data.grabExcessHorizontalSpace = true;
        // The scan label and field are indented by 20 pixels so they sit under the activation
        // check box they depend on.
        data.horizontalIndent = 20;
        data.horizontalSpan = 2;
        _update.setText( PilzResourceManager.instance().getResourceString(
                "JOB_PROPERTIES_LABEL_SCAN" ) );
        _update.setLayoutData( data );
        // Update scan time text field
        PilzText updateScan = new PilzText(
            getShell(), 
            mainPanel, 
            SWT.BORDER,
            "HELPTAG_JOBPROPS_UPDATE_TEXT", 
            "HELPLOCATION_JOBPROPS_UPDATE_TEXT"
        );
        _updateScan = (Text)updateScan.getControl();
        data = new GridData();
        data.horizontalIndent = 20;
        data.widthHint = 100;
        _updateScan.setLayoutData( data );
        // At most three characters can be typed, for example "2.5";
        // JobController.isValidUpdateTime checks the value when saving.
        _updateScan.setTextLimit( 3 );
        // maximum limit for update scan value is 3 characters
        _updateScan.addFocusListener( _textFocusListener );
        _updateScan.addModifyListener( _componentModifyListener );

        _pssCycleTime = new Label( mainPanel, SWT.NONE );
        data = new GridData();
        // The field above takes only the first column, so this label lands in the second; the
        // indent of -90 shifts it left, next to the field.
        data.horizontalIndent = -90;
        _pssCycleTime.setText( PilzResourceManager.instance()
                .getResourceString( "JOB_PROPERTIES_LABEL_PSSCYCLE" ) );
        _pssCycleTime.setLayoutData( data );

        if ( _isProjectReadOnly )
            setReadOnly();

        return mainPanel;

    }

    /**
     * Loads the settings of the job into the dialog widgets
     */
    private void loadProjectDetails()
    {

        _name.setText( _job.getJobName() );
        // The job number is shown in decimal, so re-saving an untouched dialog parses back the
        // same value and updateChanges skips the number check.
        _number.setText( Integer.toString( _job.getJobNumber() ) );
        
        // A true initiation type maps to Active and false to Passive; setJobDetails applies the
        // reverse mapping.
        if ( _job.getIntiationType() )
            _type.setText( PilzResourceManager.instance().getResourceString(
                "JOB_PROPERTIES_INITIATION_ACTIVE" ) );
        else
            _type.setText( PilzResourceManager.instance().getResourceString(
                "JOB_PROPERTIES_INITIATION_PASSIVE"
            ) );
        
        // True parameter linkage means Static, false means Dynamic.
        if ( _job.getParameterLinkage() )
            _link.setText( PilzResourceManager.instance().getResourceString(
                "JOB_PROPERTIES_LINKAGE_STATIC" ) );
        else
            _link.setText( PilzResourceManager.instance().getResourceString(
                "JOB_PROPERTIES_LINKAGE_DYNAMIC"
            ) );
        
        _comment.setText( _job.getJobComment() );
        _fieldBus.setSelection( _job.getFieldBusMaster() );
        _activate.setSelection( _job.getActivateScan() );

        // The update-time field and its two labels are usable only when automatic scan is active;
        // updateChanges and setJobDetails use the field's enabled state to decide whether the time
        // matters.
        _updateScan.setEnabled( _job.getActivateScan() );
        _update.setEnabled( _job.getActivateScan() );
        _pssCycleTime.setEnabled( _job.getActivateScan() );

        // Float.toString always writes a decimal point, so a stored 2.0 is shown as "2.0".
        _updateScan.setText( Float.toString( _job.getUpdateTime() ) );
        // Priority 0 shows Low and any other value shows High; setJobDetails writes back 0 for Low
        // and 1 otherwise.
        if ( _job.getPriority() == 0 )
            _prio.setText( PilzResourceManager.instance().getResourceString(
                "JOB_PROPERTIES_PRIORITY_LOW"
            ) );
        else
            _prio.setText( PilzResourceManager.instance().getResourceString(
                "JOB_PROPERTIES_PRIORITY_HIGH"
            ) );

    }

    /**
     * Updates job dialog changes to the main Job
     */
    private boolean updateChanges()
    {

        // The update time is validated first, but an invalid value only blocks saving when the
        // field is enabled, that is, when automatic scan is on.
        boolean ret = JobController.isValidUpdateTime( _updateScan.getText().trim() );
        // Each failed check shows a message, puts the focus and a full selection on the offending
        // field and returns false, leaving the dialog open with nothing written to the job.
        if ( !ret && _updateScan.isEnabled() )
        {
            MessageBox msgDialog = new MessageBox( getShell(), 33 );
            msgDialog
                    .setMessage( PilzResourceManager
                            .instance()
                            .getResourceString( "MESSAGE_UPDATE_TIME" ) );
            msgDialog.setText( PilzResourceManager.instance()
                    .getResourceString( "MESSAGE_TITLE" ) );
            msgDialog.open();
            _updateScan.setFocus();
            _updateScan.selectAll();
            return false;
        }
        
        boolean isValidName = JobController.isValidJobName(
            _name.getText()
        );
        boolean isValidNumber = JobController.isValidJobNumber(
            _number.getText()
        );
        
        if ( !isValidName )
        {
            MessageBox msgDialog = new MessageBox( getShell(), 33 );
            msgDialog
                    .setMessage( PilzResourceManager.instance()
                            .getResourceString( "MESSAGE_JOB_NAME" ) );
            msgDialog.setText( PilzResourceManager.instance()
                    .getResourceString( "MESSAGE_TITLE" ) );
            msgDialog.open();
            _name.setFocus();
            _name.selectAll();
            return false;
        }
        
        // If the text is not an integer, jobNum stays 0, so the number check below then runs
        // unless the job's current number is also 0.
        int jobNum = 0;
        try {
            jobNum = Integer.parseInt( _number.getText() );
        }
        catch ( Exception ex ) {
            
        }
        
        // The number is validated only when it differs from the job's current one; for example,
        // job 5 with text "5" passes without calling isValidJobNumber.
        if ( _job.getJobNumber() != jobNum )
            if ( !isValidNumber )
            {
                MessageBox msgDialog = new MessageBox( getShell(), 33 );
                msgDialog.setMessage( PilzResourceManager.instance()
                                .getResourceString( "MESSAGE_JOB_NUMBER" ) );
                msgDialog.setText( PilzResourceManager.instance()
                        .getResourceString( "MESSAGE_TITLE" ) );
                msgDialog.open();
                _number.setFocus();
                _number.selectAll();
                return false;
            }

        boolean isFieldBus = _fieldBus.getSelection();
        // A job with more than one connection must be a field bus master; for example, two
        // connections with the box unchecked refuse the save.
        if ( _job.getConnectionCount() > 1 && !isFieldBus )
        {
            MessageBox msgDialog = new MessageBox( getShell(), 33 );
            msgDialog.setMessage( PilzResourceManager.instance()
                    .getResourceString( "MESSAGE_TOO_MANY_CONNECTIONS" ) );
            msgDialog.setText( PilzResourceManager.instance()
                    .getResourceString( "MESSAGE_TITLE" ) );
            msgDialog.open();
            return false;
        }

        // Reached only when all checks passed; setJobDetails writes the widget values into the
        // job.
        setJobDetails();
        return true;

    }
    
    
    /**
     * Copies every widget value into the job, then pushes it to the tree and marks the project
     * unsaved; callers are expected to have validated the input, as updateChanges does, since the
     * number and update time are parsed here without a guard.
     */
    public Job setJobDetails()
    {
        
        _showConnectionProperties = false;
        
        // Check box values are copied as they are; the modify listener has already cleared them
        // when the type or linkage does not allow them.
        _job.setActivateScan( _activate.getSelection() );

        _job.setFieldBusMaster( _fieldBus.getSelection() );

        // Combo texts are matched against the same resource strings used to fill them; text
        // matching neither leaves the job's initiation type unchanged.
        if ( _type.getText()
                .equals(PilzResourceManager
                        .instance()
                        .getResourceString( "JOB_PROPERTIES_INITIATION_ACTIVE" )
                    )
                )
            _job.setIntiationType( true );
        else if ( _type.getText().equals(
                PilzResourceManager
                        .instance()
                        .getResourceString( "JOB_PROPERTIES_INITIATION_PASSIVE" ) ) )
            _job.setIntiationType( false );

        if ( _link.getText().equals(
            PilzResourceManager
                .instance()
                .getResourceString( "JOB_PROPERTIES_LINKAGE_STATIC" ) ) )
        {
            // Static linkage needs every connection to have a send or receive source; when one has
            // neither, the user is warned, and confirming with OK marks that connection to be
            // shown in ConnectionProperties later, while the save still continues.
            _job.setParameterLinkage( true );
            if ( !isValidParameters() )
            {
            	MessageBox msgDialog = new MessageBox(getShell(),SWT.ICON_WARNING|SWT.OK);
                msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_CONNECTION_PARAMETERS"));
                msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                int result = msgDialog.open();
                if(result == SWT.OK)
                {
                	_showConnectionProperties = true;
                }
                
            }
        }
        else if ( _link.getText().equals(
            PilzResourceManager
                    .instance()
                    .getResourceString( "JOB_PROPERTIES_LINKAGE_DYNAMIC" ) ) )
            _job.setParameterLinkage( false );

        _job.setJobComment( _comment.getText() );

        _job.setJobName( _name.getText() );

        _job.setJobNumber( Integer.parseInt( _number.getText() ) );

        if ( _prio.getText().equals(
            PilzResourceManager
                    .instance()
                    .getResourceString( "JOB_PROPERTIES_PRIORITY_LOW" ) ) )
            _job.setPriority( 0 );
        else
            _job.setPriority( 1 ); // job's priority set to high

        // The update time is stored only when automatic scan is enabled, so a disabled field keeps
        // the job's previous time.
        if ( _updateScan.isEnabled() )
        	{
        	System.out.println("<JobProperties> : About to update the job, updateScan.getText() is : " + _updateScan.getText());
            _job.setUpdateTime( Float.parseFloat( _updateScan.getText().trim() ) );
        	}

        // The job is updated in place, and the tree is told so it can refresh; the main frame is
        // then marked as having unsaved changes.
        TableTreeController.updateJob( _job );

        MainFrame mainFrameInstance = (MainFrame)MainFrame.getInstance();
        mainFrameInstance.setSaved( false );
        return _job;

    }

    /**
     * @return false if a connection of the job has neither a send nor a
     *         receive source; that connection is remembered
     */
    private boolean isValidParameters() {

        // Stops at the first connection whose send and receive sources both equal the empty string
        // and records it; a job without connections is valid.
        for ( int i = 0; i < _job.getConnectionCount(); i++ ) 
            if ( "".equals( _job.getConnection( i ).getPSSSendSource() ) &&
                 "".equals( _job.getConnection( i ).getPSSReceiveSource() ) ) {
                _inValidConnection = _job.getConnection( i );
                return false;
            }
        return true;

    }

    /**
     * Disables every input widget; labels and the dialog buttons are left as they are.
     */
    private void setReadOnly() {

        System.out.println(
            "<JobProperties> : setReadOnly invoked on JobProperties"
        );
        _name.setEnabled( false );
        _comment.setEnabled( false );
        _number.setEnabled( false );
        _type.setEnabled( false );
        _link.setEnabled( false );
        _prio.setEnabled( false );
        _fieldBus.setEnabled( false );
        _updateScan.setEnabled( false );
        _activate.setEnabled( false );

    }

    /**
     * Inner Classes
     */
    private class TextFocusListener implements FocusListener {

        /**
         * Selecting all text on focus lets the user overwrite a value by typing.
         */
        public void focusGained( FocusEvent evt )
        {

            Text txt = (Text)evt.getSource();
            txt.selectAll();
        }

        public void focusLost( FocusEvent evt )
        {

            Text txt = (Text)evt.getSource();
            // Clears the selection when focus leaves, so only the focused field shows highlighted
            // text.
            txt.setSelection( 0 );
        }
    }

    private class SelListener implements SelectionListener {

        public void widgetDefaultSelected( SelectionEvent evt )
        {

        }

        public void widgetSelected( SelectionEvent evt )
        {

            // Checking automatic scan enables the update-time field and its labels; any toggle of
            // either check box enables Apply.
            if ( evt.getSource().equals( _activate ) )
            {
                _applyBtn.setEnabled( true );
                if ( _activate.getSelection() ) 
                {
                    _updateScan.setEnabled( true );
                    _update.setEnabled( true );
                    _pssCycleTime.setEnabled( true );
                }
                else if ( !_activate.getSelection() ) 
                {
                }
            }

            else if ( evt.getSource().equals( _fieldBus ) )
                _applyBtn.setEnabled( true );

        }
    }

    private class ComponentModifyListener implements ModifyListener {

        public void modifyText( ModifyEvent evt )
        {

            // Widget setText calls fire this listener while the dialog is still being built,
            // before the constructor assigns _applyBtn, so null must be tolerated.
            if ( _applyBtn != null )
                _applyBtn.setEnabled( true );

            // Keeps dependent widgets consistent: Passive forces dynamic linkage and disables it,
            // and Active re-enables linkage and then follows the same static or dynamic rules as a
            // linkage change.
            if ( evt.getSource().equals( _type ) )
            {
                if ( _type.getText().equals(
                    PilzResourceManager
                        .instance()
                        .getResourceString( "JOB_PROPERTIES_INITIATION_ACTIVE" ) ) )
                {
                    _link.setEnabled( true );
                    if ( _link
                            .getText()
                            .equals(PilzResourceManager
                                    .instance()
                                    .getResourceString( "JOB_PROPERTIES_LINKAGE_STATIC" ) ) )
                    {
                        _fieldBus.setEnabled( true );
                        _activate.setEnabled( true );
                        _prio.setText( PilzResourceManager
                                .instance()
                                .getResourceString( "JOB_PROPERTIES_PRIORITY_HIGH" ) );
                    }
                    else
                    {
                        // Dynamic linkage cannot have field bus or activation, so both are
                        // unchecked as well as disabled, and priority is forced to Low.
                        _fieldBus.setEnabled( false );
                        _fieldBus.setSelection( false );
                        _activate.setEnabled( false );
                        _activate.setSelection( false );
                        _prio.setText( PilzResourceManager
                                .instance()
                                .getResourceString( "JOB_PROPERTIES_PRIORITY_LOW" ) );
                    }
                }
                else
                {
                    _link.setEnabled( false );
                    _link.setText( PilzResourceManager
                            .instance()
                            .getResourceString( "JOB_PROPERTIES_LINKAGE_DYNAMIC" ) );
                    _fieldBus.setEnabled( false );
                    _fieldBus.setSelection( false );
                    _activate.setEnabled( false );
                    _activate.setSelection( false );
                    _prio.setText( PilzResourceManager
                            .instance()
                            .getResourceString( "JOB_PROPERTIES_PRIORITY_LOW" ) );
                }
            }

            // Static linkage enables field bus and activation and sets priority High; dynamic
            // clears and disables both and sets priority Low.
            if ( evt.getSource().equals( _link ) )
            {
                if ( _link
                        .getText()
                        .equals(
                            PilzResourceManager
                                    .instance()
                                    .getResourceString( "JOB_PROPERTIES_LINKAGE_STATIC" ) ) )
                {
                    _fieldBus.setEnabled( true );
                    _activate.setEnabled( true );
                    _prio.setText( PilzResourceManager.instance()
                            .getResourceString( "JOB_PROPERTIES_PRIORITY_HIGH" ) );
                }
                else
                {
                    _fieldBus.setEnabled( false );
                    _fieldBus.setSelection( false );
                    _activate.setEnabled( false );
                    _activate.setSelection( false );
                    _prio.setText( PilzResourceManager
                            .instance()
                            .getResourceString( "JOB_PROPERTIES_PRIORITY_LOW" ) );
                }
            }
        }
    }

    /**
     * 
     * Inner class to listen dialog dispose events
     */
    private class JobPropertiesDisposeListener implements DisposeListener {

        public void widgetDisposed( DisposeEvent evt )
        {

            PilzStateManager
                    .getSoleInstance()
                    .getState( "JOBSELECTED" )
                    .setState( true );

        }
    }

    /**
     * @return boolean
     * 
     * validates job connection count
     */
    private boolean hasJobTooManyConnections()
    {

        // Same rule as the last check in updateChanges: more than one connection requires the
        // field bus box, otherwise a message is shown and false returned.
        boolean isFieldBus = _fieldBus.getSelection();
        if ( _job.getConnectionCount() > 1 && !isFieldBus )
        {
            MessageBox msgDialog = new MessageBox( getShell(), 33 );
            msgDialog.setMessage( PilzResourceManager
                    .instance()
                    .getResourceString( "MESSAGE_TOO_MANY_CONNECTIONS" ) );
            msgDialog.setText( PilzResourceManager.instance().getResourceString(
                "MESSAGE_TITLE"
            ) );
            msgDialog.open();
            return false;
        }
        return true;
    }

    /**
     * @see com.dravera.ie.swt.gui.BaseDialog#processCancelAction()
     */
    public void processCancelAction()
    {

        // Disposing the shell discards all edits and also fires JobPropertiesDisposeListener.
        getShell().dispose();

    }

    /**
     * @see com.dravera.ie.swt.gui.BaseDialog#processHelpAction()
     */
    public void processHelpAction()
    {

        super.processHelpAction();

    }

    /**
     * @see com.dravera.ie.swt.gui.BaseDialog#processOKAction()
     */
    public void processOKAction()
    {

        // While the online project tab is selected, OK closes the dialog without validating or
        // saving anything.
        if ( !PilzStateManager
                .getSoleInstance()
                .getState( "ONLINE_PROJECT_TAB_SELECTED" )
                .getState() )
        {
            // The dialog closes only after a successful save; on a validation error it stays open
            // with the focus on the bad field.
            if ( updateChanges() ){
                getShell().dispose();
                // The follow-up ConnectionProperties dialog uses the stored parent, because this
                // dialog's shell has already been disposed.
                if(_showConnectionProperties)
                    new ConnectionProperties(_parent,_inValidConnection);
            }
                
        }
        else
            getShell().dispose();

    }

    /**
     * @see com.dravera.ie.swt.gui.BaseDialog#processApplyAction()
     */
    public void processApplyAction()
    {

        // Apply is disabled before saving, so a failed validation also leaves it off until the
        // next edit, and the dialog stays open either way.
        _applyBtn.setEnabled( false );
        updateChanges();
        // Here the dialog is still open, so its own shell is the parent of the
        // ConnectionProperties dialog.
        if(_showConnectionProperties)
            new ConnectionProperties(getShell(),_inValidConnection);
    }

}
