package com.dravera.ie.pssethernet.app;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.gtk.GTK;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.internal.gtk3.GTK3;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Starts MainFrame as its main does, on a UI thread of its own, and drives it from a test:
 * handlers run on the UI thread, the modal dialogs they open are found and answered from
 * the test thread, and native message boxes are answered by keys posted from Display.timerExec.
 */
public final class MainFrameDriver {

    public static final long TIMEOUT = 20000;

    private static MainFrame _app;
    private static Display _display;

    private MainFrameDriver() {
    }

    /** Starts the program (once a JVM) and waits for its main window. */
    public static synchronized MainFrame start(final String... args) throws Exception {
        if (_app == null) {
            // the test classes share a working directory: preferences an earlier test JVM left are not this one's
            File preferences = new File("Pilz_" + System.getProperty("user.name") + ".xml");
            if (preferences.lastModified() < ManagementFactory.getRuntimeMXBean().getStartTime()) {
                preferences.delete();
            }
            Thread ui = new Thread(new Runnable() {
                public void run() {
                    MainFrame.main(args);
                }
            }, "main-frame");
            ui.setDaemon(true);
            ui.start();
            long end = System.currentTimeMillis() + TIMEOUT;
            while ((_display = Display.findDisplay(ui)) == null || !visible()) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("MainFrame did not open");
                }
                Thread.sleep(100);
            }
            _app = (MainFrame) MainFrame.getInstance();
        }
        return _app;
    }

    private static boolean visible() {
        try {
            Thread.sleep(200); // the display may still be under construction
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return syncCall(new Callable<Boolean>() {
            public Boolean call() {
                Shell[] shells = _display.getShells();
                for (Shell shell : shells) {
                    if (shell.isVisible() && shell.getMenuBar() != null) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
        });
    }

    public static Display display() {
        return _display;
    }

    /** Runs on the UI thread and waits for the result. */
    public static <T> T syncCall(final Callable<T> callable) {
        final AtomicReference<T> result = new AtomicReference<T>();
        final AtomicReference<Exception> failure = new AtomicReference<Exception>();
        _display.syncExec(new Runnable() {
            public void run() {
                try {
                    result.set(callable.call());
                } catch (Exception e) {
                    failure.set(e);
                }
            }
        });
        if (failure.get() != null) {
            throw new RuntimeException(failure.get());
        }
        return result.get();
    }

    public static void sync(Runnable runnable) {
        _display.syncExec(runnable);
    }

    /** Starts a handler on the UI thread without waiting: it may open modal dialogs. */
    public static void async(Runnable runnable) {
        _display.asyncExec(runnable);
    }

    /** Waits until the UI thread has worked off everything queued so far (modal dialogs included). */
    public static void idle() {
        sync(new Runnable() {
            public void run() {
                while (_display.readAndDispatch()) {
                }
            }
        });
    }

    /** Waits for a visible shell, other than the main window, whose title contains the text. */
    public static Shell waitForShell(final String title) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            Shell shell = syncCall(new Callable<Shell>() {
                public Shell call() {
                    for (Shell shell : allShells()) {
                        if (shell.isVisible() && shell != _app.getShell() && shell.getText().contains(title)) {
                            return shell;
                        }
                    }
                    return null;
                }
            });
            if (shell != null) {
                return shell;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog '" + title + "' opened");
    }

    /** Waits until the condition, checked on the UI thread, holds. */
    public static void waitUntil(Callable<Boolean> condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + TIMEOUT; !syncCall(condition); Thread.sleep(100)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
        }
    }

    /** Waits until the shell is closed. */
    public static void waitClosed(final Shell shell) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (!syncCall(new Callable<Boolean>() {
            public Boolean call() {
                return shell.isDisposed() || !shell.isVisible();
            }
        })) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("dialog '" + title(shell) + "' stayed open");
            }
            Thread.sleep(100);
        }
    }

    private static String title(final Shell shell) {
        return syncCall(new Callable<String>() {
            public String call() {
                return shell.isDisposed() ? "" : shell.getText();
            }
        });
    }

    private static List<Shell> allShells() {
        List<Shell> shells = new ArrayList<Shell>();
        for (Shell shell : _display.getShells()) {
            shells.add(shell);
            for (Shell child : shell.getShells()) {
                shells.add(child);
            }
        }
        return shells;
    }

    /** All controls of a type under a composite, in creation order. */
    public static <T extends Control> List<T> find(final Composite parent, final Class<T> type) {
        return syncCall(new Callable<List<T>>() {
            public List<T> call() {
                List<T> found = new ArrayList<T>();
                collect(parent, type, found);
                return found;
            }
        });
    }

    private static <T extends Control> void collect(Composite parent, Class<T> type, List<T> found) {
        for (Control control : parent.getChildren()) {
            if (type.isInstance(control)) {
                found.add(type.cast(control));
            }
            if (control instanceof Composite) {
                collect((Composite) control, type, found);
            }
        }
    }

    /** The visible, editable and enabled Texts of a dialog's current page, in creation order. */
    public static List<Text> texts(final Shell shell) {
        return syncCall(new Callable<List<Text>>() {
            public List<Text> call() {
                List<Text> texts = new ArrayList<Text>();
                for (Text text : find(shell, Text.class)) {
                    if (text.isVisible() && text.getEditable() && text.isEnabled()) {
                        texts.add(text);
                    }
                }
                return texts;
            }
        });
    }

    /** File > New through the project wizard: the name, address 192.168.0.10/255.255.255.0, Finish. */
    public static void newProject(final String name) throws InterruptedException {
        async(new Runnable() {
            public void run() {
                _app.handleNew();
            }
        });
        final Shell wizard = waitForShell("New Project");
        setText(texts(wizard).get(0), name);
        press(wizard, "Next >");
        List<Text> network = texts(wizard);
        setText(network.get(0), "192.168.0.10");
        setText(network.get(1), "255.255.255.0");
        while (!syncCall(new Callable<Boolean>() {
            public Boolean call() {
                return button(wizard, "Finish").isEnabled();
            }
        })) {
            press(wizard, "Next >");
        }
        press(wizard, "Finish");
        waitClosed(wizard);
    }

    private static void setText(final Text text, final String value) {
        sync(new Runnable() {
            public void run() {
                text.setText(value);
            }
        });
    }

    /** Presses the button of the shell whose text is the given one, as a click does. */
    public static void press(final Shell shell, final String text) {
        final Button button = button(shell, text);
        async(new Runnable() {
            public void run() {
                if (button.isEnabled()) {
                    if ((button.getStyle() & (SWT.CHECK | SWT.RADIO)) != 0) {
                        button.setSelection(!button.getSelection());
                    }
                    button.notifyListeners(SWT.Selection, new Event());
                }
            }
        });
        idle();
    }

    public static Button button(Shell shell, final String text) {
        for (Button button : find(shell, Button.class)) {
            String label = syncCall(new Callable<String>() {
                public String call() {
                    return button.getText().replace("&", "");
                }
            });
            if (label.equals(text)) {
                return button;
            }
        }
        throw new AssertionError("no button '" + text + "' in '" + title(shell) + "'");
    }

    /**
     * Answers the next native message box (which SWT widgets cannot reach) with a key:
     * SWT.CR for its default button, SWT.ESC to cancel it. Posted from Display.timerExec
     * once the box is up; returns at once.
     */
    public static void answerMessageBox(final char key) {
        sync(new Runnable() {
            public void run() {
                _display.timerExec(1500, new Runnable() {
                    public void run() {
                        key(0, key);
                    }
                });
            }
        });
    }

    /**
     * Answers the next native message box with its affirmative button (Yes, OK, Retry), added
     * last by SWT on GTK; keys reach only the focused first one (No, Cancel). Looks for the box
     * every 200 ms from Display.timerExec, up to 60 s, so it may open late (one box a call:
     * two calls answer two boxes in turn); returns at once.
     */
    public static void acceptMessageBox() {
        pressMessageBoxButton(true);
    }

    /** Answers the next native message box with its first button (No, Cancel), as acceptMessageBox does. */
    public static void cancelMessageBox() {
        pressMessageBoxButton(false);
    }

    private static void pressMessageBoxButton(final boolean last) {
        final long end = System.currentTimeMillis() + 3 * TIMEOUT;
        sync(new Runnable() {
            private Object _pressed; // the box this call pressed: pressed again while it stays up
            private long _pressedAt;

            public void run() {
                try {
                    Method modal = Display.class.getDeclaredMethod("getModalDialog");
                    modal.setAccessible(true);
                    Object box = modal.invoke(_display);
                    long now = System.currentTimeMillis();
                    boolean again = box == _pressed && now > _pressedAt + 1000; // GTK dropped the press
                    List<Long> buttons = new ArrayList<Long>();
                    if (box instanceof MessageBox && (box != _accepted || again)) {
                        Field handle = MessageBox.class.getDeclaredField("handle");
                        handle.setAccessible(true);
                        buttons(handle.getLong(box), buttons); // none while GTK is still building the box
                    }
                    if (!buttons.isEmpty()) {
                        _accepted = _pressed = box;
                        _pressedAt = now;
                        GTK.gtk_widget_activate(buttons.get(last ? buttons.size() - 1 : 0));
                    }
                    if ((_pressed == null || box == _pressed) && now < end) {
                        _display.timerExec(200, this);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    private static Object _accepted;

    /** The message of the box acceptMessageBox answered last (null if none). */
    public static String acceptedMessage() {
        return (_accepted == null) ? null : ((MessageBox) _accepted).getMessage();
    }

    private static void buttons(long widget, List<Long> buttons) {
        if (GTK.GTK_IS_BUTTON(widget)) {
            buttons.add(widget);
        } else if (GTK.GTK_IS_CONTAINER(widget)) {
            long list = GTK3.gtk_container_get_children(widget);
            for (long item = list; item != 0; item = OS.g_list_next(item)) {
                buttons(OS.g_list_data(item), buttons);
            }
            OS.g_list_free(list);
        }
    }

    /**
     * Answers the next native file dialog with a path, typed into its location field
     * by keys posted from Display.timerExec once the dialog is up; returns at once.
     */
    public static void answerFileDialog(final String path) {
        sync(new Runnable() {
            public void run() {
                _display.timerExec(1500, new Runnable() {
                    public void run() {
                        key(SWT.CTRL, 'l');
                        key(SWT.CTRL, 'a');
                        for (char c : path.toCharArray()) {
                            key(0, c);
                        }
                        key(0, SWT.CR);
                    }
                });
            }
        });
    }

    private static void key(int modifier, char c) {
        Event event = new Event();
        if (modifier != 0) {
            event.type = SWT.KeyDown;
            event.keyCode = modifier;
            _display.post(event);
        }
        event = new Event();
        event.type = SWT.KeyDown;
        if (c < ' ') {
            event.keyCode = c; // Return, Escape: keys, not characters
        } else {
            event.character = c;
        }
        _display.post(event);
        event.type = SWT.KeyUp;
        _display.post(event);
        if (modifier != 0) {
            event = new Event();
            event.type = SWT.KeyUp;
            event.keyCode = modifier;
            _display.post(event);
        }
    }
}
