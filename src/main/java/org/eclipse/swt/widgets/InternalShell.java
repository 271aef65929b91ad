package org.eclipse.swt.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.internal.win32.LRESULT;
import org.eclipse.swt.internal.win32.MDICREATESTRUCT;
import org.eclipse.swt.internal.win32.MSG;
import org.eclipse.swt.internal.win32.OS;
import org.eclipse.swt.internal.win32.OSMDI;
import org.eclipse.swt.internal.win32.WINDOWPLACEMENT;

/**
 * The InternalShell acts as a shell in an MDI desktop.
 * InternalShells cannot have menu bars and their parents are limited to the MDI desktop
 * they are created in.
 */
public class InternalShell extends Decorations {

    private int m_style;
    private Runnable m_asyncRestoreFocus;

    private MDIDesktop m_desktop;

    /**
     * Constructs a new instance of this class given only its MDI desktop.
     * InternalShells may only be created on the SWT thread.
     * @param desktop MDI desktop to hold the new InternalShell
     */
    public InternalShell(MDIDesktop desktop) {
        this(desktop, SWT.CLOSE | SWT.MIN | SWT.MAX | SWT.TITLE | SWT.RESIZE);
    }

    /**
     * Constructs a new instance of this class given its MDI desktop and style.
     * InternalShells may only be created on the SWT thread.
     * @param desktop MDI desktop to hold the new InternalShell
     * @param style style of the new InternalShell
     */
    public InternalShell(MDIDesktop desktop, int style) {
        this(desktop, style, false);
    }

    /**
     * Constructs a new instance of this class.  InternalShells may only be created on the SWT thread.
     * @param desktop MDI desktop to hold the new InternalShell
     * @param style style of the new InternalShell
     * @param dummy register the window? - internal use only
     */
    private InternalShell(MDIDesktop desktop, int style, boolean dummy) {
        checkSubclass();
        checkParent(desktop);
        // The OS style always gets SWT.CLOSE, while m_style keeps the caller's bits so
        // setSystemMenu can grey out Close when it was not requested. parent must be set before
        // createWidget, which casts it to MDIDesktop and uses its handle; m_desktop is still null
        // during creation.
        this.style = checkStyleInstance(style);
        display = desktop.display;
        m_style = style;
        parent = desktop;
        createWidget();
        m_desktop = desktop;
        // The temporary shell made in setEnabled passes true and so is never registered with the
        // desktop.
        if(!dummy) {
            desktop.addShell(this);
        }
    }

    public void close() {
        checkWidget();
        // Posted, not sent: returns before the shell handles WM_CLOSE.
        OS.PostMessage(handle, OS.WM_CLOSE, 0, 0);
    }

    /**
     * Moves the InternalShell to the top of the MDI desktop's stack, focuses on it
     * and makes it the selected shell in the MDI desktop.
     */
    public void open() {
        if(getMaximized()) {
            layout();
        }
        setVisible(true);
        // Undoes the setRedraw(false) made in createWidget.
        m_desktop.setRedraw(true);
        // If no saved focus can be restored, focus goes to the first control that can take it.
        if(!restoreFocus()) {
            traverseGroup(true);
        }
    }

    /**
     * Adds the listener to receive events.
     * @param listener the listener which should be notified
     */
    public void addShellListener(ShellListener listener) {
        checkWidget();
        if (listener == null) {
            error(SWT.ERROR_NULL_ARGUMENT);
        }
        TypedListener typedListener = new TypedListener(listener);
        addListener(SWT.Close, typedListener);
        addListener(SWT.Iconify, typedListener);
        addListener(SWT.Deiconify, typedListener);
        addListener(SWT.Activate, typedListener);
        addListener(SWT.Deactivate, typedListener);
    }

