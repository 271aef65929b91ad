/*
 * Opens a small SWT window with one push button, and each click reads a fixed Project.xml path
 * into a byte array through CommsController.getBytesFromFile and prints its length.
 */
package com.dravera.ie.common.communications;

import java.io.File;
import java.io.IOException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class GetFileSize
{
	Display display;
	Shell shell;
	
	GridLayout gridLayout;
	Button button0;
	
	public GetFileSize()
	{
		setupUI();
	}
	
	/**
	 * Blocks until the window is closed: readAndDispatch handles pending events and sleep waits
	 * when none are left, then the Display is disposed.
	 */
	public void setupUI()
	{
  	display = new Display();
    Shell shell = new Shell(display);
    gridLayout = new GridLayout();
	shell.setLayout(gridLayout);
    
	button0 = new Button(shell, SWT.PUSH);
    button0.setText("button0");
    // Only a normal selection triggers the size check; the default-selection callback does
    // nothing.
    button0.addSelectionListener(new SelectionListener(){
		public void widgetSelected(SelectionEvent arg0)
		{
			getFileSize();
		}
		public void widgetDefaultSelected(SelectionEvent arg0)
		{
			
		}
	});

	shell.pack();
    shell.open();  
  
    while(!shell.isDisposed())
      if( !display.readAndDispatch() )
        display.sleep();

    display.dispose();
	}
	
	public void getFileSize()
	{
		File testFile = new File("C:\\projects\\PSSEthernet\\Project.xml");
		try
      	{
			// An IOException while reading prints a short message and the stack trace instead of a
			// length.
			byte[] bytes = CommsController.getBytesFromFile(testFile);
			System.out.println("length is : " + bytes.length);
      	}
      	catch(IOException io)
      	{
      		System.out.println("io exception caught");
      		io.printStackTrace();
      	}
	}
	
	public static void main (String [] args)
	{
		GetFileSize getFileSize = new GetFileSize();
		getFileSize.setupUI();	
	}
	
}
