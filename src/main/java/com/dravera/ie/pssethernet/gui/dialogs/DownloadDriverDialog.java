/*
 * Lets the user pick a .drv driver file, checks it when OK is pressed, asks for confirmation, and
 * then hands the file to the NetworkController singleton, which runs the download on a thread it
 * creates and reports through a ProgressDialog. Control flows from processOKAction to
 * executeDownload, then openConfirmDialog, then checkSelection and finally downloadDriver.
 * ConnectionError, downloadError and finishDownload shut the progress dialog and queue a message
 * box with asyncExec, so they return without waiting for the UI. The validated file and the
 * current progress dialog are fields shared by these steps.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.comms.NetworkController;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DownloadDriverDialog extends BaseDialog 
{
		private PilzText _addr;
		private Text _pathTextField;
		/**
		 * Replaced by a new instance each time downloadDriver runs, retries included; the result
		 * methods shut down whichever instance is current.
		 */
		private ProgressDialog _progressDialog;
		private Shell 		_parent;
		/**
		 * Set by processOKAction and read later by downloadDriver, so a retry reuses the validated
		 * path even if the text field was edited since.
		 */
		private File file;
		private CommonGUIController commonGUIController;
		private MessageBox confirmDialog;
		private MessageBox downloadCompleteDialog;
		private MessageBox downloadFailedDialog;
		private MessageBox connectionFailedDialog;
		/**
		 * Released by dispose together with the shell.
		 */
		private Cursor waitCursor = new Cursor(_dialog.getDisplay(), SWT.CURSOR_WAIT);

		public DownloadDriverDialog( Shell parent )
		{
			super( parent, 
					43104,
					PilzResourceManager.instance( )
							.getResourceString( "CMD_SHORT_DESCRIPTION_DOWNLOAD_DRIVER" ),
							(short) 0,
							true,
							PilzResourceManager.instance( )
							.getResourceString( "HELPTAG_DOWNLOAD_DRIVER_DIALOG", false ),
							PilzResourceManager.instance( ).getResourceString( "HELPLOCATION_DOWNLOAD_DRIVER",
									false ) );
			// Opens the dialog during construction, so creating an instance is enough to show it.
			open( );
		}

		public Composite createInputPane( )
		{
			Composite mainPanel = new Composite( getShell( ), SWT.NONE );
			GridLayout gridLayout = new GridLayout( );
			mainPanel.setLayout( gridLayout );
			GridData data = new GridData( );
			gridLayout.numColumns = 4;
			gridLayout.horizontalSpacing = 6;
			gridLayout.verticalSpacing = 6;
			gridLayout.marginHeight = 6;
			gridLayout.marginWidth = 6;

			data = new GridData( );
			Label filePath = new Label( mainPanel, SWT.NONE );
			filePath.setText( PilzResourceManager.instance( ).getResourceString( "DOWNLOAD_DRIVER_LABEL" ) );
			filePath.setLayoutData(data);
			
			_addr = new PilzText( this.getShell( ),
					mainPanel,
					SWT.BORDER,
					"HELPLOCATION_DOWNLOAD_DRIVER",
					"HELPLOCATION_DOWNLOAD_DRIVER" );
			_pathTextField = (Text) _addr.getControl( );
			// Caps the typed or chosen path at 400 characters.
			_pathTextField.setTextLimit( 400 );
			_pathTextField.setText( "" );
			_pathTextField.setEnabled( true );
			data = new GridData( 272 );
			data.grabExcessHorizontalSpace = true;
			data.horizontalSpan = 2;
			data.widthHint = 130;
			_pathTextField.setLayoutData( data );
			
			//browse
			PilzButton browse = new PilzButton( getShell( ),
					mainPanel,
					SWT.NONE,
					"HELPLOCATION_DOWNLOAD_DRIVER",
					"HELPLOCATION_DOWNLOAD_DRIVER" );
			Button browseBtn = (Button) browse.getControl( );
		
			browseBtn.setText( PilzResourceManager.instance( ).getResourceString( "DOWNLOAD_DRIVER_FILE_CHOOSER" ) );
			setButtonLayoutData( browseBtn );
			// The adapter only writes the chosen path into the text field; it is validated when OK
			// is pressed.
			browseBtn.addSelectionListener( new browseButtonSelectionAdapter(this) );
			return mainPanel;
		}
		
		
		/**
		 * The method creates a thread and shall initiate for driver download
		 */
		public void downloadDriver()
		{
			// syncExec waits until the progress dialog exists on the UI thread, so the call below
			// gets the new dialog; on the UI thread itself, as when reached from checkSelection,
			// the runnable runs at once.
			getShell().getDisplay().syncExec(new Runnable() {
				public void run() 
				{	
					_progressDialog = new ProgressDialog(getShell( ), 9);
				}
	    	});
			NetworkController.getSingletonInstance().createDownloadDriverThread(_progressDialog, file);			
		}
		
		
		/**
		 * Only SWT.YES starts a download; SWT.NO and any other value leave the dialog open with
		 * nothing started.
		 */
		public void checkSelection(int result)
    	{
    		switch(result)
    		{
    		case SWT.YES:
    			downloadDriver();
    			break;
    			
    		case SWT.NO:
    			break;
    		}
    	}
    	
    	/**
    	 * The method dislays a dialog asking user if he really wants to download the PSS Driver 
    	 */
		
    	public void executeDownload()
    	{		    	
        	// openConfirmDialog only posts a runnable, so this catch sees failures while posting,
        	// not those from the confirm box or the download.
        	try
        	{    	
        		openConfirmDialog();
        	}
        	catch(Exception ex)
        	{        		
        		ex.printStackTrace();
        	}
    	}
    	
    	public void openConfirmDialog()
    	{
	    	// Posted with asyncExec, so processOKAction returns before the user answers and the
	    	// answer is handled later on the UI thread.
	    	getShell().getDisplay().asyncExec(new Runnable() {
	    		public void run() 
	    		{	    			
	    			confirmDialog = new MessageBox(getShell( ), SWT.PRIMARY_MODAL |
	    															 SWT.ICON_WARNING |
	    															 SWT.YES |
	    															 SWT.NO );
	    			
	    			confirmDialog.setMessage(PilzResourceManager.instance( ).getResourceString("MESSAGE_DOWNLOAD_DRIVER"));
	    			confirmDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
	    			checkSelection(confirmDialog.open()); 
	    		}
	    	});
    	}
    	
		protected void setButtonLayoutData( Button button )
		{
			GridData data = new GridData( 256 );
			data.heightHint = 23;
			// Width follows the button's preferred size for its text; height is fixed at 23
			// pixels.
			data.widthHint = button.computeSize( SWT.DEFAULT, SWT.DEFAULT, true ).x;
			button.setLayoutData( data );
		}
		
		/**
		 * The method creates a error dialog if errors occurs with the network connection 
		 */
		public void ConnectionError()
		{
			// The null check covers a call made before any download created a progress dialog.
			if(_progressDialog!=null)
				_progressDialog.shutdown();
			
			getShell().getDisplay().asyncExec(new Runnable() {
	    		public void run() 
	    		{	    
	    			connectionFailedDialog = new MessageBox(getShell( ), SWT.ICON_ERROR | 
	    													 SWT.RETRY | 
	    													 SWT.CANCEL | 
	    													 SWT.PRIMARY_MODAL );				    
	    			
	    			connectionFailedDialog.setMessage(PilzResourceManager.instance( ).getResourceString("CONNECTION_FAILED_MESSAGE")); 
						
	    			connectionFailedDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
	    			
	    			switch(connectionFailedDialog.open())
	    			{
	    			case SWT.RETRY:
	    				// Retry calls downloadDriver again, which makes a fresh progress dialog
	    				// and a new download thread for the same file without asking for
	    				// confirmation again.
	    				downloadDriver();
	    				break;
	    				
	    			case SWT.CANCEL:
	    				break;
	    			}
	    		}
	    	});
		}
		
		
		/**
		 * The method creates a error dialog if any error occurs during driver download 
		 */
		public void downloadError()
		{
			if(_progressDialog!=null)
				_progressDialog.shutdown();

			// Unlike finishDownload, this leaves the main dialog open after the box is closed.
			getShell().getDisplay().asyncExec(new Runnable() {
	    		public void run() 
	    		{
	    			downloadFailedDialog = new MessageBox(getShell(), SWT.PRIMARY_MODAL |
	    																SWT.ICON_ERROR |
	    																 SWT.OK );
	    			downloadFailedDialog.setMessage(PilzResourceManager.instance( ).getResourceString("DOWNLOAD_ERROR_MESSAGE"));
	    			downloadFailedDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
	    			downloadFailedDialog.open();
	    	}
    		});
		}
		/**
		 * The method creates a dialog to confirm that driver download was successful
		 */
		public void finishDownload()
		{
			if(_progressDialog!=null)
				_progressDialog.shutdown();
			
			getShell().getDisplay().asyncExec(new Runnable() {
	    		public void run() 
	    		{
	    			
	    			downloadCompleteDialog = new MessageBox(getShell( ), SWT.ICON_INFORMATION | 
	    																SWT.OK| 
	    																SWT.PRIMARY_MODAL);
	    			downloadCompleteDialog.setMessage(PilzResourceManager.instance( ).getResourceString("DOWNLOAD_COMPLETE_TITLE"));
	    			downloadCompleteDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
	    			
	    			// Only an OK result disposes the whole dialog.
	    			switch(downloadCompleteDialog.open())
	    			{
		    			case SWT.OK:
		    				dispose();
		    				break;
	    			}
	    		}
	    	});
		}
	
		public void dispose() 
		{
			waitCursor.dispose();
			getShell().dispose();
		}
		
		public File getDriver()
		{
			// Builds a File from the current text, which may differ from the file validated by
			// processOKAction.
			return new File(_pathTextField.getText());
		}
		
	
		/**
		 * Static with an explicit owner, reaching the owner's private text field through the
		 * enclosing class.
		 */
		private static class browseButtonSelectionAdapter extends SelectionAdapter
		{
			private final DownloadDriverDialog owner;

			private browseButtonSelectionAdapter(DownloadDriverDialog owner)
			{
				this.owner = owner;
			}
			
			
			public void widgetSelected( SelectionEvent e )
			{
				FileDialog dialog = new FileDialog( owner.getShell( ).getShell( ), SWT.OPEN );
				dialog.setFilterNames( new String[] { "PSS Driver(*.drv)" } );
				dialog.setFilterExtensions( new String[] { "*.drv" } );
				dialog.setText( PilzResourceManager.instance( ).getResourceString( "OPEN" ) );
				String filePath = dialog.open( );
				// A null path means the chooser was cancelled, so the field keeps its previous
				// text.
				if ( filePath != null )
				{
					owner._pathTextField.setText( filePath );
				}
			}
		}
		
		/**
		 * Disposes at once; nothing here stops a download NetworkController has already started.
		 */
		public void processCancelAction( )
		{
			dispose( );
		}

		public void processHelpAction( )
		{
			super.processHelpAction( );
		}

		public void processOKAction( )
		{
			_dialog.setCursor( waitCursor );
			//get the filepath of the pssDriver
			String fileLocation = _pathTextField.getText( );
			 file = new File(fileLocation);
			// Checks run as existence, then .drv name, then readability, and stop at the first
			// failure with its own warning.
			if ( !file.exists( ) )
			{
				_dialog.setCursor( null );			//Set cursor back to normal	
				MessageBox msgDialog = new MessageBox( getShell( ), SWT.OK |
																	SWT.ICON_WARNING );
				msgDialog.setMessage( PilzResourceManager.instance( ).getResourceString( "MESSAGE_FILE_NOT_FOUND" ) );
				msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
				msgDialog.open( );
			}
				
			else if( !file.getName().endsWith( ".drv" ) )
			{
				// The name match is case sensitive, so a file named DRIVER.DRV is rejected here
				// with MESSAGE_INVALID_FILE.
				_dialog.setCursor( null );			//Set cursor back to normal	
				MessageBox msgDialog = new MessageBox( getShell( ), SWT.OK |
																	SWT.ICON_WARNING );
				msgDialog.setMessage( PilzResourceManager.instance( ).getResourceString( "MESSAGE_INVALID_FILE" ) );
				msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
				msgDialog.open( );
			}
			else if( !file.canRead())
			{
				_dialog.setCursor( null );			//Set cursor back to normal	
				MessageBox msgDialog = new MessageBox( getShell( ), SWT.OK |
																	SWT.ICON_WARNING );
				msgDialog.setMessage( PilzResourceManager.instance( ).getResourceString( "MESSAGE_READ_ACCESS" ) );
				msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
				msgDialog.open( );
			}
			else
			{
				// The only branch that goes on to confirmation; the dialog stays open while the
				// user decides.
				_dialog.setCursor( null ); 
		    	executeDownload();
			}		
		}
	}