    /**
     * Removes the listener.
     * @param listener the listener which should no longer be notified
     */
    public void removeShellListener(ShellListener listener) {
        checkWidget();
        if (listener == null) {
            error(SWT.ERROR_NULL_ARGUMENT);
        }
        // No listeners were ever added, so there is nothing to unhook.
        if (eventTable == null) {
            return;
        }
        eventTable.unhook(SWT.Close, listener);
        eventTable.unhook(SWT.Iconify, listener);
        eventTable.unhook(SWT.Deiconify, listener);
        eventTable.unhook(SWT.Activate, listener);
        eventTable.unhook(SWT.Deactivate, listener);
    }

    /**
     * Returns the receiver's MDI desktop.
     * @return this InternalShell's MDI desktop
     */
    public MDIDesktop getDesktop() {
        return m_desktop;
    }

    /**
     * Is this InternalShell the currently selected shell in its MDI desktop
     * @return true if the InternalShell is selected
     */
    public boolean isSelected() {
        return m_desktop.isSelectedShell(this);
    }

    /**
     * Makes this InternalShell the selected shell in its MDI desktop.
     */
    public void select() {
        m_desktop.setSelectedShell(this);
    }

    /**
     * Returns a point describing the receiver's location relative
     * to its MDI desktop.
     * (Note that this is different from most widgets.)
     * @return the receiver's location
     * @see #getSize
     * @see #getBounds
     */
    public Point getPlacementLocation() {
        WINDOWPLACEMENT lpwndpl = new WINDOWPLACEMENT ();
        // Win32 requires length to be set before GetWindowPlacement. The placement holds the
        // restored rectangle, even while the shell is minimized or maximized.
        lpwndpl.length = WINDOWPLACEMENT.sizeof;
        OS.GetWindowPlacement (handle, lpwndpl);
        return new Point (lpwndpl.left, lpwndpl.top);
    }

    /**
     * Returns a point describing the receiver's size.
     * @return the receiver's size
     * @see #getLocation
     * @see #getBounds
     */
    public Point getPlacementSize() {
        WINDOWPLACEMENT lpwndpl = new WINDOWPLACEMENT ();
        lpwndpl.length = WINDOWPLACEMENT.sizeof;
        OS.GetWindowPlacement (handle, lpwndpl);
        // Example: left 10, right 310, top 20, bottom 220 gives a size of 300 x 200.
        return new Point (lpwndpl.right - lpwndpl.left, lpwndpl.bottom - lpwndpl.top);
    }

    /**
     * Returns a rectangle describing the receiver's size and location.
     * (Note that this is not the same as 
     * <code>Control.getBounds()</code>.)
     * @return the receiver's bounding rectangle
     * @see #getSize
     * @see #getLocation
     */
    public Rectangle getPlacementBounds() {
        WINDOWPLACEMENT lpwndpl = new WINDOWPLACEMENT ();
        lpwndpl.length = WINDOWPLACEMENT.sizeof;
        OS.GetWindowPlacement (handle, lpwndpl);
        int width = lpwndpl.right - lpwndpl.left;
        int height = lpwndpl.bottom - lpwndpl.top;
        return new Rectangle (lpwndpl.left, lpwndpl.top, width, height);
    }

    public Point getLocation() {
        // When maximized the placement rectangle is the restored one, so the desktop's origin and
        // size are reported instead.
        if(getMaximized()) return new Point(0, 0);
        return getPlacementLocation();
    }

    public Point getSize() {
        if(getMaximized()) return parent.getSize();
        return getPlacementSize();
    }

    public Rectangle getBounds() {
        if(getMaximized()) return parent.getBounds();
        return getPlacementBounds();
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling selects this shell. Disabling the selected shell moves selection to another
        // enabled shell; when none is counted and this one is not maximized, an unregistered shell
        // takes the selection and is disposed at once.
        if(enabled) {
            m_desktop.setSelectedShell(this);
        } else if(isSelected()) {
            if(m_desktop.getEnabledShellCount() > 0) {
                m_desktop.selectNextShell(this);
            } else if(!getMaximized()) {
                InternalShell dummy = new InternalShell(m_desktop, SWT.NONE, true);
                dummy.select();
                dummy.open();
                dummy.dispose();
            }
        }
    }

