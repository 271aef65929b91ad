/*
 * The SWT version of the application controller. It creates the shared instance lazily and shows
 * warning, error and information message boxes over the main frame's shell, titled with the stored
 * application title. Each dialog method returns the value of MessageBox.open.
 */
package com.dravera.ie.swt.gui;

import com.dravera.ie.common.gui.AppController;
import com.dravera.ie.swt.SWTApplicationFrame;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;

public class SWTApplication extends AppController {
	protected SWTApplication() {
	}
	/**
	 * Static method to return a reference to the main static AppController.
	 * @return AppController object for this application
	 */
	public static AppController getInstance() {
		// The instance is held in the inherited _mainApp field. The first call creates it, and
		// later calls return the same object.
		if(_mainApp == null)
			_mainApp = new SWTApplication();
		return _mainApp;
	}
	/* (non-Javadoc)
	 * @see com.dravera.ie.common.gui.AppController#getApplicationType()
	 */
	public int getApplicationType() {
		return SWT_APP;
	}
	/* (non-Javadoc)
	 * @see com.dravera.ie.common.gui.AppController#openWarningDialog(java.lang.String)
	 */
	public int openWarningDialog(String message) {
		// The warning box offers Yes, No and Cancel. open blocks until one is chosen and returns
		// the SWT constant of that button.
		MessageBox msgBox = 
			new MessageBox(SWTApplicationFrame.getInstance().getShell(), 
						SWT.ICON_WARNING | 
						SWT.CANCEL | SWT.YES | SWT.NO);
		msgBox.setMessage(message);
		msgBox.setText(_appTitle);
		return msgBox.open();
	}
	/* (non-Javadoc)
	 * @see com.dravera.ie.common.gui.AppController#openErrorDialog(java.lang.String)
	 */
	public int openErrorDialog(String message) {
		// The error and information boxes offer only OK.
		MessageBox msgBox = 
			new MessageBox(SWTApplicationFrame.getInstance().getShell(), 
						SWT.ICON_ERROR | SWT.OK);
		msgBox.setMessage(message);
		msgBox.setText(_appTitle);
		return msgBox.open();
	}
	/* (non-Javadoc)
	 * @see com.dravera.ie.common.gui.AppController#openInformationDialog(java.lang.String)
	 */
	public int openInformationDialog(String message) {
		MessageBox msgBox = 
			new MessageBox(SWTApplicationFrame.getInstance().getShell(), 
						SWT.ICON_INFORMATION | SWT.OK);
		msgBox.setMessage(message);
		msgBox.setText(_appTitle);
		return msgBox.open();
	}
	/* (non-Javadoc)
	 * @see com.dravera.ie.common.gui.AppController#setAppTitle(java.lang.String)
	 */
	public void setAppTitle(String title) {
		super.setAppTitle(title);
	}

}
