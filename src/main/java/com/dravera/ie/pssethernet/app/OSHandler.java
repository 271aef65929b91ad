/*
 * Hooks a Win32 shell by replacing its window procedure with a Java callback, which logs paint and
 * child mouse-button notifications. Every message is then passed on to the procedure it replaced.
 * The constructor installs the hook, and restoreWndProc puts the saved procedure back.
 */
package com.dravera.ie.pssethernet.app;

import org.eclipse.swt.internal.Callback;
import org.eclipse.swt.internal.win32.OS;
import org.eclipse.swt.widgets.Shell;

/**
 * Replaces a shell's window procedure to report paint and mouse button messages.
 */
public class OSHandler 
{
    /**
     * callback supplies the native entry point for windowProc, newProc is its address, and oldProc
     * is the procedure it displaced, kept for forwarding and restoring.
     */
    Callback callback;
    int oldProc, newProc;
    int controlToBindHandle;
	
    OSHandler(Shell shell) 
    {
        controlToBindHandle = shell.handle;
		
        oldProc = OS.GetWindowLong(controlToBindHandle, OS.GWL_WNDPROC);
        // The name "windowProc" and the argument count 4 must match the windowProc method below
        // (hwnd, msg, wParam, lParam), or the callback cannot bind to it.
        callback = new Callback(this, "windowProc", 4);	
        newProc = callback.getAddress();	
        OS.SetWindowLong(controlToBindHandle, OS.GWL_WNDPROC, newProc);		
    }

    /**
     * Reinstalls the procedure saved at construction, so windowProc stops receiving the shell's
     * messages.
     */
    public void restoreWndProc()
    {
        OS.SetWindowLong(controlToBindHandle, OS.GWL_WNDPROC, oldProc);
    }
	
    public void leftButtonDown(int childHwnd, int x, int y)
    {
        System.out.println("leftButtonDown: x = " + x + ", y = " + y);
    }
	
    public void middleButtonDown(int childHwnd, int x, int y)
    {
        System.out.println("middleButtonDown: x = " + x + ", y = " + y);
    }
	
    public void rightButtonDown(int childHwnd, int x, int y)
    {
        System.out.println("rightButtonDown: x = " + x + ", y = " + y);
    }
	
    int windowProc (int hwnd, int msg, int wParam, int lParam) 
    {
        int res = 0;
		
        switch(msg) 
        {
        case OS.WM_PAINT:
            System.out.println("paint");
            res = OS.CallWindowProc(oldProc, hwnd, msg, wParam, lParam);
            break;
	
        case OS.WM_PARENTNOTIFY:
            {
                // The low 16 bits of wParam select the event, and lParam packs x in its low word
                // and y in its high word. For example, lParam 0x00C80064 gives x=100, y=200, and
                // the short casts keep the values signed.
                short x1, y1;
                short id = (short)(wParam & 0xFFFF);   // notification identifier
                short hwParent = (short)(wParam >> 16);   // child window handle of message
                switch (id) 
                {
                case OS.WM_LBUTTONDOWN:
                    x1 = (short)((lParam) & 0xFFFF);  // x coordinate
                    y1 = (short)((lParam) >> 16);   // y coordinate
                    leftButtonDown(hwParent, x1, y1);
                    break;
                case OS.WM_MBUTTONDOWN:
                    x1 = (short)((lParam) & 0xFFFF);  // x coordinate
                    y1 = (short)((lParam) >> 16);   // y coordinate
                    middleButtonDown(hwParent, x1, y1);
                    break;
                case OS.WM_RBUTTONDOWN:
                    x1 = (short)((lParam) & 0xFFFF);  // x coordinate
                    y1 = (short)((lParam) >> 16);   // y coordinate
                    rightButtonDown(hwParent, x1, y1);
                    break;
                }
			
                // The notification is forwarded to oldProc so the shell's usual handling still
                // runs.
                res = OS.CallWindowProc(oldProc, hwnd, msg, wParam, lParam);
			
                break;
            }
        default:
            res = OS.CallWindowProc(oldProc, hwnd, msg, wParam, lParam);
            break;
        }
        return res;
    }
}