    public void setVisible(boolean visible) {
        // Selection changes before the window is shown or hidden.
        if(visible)
            m_desktop.setSelectedShell(this);
        else if(isSelected())
            m_desktop.selectNextShell(this);
        super.setVisible(visible);
    }

    public void setMenuBar() {
        throw new UnsupportedOperationException("Internal shells cannot have a MenuBar");
    }

    void setPlacement(int x, int y, int width, int height, int flags) {
        WINDOWPLACEMENT lpwndpl = new WINDOWPLACEMENT ();
        lpwndpl.length = WINDOWPLACEMENT.sizeof;
        OS.GetWindowPlacement (handle, lpwndpl);
        // Keep a minimized or maximized state and never activate the window while changing its
        // placement.
        lpwndpl.showCmd = OS.SW_SHOWNA;
        if (OS.IsIconic (handle)) lpwndpl.showCmd = OS.SW_SHOWMINNOACTIVE;
        else if (OS.IsZoomed (handle)) lpwndpl.showCmd = OS.SW_SHOWMAXIMIZED;
        // Flag bit 2 set keeps the position, bit 1 set keeps the size. A move shifts right and
        // bottom too: left 10, right 110, x 50 gives right 150.
        if ((flags & 2) == 0) {
            lpwndpl.right += x - lpwndpl.left;
            lpwndpl.bottom += y - lpwndpl.top;
            lpwndpl.left = x;
            lpwndpl.top = y;
        }
        if ((flags & 1) == 0) {
            lpwndpl.right = lpwndpl.left + width;
            lpwndpl.bottom = lpwndpl.top + height;
        }
        OS.SetWindowPlacement (handle, lpwndpl);
    }

    boolean translateAccelerator(MSG msg) {
        // Accelerators are handled by the desktop.
        return parent.translateAccelerator(msg);
    }

    void setParent() {
        return;
    }

    int checkStyleInstance(int style) {
        style |= SWT.CLOSE;
        return style;
    }

    void setSystemMenu() {
        if(handle > 0) {
            int sysMenu = OS.GetSystemMenu(handle, false);
            if((m_style & SWT.CLOSE) == 0)
                OS.EnableMenuItem(sysMenu, OS.SC_CLOSE, OS.MF_BYCOMMAND | OS.MF_GRAYED);
        }
    }

    int widgetExtStyle() {
        // 0x40: WS_EX_MDICHILD
        return 0x40 | super.widgetExtStyle();
    }

    void bringToTop() {
        return;
    }

    LRESULT WM_NCACTIVATE(int wParam, int lParam) {
        LRESULT result = null;
        // Only a caption deactivation (wParam 0) is handled; a null result leaves the message to
        // default handling.
        if(wParam == 0) {
            if(display.lockActiveWindow) return LRESULT.ZERO;
            Control control = display.findControl(lParam);
            if(control != null) {
                Shell shell = getShell();
                Decorations decorations = control.menuShell();
                if(decorations.getShell() == shell) {
                    if(display.ignoreRestoreFocus) {
                        if(display.lastHittest != OS.HTCLIENT) {
                            result = LRESULT.ONE;
                        }
                    }
                }
            }
        }
        return result;
    }

    LRESULT WM_MENUCHAR(int wParam, int lParam) {
        // MDI children must pass WM_MENUCHAR, WM_MOVE, WM_SETFOCUS, WM_SIZE and WM_SYSCOMMAND to
        // DefMDIChildProc, not DefWindowProc.
        return OSMDI.getLRESULT(OSMDI.DefMDIChildProc(handle, OS.WM_MENUCHAR, wParam, lParam));
    }

    LRESULT WM_MOVE(int wParam, int lParam) {
        return OSMDI.getLRESULT(OSMDI.DefMDIChildProc(handle, OS.WM_MOVE, wParam, lParam));
    }

    LRESULT WM_SETFOCUS(int wParam, int lParam) {
        return OSMDI.getLRESULT(OSMDI.DefMDIChildProc(handle, OS.WM_SETFOCUS, wParam, lParam));
    }

