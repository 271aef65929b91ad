/*
 * Lets the user pick a .zip firmware archive, checks it, unpacks its entries into the process
 * working directory, asks for confirmation and then hands the unpacked files to the
 * NetworkController singleton, which runs the download on a thread it creates and reports through
 * a ProgressDialog. Control flows from processOKAction to executeDownload, openConfirmDialog and
 * checkSelection, which calls downloadExtractedFirmware or downloadFirmware depending on the file
 * name. ConnectionError, downloadError and finishDownload shut the progress dialog and queue a
 * message box with asyncExec. The selected archive, the unpacked file list and the current
 * progress dialog are fields shared by these steps.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.comms.NetworkController;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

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

public class DownloadFirmwareDialog extends BaseDialog 
{
		private PilzText _addr;
		private Text _pathTextField;
		/**
		 * Replaced on every download start, retries included; the result methods shut down
		 * whichever instance is current.
		 */
		private ProgressDialog _progressDialog;
		private Shell 		_parent;
		/**
		 * Set by processOKAction and read again by checkSelection, including on retry, to choose
		 * between the single-file and extracted-file download.
		 */
		private File _file;
		/**
		 * One slot per zip entry, directories included; files fill slots from index 0 in archive
		 * order, so directories leave trailing slots null. Example: entries fw/, fw/a.bin,
		 * fw/b.bin give length 3 holding a.bin, b.bin, null.
		 */
		private File[] _extractedFirmware;
		private CommonGUIController commonGUIController;
		private MessageBox confirmDialog;
		private MessageBox downloadCompleteDialog;
		private MessageBox downloadFailedDialog;
		private MessageBox connectionFailedDialog;
		/**
		 * Released by dispose together with the shell.
		 */
		private Cursor waitCursor = new Cursor(_dialog.getDisplay(), SWT.CURSOR_WAIT);

		public DownloadFirmwareDialog(Shell parent) 
		{
			super(parent, 
					43104,
					PilzResourceManager.instance( )
							.getResourceString( "CMD_SHORT_DESCRIPTION_DOWNLOAD_FIRMWARE" ),
							(short) 0,
							true,
							PilzResourceManager.instance( )
							.getResourceString( "HELPTAG_DOWNLOAD_FIRMWARE_DIALOG", false ),
							PilzResourceManager.instance( ).getResourceString( "HELPLOCATION_DOWNLOAD_FIRMWARE",
									false ) );
			// Opens the dialog during construction, so creating an instance is enough to show it.
			open( );
		}

		public Composite createInputPane() 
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
			filePath.setText( PilzResourceManager.instance( ).getResourceString( "DOWNLOAD_FIRMWARE_LABEL" ) );
			filePath.setLayoutData(data);
			
			_addr = new PilzText( this.getShell( ),
					mainPanel,
					SWT.BORDER,
					"HELPLOCATION_DOWNLOAD_FIRMWARE",
					"HELPLOCATION_DOWNLOAD_FIRMWARE" );
			_pathTextField = (Text) _addr.getControl( );
			// Caps the path at 400 characters.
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
					"HELPTAG_DOWNLOADFIRMWARE_BROWSE_BUTTON",
					"HELPLOCATION_DOWNLOADFIRMWARE_BROWSE_BUTTON" );
			Button browseBtn = (Button) browse.getControl( );
		
			browseBtn.setText( PilzResourceManager.instance( ).getResourceString( "DOWNLOAD_FIRMWARE_FILE_CHOOSER" ) );
			setButtonLayoutData( browseBtn );
			browseBtn.addSelectionListener( new browseButtonSelectionAdapter(this) );
			return mainPanel;
		}
		
		
		/**
		 * The method creates a thread and shall initiate for firmware download
		 */
		public void downloadFirmware()
		{
			// syncExec waits until the progress dialog exists on the UI thread, so the call below
			// gets the new dialog; on the UI thread itself the runnable runs at once.
			getShell().getDisplay().syncExec(new Runnable() {
				public void run() 
				{	
					_progressDialog = new ProgressDialog(getShell( ), 9);
				}
	    	});
			// Sends the selected file itself rather than its unpacked contents.
			NetworkController.getSingletonInstance().createDownloadFirmwareThread(_progressDialog, _file);			
		}
		
		/**
		 * The method creates a thread and shall initiate for download of the extracted firmware files
		 */
		public void downloadExtractedFirmware()
		{
			getShell().getDisplay().syncExec(new Runnable() {
				public void run() 
				{	
					_progressDialog = new ProgressDialog(getShell( ), 9);
				}
	    	});
			// Sends the array built by processOKAction, which fills it before confirmation is
			// asked.
			NetworkController.getSingletonInstance().createDownloadExtractedFirmwareThread(_progressDialog, _extractedFirmware);			
		}
		
		public void checkSelection(int result)
    	{
    		switch(result)
    		{
    		case SWT.YES:
    			// Decided by the name of _file at answer time; a name ending in .zip sends the
    			// files unpacked by processOKAction, any other sends the file itself.
    			if(_file.getName().endsWith( ".zip" ) )
    			{
    				System.out.println("<DownloadFirmwareDialog.java> : file is a a zip file" );
    				downloadExtractedFirmware();
    			}    				
    			else
    			{
    				System.out.println("<DownloadFirmwareDialog.java> : file is not a zip file" );
    				downloadFirmware();
    			}
    			break;
    			
    		// SWT.NO and any other value start nothing and leave the dialog open.
    		case SWT.NO:
    			break;
    		}
    	}
    	
    	/**
    	 * The method dislays a dialog asking user if he really wants to download the firmware 
    	 */
		
    	public void executeDownload()
    	{		    	
        	try
        	{    	
        		// openConfirmDialog only posts a runnable, so this catch sees failures while
        		// posting, not those from the dialog or download.
        		openConfirmDialog();
        	}
        	catch(Exception ex)
        	{        		
        		ex.printStackTrace();
        	}
    	}
    	
    	public void openConfirmDialog()
    	{
	    	// Posted with asyncExec, so processOKAction returns before the user answers.
	    	getShell().getDisplay().asyncExec(new Runnable() {
	    		public void run() 
	    		{	    			
	    			confirmDialog = new MessageBox(getShell( ), SWT.PRIMARY_MODAL |
	    															 SWT.ICON_WARNING |
	    															 SWT.YES |
	    															 SWT.NO );
	    			
	    			confirmDialog.setMessage(PilzResourceManager.instance( ).getResourceString("MESSAGE_DOWNLOAD_FIRMWARE") );
	    			confirmDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
	    			checkSelection(confirmDialog.open()); 
	    		}
	    	});
    	}
    	
    	
		protected void setButtonLayoutData( Button button )
		{
			GridData data = new GridData( 256 );
			data.heightHint = 23;
			// Width follows the button's preferred size; height is fixed at 23 pixels.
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
	    				// Retry re-enters checkSelection as if confirmed, so the same branch on
	    				// _file runs with a fresh progress dialog and thread; the archive is not
	    				// unpacked again.
	    				checkSelection(SWT.YES);
	    				break;
	    				
	    			case SWT.CANCEL:
	    				break;
	    			}
	    		}
	    	});
		}
		
		
		/**
		 * The method creates a error dialog if any error occurs during firmware download 
		 */
		public void downloadError()
		{
			if(_progressDialog!=null)
				_progressDialog.shutdown();

			// Unlike finishDownload, this leaves the main dialog open.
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
		 * The method creates a dialog to confirm that firmware download was successful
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
		
		public File getFirmware()
		{
			// Builds a File from the current text, which may differ from the validated _file.
			return new File(_pathTextField.getText());
		}
		
		public File[] getExtractedFirmware()
		{
			// Returns the array itself, trailing null slots included, or null before any archive
			// was unpacked.
			return _extractedFirmware;
		}
	
		/**
		 * Static with an explicit owner, reaching the owner's private text field through the
		 * enclosing class.
		 */
		private static class browseButtonSelectionAdapter extends SelectionAdapter
		{
			private final DownloadFirmwareDialog owner;

			private browseButtonSelectionAdapter(DownloadFirmwareDialog owner)
			{
				this.owner = owner;
			}
			
			
			public void widgetSelected( SelectionEvent e )
			{
				FileDialog dialog = new FileDialog( owner.getShell( ).getShell( ), SWT.OPEN );
				dialog.setFilterNames( new String[] { "Zip (*.zip)" } );
				// The chooser lists only *.zip files, matching the name check in processOKAction.
				dialog.setFilterExtensions( new String[] { "*.zip" } );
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
		
		public void processCancelAction( )
		{
			// Disposes at once; nothing here stops a download NetworkController has already
			// started.
			dispose( );
		}

		public void processHelpAction( )
		{
			super.processHelpAction( );
		}
		
		
		public void processOKAction( )
		{
			// Each failing check below resets this cursor before showing its warning.
			_dialog.setCursor( waitCursor );
			//get the filepath of the firmware
			String fileLocation = _pathTextField.getText( );
			 _file = new File(fileLocation);
			// Checks run as existence, then .zip name, then readability, and stop at the first
			// failure; the name match is case sensitive, so FW.ZIP is rejected with
			// MESSAGE_INVALID_FILE.
			if ( !_file.exists( ) )
			{
				_dialog.setCursor( null );			//Set cursor back to normal	
				MessageBox msgDialog = new MessageBox( getShell( ), SWT.OK |
																	SWT.ICON_WARNING );
				msgDialog.setMessage( PilzResourceManager.instance( ).getResourceString( "MESSAGE_FILE_NOT_FOUND" ) );
				msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
				msgDialog.open( );
			}
				
			else if( !_file.getName().endsWith( ".zip" ) )
			{
				_dialog.setCursor( null );			//Set cursor back to normal	
				MessageBox msgDialog = new MessageBox( getShell( ), SWT.OK |
																	SWT.ICON_WARNING );
				msgDialog.setMessage( PilzResourceManager.instance( ).getResourceString( "MESSAGE_INVALID_FILE" ) );
				msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
				msgDialog.open( );
			}
			else if( !_file.canRead())
			{
				_dialog.setCursor( null );			//Set cursor back to normal	
				MessageBox msgDialog = new MessageBox( getShell( ), SWT.OK |
																	SWT.ICON_WARNING );
				msgDialog.setMessage( PilzResourceManager.instance( ).getResourceString( "MESSAGE_READ_ACCESS" ) );
				msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
				msgDialog.open( );
			}
			else if(_file.getName().endsWith( ".zip" ) )
			{
				// A readable archive is unpacked before confirmation, so its files are on disk
				// even if the user then answers No.
				ZipFile zipFile;
	            try { 

	                System.out.println("<DownloadFirmwareDialog.java> : file is : " + _file); 
	                // Entry names resolve against the process working directory, not the archive's
	                // folder; with working directory /opt/tool, entry fw/a.bin is written to
	                // /opt/tool/fw/a.bin.
	                zipFile = new ZipFile(_file); 
	                Enumeration entries = zipFile.entries(); 
	                System.out.println("zipFile.size() is : " + zipFile.size()); 
	                _extractedFirmware = new File[zipFile.size()];
	                int count = 0;
	                while(entries.hasMoreElements()) { 

	                    ZipEntry entry = (ZipEntry)entries.nextElement(); 
	                    if(entry.isDirectory()) { 
	                        // Assume directories are stored parents first then children. 
	                        System.out.println("Extracting directory: " + entry.getName()); 
	                        // mkdir creates only the last path element and returns false without
	                        // an exception when it exists or its parent is missing.
	                        resolveEntry(entry.getName()).mkdir(); 
	                        continue; 
	                    } 
	                    File entryFile = resolveEntry(entry.getName());
	                    // The slot is filled before copying, so if the copy throws, the array
	                    // already names the partly written file.
	                    _extractedFirmware[count]=entryFile;
	                    System.out.println("Extracting file: " + entry.getName()); 
	                    // copyInputStream closes both the entry stream and the output file once
	                    // the entry is copied.
	                    copyInputStream(zipFile.getInputStream(entry), new BufferedOutputStream(new FileOutputStream(entryFile))); 
	                    count++;
	                } 

	                zipFile.close(); 
	            }
	            catch (IOException ioe)
	            { 
	                System.err.println("Unhandled exception:"); 
	                ioe.printStackTrace(); 
	                // Any failure, including an entry rejected by resolveEntry, ends OK processing
	                // here: no confirmation is asked, and files already written stay on disk.
	                return; 
	            }				
				//ask for confirmation before downloading the extracted files to the PSS Controller
		    	executeDownload();
			}
			else
			{
				_dialog.setCursor( null ); 
		    	executeDownload();
			}		
		}
		
		/**
		 * Maps a zip entry name to a File relative to the working directory and throws IOException
		 * when its canonical path falls outside that directory.
		 */
		private static File resolveEntry(String name) throws IOException
		{
			File base = new File("").getCanonicalFile();
			File target = new File(name);
			String basePath = base.getPath();
			// The trailing separator makes the prefix test match whole directory names: with base
			// /work, a target /workspace/a starts with /work but not /work/, so it is rejected.
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			// Canonical form resolves .. and symbolic links before comparing; with base /work,
			// entry ../etc/x becomes /etc/x and is rejected.
			String targetPath = target.getCanonicalFile().getPath();
			// The equality test admits an entry that names the base directory itself, such as ".".
			if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix))
			{
				throw new IOException("Entry is outside of the target directory: " + name);
			}
			return target;
		}
		
		/**
		 * Copies in 1024-byte chunks until read returns -1, then closes both streams; a read of 0
		 * bytes writes nothing and loops again.
		 */
		public static final void copyInputStream(InputStream in, OutputStream out) throws IOException 
	    { 
	        byte[] buffer = new byte[1024]; 
	        int len; 

	        while((len = in.read(buffer)) >= 0) 
	            out.write(buffer, 0, len); 

	        in.close(); 
	        out.close(); 
	    } 
	}
