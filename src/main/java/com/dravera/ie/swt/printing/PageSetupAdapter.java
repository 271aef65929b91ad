/*
 * Opens a page setup dialog on the stored shell each time the widget it listens to is selected,
 * creating a new dialog for every selection.
 */
package com.dravera.ie.swt.printing;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Shell;

public class PageSetupAdapter  extends SelectionAdapter 
{
	private Shell _shell;
	public PageSetupAdapter(Shell shell)
	{
		_shell = shell;
	}
	public void widgetSelected(SelectionEvent e) 
	{
       PageSetupDialog dialog = new PageSetupDialog(_shell,true);
        dialog.open();
	}
}