    LRESULT WM_SIZE(int wParam, int lParam) {
        // SWT resize handling runs first, then the MDI default processing.
        super.WM_SIZE(wParam, lParam);
        return OSMDI.getLRESULT(OSMDI.DefMDIChildProc(handle, OS.WM_SIZE, wParam, lParam));
    }

    LRESULT WM_SYSCOMMAND(int wParam, int lParam) {
        return OSMDI.getLRESULT(OSMDI.DefMDIChildProc(handle, OS.WM_SYSCOMMAND, wParam, lParam));
    }


    int callWindowProc(int msg, int wParam, int lParam) {
        // 0x222: WM_MDIACTIVATE
        if(msg == 0x222) {
            // For WM_MDIACTIVATE, lParam is the child being activated; any other value means this
            // shell is losing activation and its focus is saved.
            if(handle == lParam) {
                sendEvent(SWT.Activate);
                restoreFocusAsync();
            } else {
                sendEvent(SWT.Deactivate);
                saveFocus();
            }
        }
        return OSMDI.DefMDIChildProc(handle, msg, wParam, lParam);
    }

    void restoreFocusAsync() {
        // One Runnable is reused for all requests; it checks disposal because the shell may be
        // gone before the event loop runs it.
        if(null == m_asyncRestoreFocus) {
            m_asyncRestoreFocus =
                new Runnable() {
                    public void run() {
                        if(!isDisposed() && !restoreFocus())
                            traverseGroup(true);
                    }
                };
        }
        getDisplay().asyncExec(m_asyncRestoreFocus);
    }

    void createWidget() {
        MDIDesktop desktop = (MDIDesktop)parent;
        // retrieve the flag indicating maximized shells
        boolean shouldMaximize = desktop.isSelectedShellMaximized();
        // disable redraw on the desktop while the shell is created
        desktop.setRedraw(false);
        super.createWidget();
        if(shouldMaximize) {
            swFlags = OS.SW_SHOWMAXIMIZED;
            OS.ShowWindow (handle, OS.SW_SHOWMAXIMIZED);
            OS.UpdateWindow (handle);
        }
    }

    int widgetStyle() {
        // clear WS_POPUP and set WS_CHILD
        return super.widgetStyle() & 0x7FFFFFFF | 0x40000000;
    }

    void createHandle() {
        int hwndParent = 0;
        if(handle != 0)
            hwndParent = handle;
        else if(parent != null)
            hwndParent = parent.handle;
        handle = obtainHandle(hwndParent);
        if(handle == 0) error(SWT.ERROR_NO_HANDLES);
        int bits = OS.GetWindowLong(handle, OS.GWL_STYLE);
        // Child windows use their own handle as control ID.
        if((bits & OS.WS_CHILD) != 0) OS.SetWindowLong(handle, OS.GWL_ID, handle);
        if(OS.IsDBLocale && parent != null) {
            // On double-byte locales the child shares its parent's input context; the context
            // obtained is released straight after the association.
            int hIMC = OS.ImmGetContext(hwndParent);
            OS.ImmAssociateContext(handle, hIMC);
            OS.ImmReleaseContext(hwndParent, hIMC);
        }
        state |= HANDLE;
        if(parent == null) return;
        setParent();
        setSystemMenu();
    }
    
    int obtainHandle(int hwndParent) {
        // use the MDICREATESTRUCT to create the window
        MDICREATESTRUCT mcs = new MDICREATESTRUCT ();
        // CW_USEDEFAULT lets the MDI client pick the position and size.
        mcs.cy = OS.CW_USEDEFAULT;
        mcs.cx = OS.CW_USEDEFAULT;
        mcs.y = OS.CW_USEDEFAULT;
        mcs.x = OS.CW_USEDEFAULT;
        mcs.hOwner = OS.GetModuleHandle (null);
        mcs.style = widgetStyle ();
        mcs.szClass = OSMDI.allocString(windowClass());
        // returns the window handle created; 0x220: WM_MDICREATE
        int handle = OSMDI.SendMessage(hwndParent, 0x220, 0, mcs);
        return handle;
    }

}
