/*
 * Shows a 300-pixel-wide progress bar whose fill keeps looping from 0 to 100, for work of unknown
 * length. start() launches a Timer thread that steps the value and posts each update to the UI
 * thread through the shell's Display. shutdown() posts a change to the flag that ends both the
 * updates and the loop.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

public class IndeterminateProgressBar
{
	private Composite _composite;
	ProgressBar _progressBar;
	boolean 	_visible;
	private Display _display;
	private Shell _parent;

	public IndeterminateProgressBar(Shell parent)
	{
	  
		_parent = parent;
		_display = parent.getDisplay();
		System.out.println("<IndeterminateProgressBar> : Assigning _visible to true");
		_visible = true;
   
		_composite = new Composite(parent,SWT.NONE);
		GridLayout layout = new GridLayout();
		_composite.setLayout(layout);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.CENTER ;
		data.grabExcessHorizontalSpace = true;
		_composite.setLayoutData(data);
				
		_progressBar = new ProgressBar(_composite,SWT.NONE);
		_progressBar.setMinimum(0);
		_progressBar.setMaximum(100);
		data = new GridData();
		data.widthHint = 300;
		_progressBar.setLayoutData(data);
	}
	
	public void start()
	{
		// Each call starts a new thread, which loops until _visible turns false.
		Timer _timer = new Timer(this);
		_timer.start();
	}
	
	public void shutdown()
	{
		_display.asyncExec(new Runnable()
		{
		  public void run()
		  {
			  System.out.println("IndeterminateProgressBar : shutdown : setting visible to false");
			_visible = false;
		  }
		});
	}
	
	static class Timer extends Thread
	{
		int value;
		final IndeterminateProgressBar owner;

		private Timer(IndeterminateProgressBar owner)
		{
			this.owner = owner;
			value = 0;
		}
		
		public void run()
		{
			while(owner._visible)
		    {
			  	// Steps run 10, 20, and so on up to 100, then 110 wraps to 0, so one sweep takes
			  	// 11 ticks of 250 ms, about 2.75 seconds.
			  	value += +10;
			   	// Ensure that the variable stays in range
		    	if (value > 100) { value = 0; }
		    	// Update the UI
		    	owner._display.asyncExec(new Runnable()
		    	{
		    	  public void run()
		    	  {
		    	  	// Reads value when the UI thread runs this, not when it was posted. Posted
		    	  	// runnables run in order, so updates posted after shutdown's runnable has
		    	  	// cleared _visible are skipped.
		    	  	if (owner._visible) { owner._progressBar.setSelection(value); }
		    	  }
		    	});
		    	// Sleep for a while
		    	try { Thread.sleep(250); } catch (Throwable th) { }
		    }
		}
  }
}
