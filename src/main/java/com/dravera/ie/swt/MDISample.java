/*
 * Runs a standalone demo of a multiple-document window. main builds an MDIShell holding an
 * MDIDesktop, adds File and Window menus, opens one document and runs the event loop until the
 * shell is disposed. createDocumentShell adds each internal document window, numbered through the
 * static count. Show listeners recompute menu state each time a menu opens. The File listener
 * enables Close only while a document is visible. The Window listener enables its arrange commands
 * the same way and rebuilds the list of open documents.
 */
package com.dravera.ie.swt;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.InternalShell;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MDIDesktop;
import org.eclipse.swt.widgets.MDIShell;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Text;

/**
 * Small Demo class to show usage of the MDI functionality.
 *
 */
public class MDISample {
    /**
     * Each new document increments this before using it in its title, and it is never decreased.
     * With three documents opened, closing Document 2 and creating another gives Document 4.
     */
    static int count;
    
    public static void main (String [] args) {
        Display display = new Display ();

        final MDIShell mdiShell = new MDIShell(display, SWT.SHELL_TRIM);
        mdiShell.setText("MDI Demo");
        
        final MDIDesktop mdiDesktop = new MDIDesktop(mdiShell, SWT.H_SCROLL | SWT.V_SCROLL);
        
        // Add File menu and its sub menu items
        final Menu menuBar = new Menu(mdiShell, SWT.BAR);
        mdiShell.setMenuBar(menuBar);
        
        final MenuItem fileItem = new MenuItem(menuBar, SWT.CASCADE);
        fileItem.setText("File");
        
        final Menu fileMenu = new Menu(mdiShell, SWT.DROP_DOWN);
        fileItem.setMenu(fileMenu);
        
        MenuItem item = new MenuItem(fileMenu, SWT.NONE);
        item.setText("&New\tCtrl+N");
        // SWT.CTRL + 'N' combines the modifier mask with the key character, so Ctrl+N fires this
        // item without opening the menu.
        item.setAccelerator(SWT.CTRL + 'N');
        item.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event e) {
                createDocumentShell(mdiDesktop);
            }
        });
        
        // The chained assignment keeps a final reference to Close for the File menu's Show
        // listener while item is reused for later entries.
        final MenuItem closeItem = item = new MenuItem(fileMenu, SWT.NONE);
        item.setText("Close");
        item.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event e) {
                // This item has no accelerator, so it runs only from the menu, which the Show
                // listener below disables whenever no document is visible.
                mdiDesktop.getSelectedShell().close();
            }
        });
        
        new MenuItem(fileMenu, SWT.SEPARATOR);
        
        item = new MenuItem(fileMenu, SWT.NONE);
        item.setText("Exit");
        item.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event e) {
                // Exits the JVM at once, so the event loop at the end of main and display.dispose
                // are never reached this way.
                System.exit(0);
            }
        });
        
        // Enable/Disable Close menu item
        fileMenu.addListener(SWT.Show, new Listener() {
            public void handleEvent(Event e) {
                closeItem.setEnabled(mdiDesktop.getVisibleShellCount() > 0);
            }
        });
        
        // Add Window menu and its sub menu items
        final MenuItem windowItem = new MenuItem(menuBar, SWT.CASCADE);
        windowItem.setText("Window");
        
        final Menu windowMenu = new Menu(mdiShell, SWT.DROP_DOWN);
        windowItem.setMenu(windowMenu);
        
        item = new MenuItem(windowMenu, SWT.NONE);
        item.setText("Tile Horizontal");
        item.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event e) {
                mdiDesktop.tileShells(SWT.HORIZONTAL);
            }
        });
        
        item = new MenuItem(windowMenu, SWT.NONE);
        item.setText("Tile Vertical");
        item.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event e) {
                mdiDesktop.tileShells(SWT.VERTICAL);
            }
        });
        
        item = new MenuItem(windowMenu, SWT.NONE);
        item.setText("Cascade");
        item.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event e) {
                mdiDesktop.cascadeShells();
            }
        });
        
        item  = new MenuItem(windowMenu, SWT.NONE);
        item.setText ("Arrange Icons");
        item.addListener (SWT.Selection, new Listener() {
            public void handleEvent (Event e) {
                mdiDesktop.arrangeIcons();
            }
        });
 
        new MenuItem(windowMenu, SWT.SEPARATOR);
        
        // The four commands plus the separator make this 5, so every item from index 5 on is a
        // document entry.
        final int firstWindowIdx = windowMenu.getItemCount();
        // Enable/Disable Window menu item
        // Update visible shells each time Window menu shows
        windowMenu.addListener(SWT.Show, new Listener() {
            public void handleEvent(Event e) {
                boolean enable = mdiDesktop.getVisibleShellCount() > 0;
                // Enable/Disable menu items
                for (int i = firstWindowIdx - 1; i >= 0; i--) {
                    MenuItem menuItem = windowMenu.getItem(i);
                    if ((menuItem.getStyle() & SWT.SEPARATOR) == 0) {
                        menuItem.setEnabled(enable);
                    }
                }
                // Delete old visible shells menu items
                for (int i = windowMenu.getItemCount() - firstWindowIdx; i > 0; i--) {
                    // Each dispose shifts the later items down, so the same index is removed
                    // repeatedly: with 8 items, three passes each remove index 5.
                    windowMenu.getItem(firstWindowIdx).dispose();
                }
                // Add visible shells menu items
                final InternalShell[] shells = mdiDesktop.getVisibleShells();
                for (int i = 0; i < shells.length; i++) {
                    final InternalShell shell = shells[i];
                    final MenuItem menuItem = new MenuItem(windowMenu, SWT.CHECK);
                    menuItem.setText(shell.getText());
                    menuItem.setEnabled(shell.isEnabled());
                    // A CHECK item marks the selected document, and a disabled shell is never
                    // shown as checked.
                    menuItem.setSelection(shell.isSelected() && shell.isEnabled()); 
                    menuItem.addListener(SWT.Selection, new Listener() {
                        public void handleEvent(Event e) {
                            // Each listener captures its own final shell, so choosing an entry
                            // selects that particular document.
                            mdiDesktop.setSelectedShell(shell);
                        }
                    }); 
                }
            }
        });
        
        // Creates the first document
        createDocumentShell(mdiDesktop);
        
        mdiShell.setBounds(0, 0, 800, 600);
        mdiShell.open();
        
        // Main event loop
        while (!mdiShell.isDisposed()) {
            // When no events are pending, the loop sleeps until one arrives instead of spinning.
            if (!display.readAndDispatch()) display.sleep();
        }
        display.dispose();
    }

    // Creates and open a new document shell
    static void createDocumentShell(MDIDesktop desktop) {
        InternalShell docShell = new InternalShell(desktop, SWT.SHELL_TRIM);
        // Pre-increment makes the first title Document 1.
        docShell.setText("Document " + ++count);
        
        // Add a sample Text into the document
        docShell.setLayout(new FillLayout(SWT.HORIZONTAL));
        // The FillLayout set above makes this multi-line text fill the whole document window.
        new Text(docShell, SWT.MULTI | SWT.BORDER);
        
        docShell.setSize(400, 400);
        docShell.open();    
    }

}
