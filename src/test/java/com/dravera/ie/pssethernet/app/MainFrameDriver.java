package com.dravera.ie.pssethernet.app;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.Converter;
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
 * handlers run on the UI thread, the dialogs they open are found and answered from the test
 * thread once they are up. Every wait ends within a bounded time, with an AssertionError.
 */
public final class MainFrameDriver {

    /**
     * Bound of every wait, in ms.
     */
    public static final long TIMEOUT = 20000;

    /**
     * 6 minutes, after which the watchdog halts the JVM.
     */
    private static final long JVM_TIMEOUT = 360000;

    private static MainFrame _app;
    private static Display _display;

    /** What the test thread runs on the UI thread: a timer takes it, in any event loop, a native dialog's too. */
    private static final Queue<Runnable> _mailbox = new ConcurrentLinkedQueue<Runnable>();

    private MainFrameDriver() {
    }

    /** Starts the program (once a JVM) and waits for its main window. */
    public static synchronized MainFrame start(final String... args) throws Exception {
        // Only the first call starts the program; later calls return the same instance and ignore
        // their arguments.
        if (_app == null) {
            // the test classes share a working directory: preferences an earlier test JVM left are not this one's
            File preferences = new File("Pilz_" + System.getProperty("user.name") + ".xml");
            // A missing file gives 0, so only a file written by this JVM is kept for the test
            // classes that follow in it.
            if (preferences.lastModified() < ManagementFactory.getRuntimeMXBean().getStartTime()) {
                preferences.delete();
            }
            // a test stuck past every bounded wait ends its JVM, saying where it is (surefire's fork timeout leaves it running)
            final Thread test = Thread.currentThread();
            // Interrupting it ends it without halting; as a daemon it never keeps a finished JVM
            // alive.
            Thread watchdog = new Thread(() -> {
                try {
                    Thread.sleep(JVM_TIMEOUT);
                    Throwable where = new Throwable("the test JVM did not end within " + JVM_TIMEOUT + " ms: stopped");
                    where.setStackTrace(test.getStackTrace());
                    where.printStackTrace();
                    Thread.sleep(2000); // surefire passes the trace on
                } catch (InterruptedException e) {
                    return;
                }
                // halt skips shutdown hooks, so a hung UI thread cannot hold the JVM; exit status
                // 1.
                Runtime.getRuntime().halt(1);
            }, "watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
            // A daemon, so the JVM can end while the event loop still runs.
            Thread ui = new Thread(() -> MainFrame.main(args), "main-frame");
            ui.setDaemon(true);
            ui.start();
            Runnable mailman = new Runnable() {
                public void run() {
                    // Re-armed before the mailbox is emptied, so the timer keeps firing every 20
                    // ms whatever a runnable does.
                    _display.timerExec(20, this);
                    for (Runnable runnable; (runnable = _mailbox.poll()) != null; ) {
                        runnable.run();
                    }
                }
            };
            // findDisplay gives null until the UI thread has made its Display, so asyncExec throws
            // NullPointerException; retried every 100 ms up to TIMEOUT.
            for (long end = System.currentTimeMillis() + TIMEOUT; ; Thread.sleep(100)) {
                try {
                    (_display = Display.findDisplay(ui)).asyncExec(mailman);
                    break;
                } catch (RuntimeException notYetMade) {
                    if (System.currentTimeMillis() > end) {
                        throw new IllegalStateException("MainFrame did not open");
                    }
                }
            }
            waitUntil(() -> {
                for (Shell shell : _display.getShells()) {
                    // The main window is taken to be the visible shell with a menu bar.
                    if (shell.isVisible() && shell.getMenuBar() != null) {
                        return true;
                    }
                }
                return false;
            });
            _app = (MainFrame) MainFrame.getInstance();
        }
        return _app;
    }

    private static void await(CountDownLatch done) {
        try {
            if (!done.await(TIMEOUT, TimeUnit.MILLISECONDS)) {
                throw timedOut("the UI thread did not answer within " + TIMEOUT + " ms");
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** A wait that ended without its result, with where the UI thread is as its cause. */
    private static AssertionError timedOut(String message) {
        // The UI thread's stack as the cause shows what kept it from answering.
        Throwable where = new Throwable("where the UI thread is");
        where.setStackTrace(_display.getThread().getStackTrace());
        return new AssertionError(message, where);
    }

    /** Runs on the UI thread and waits for the result. */
    public static <T> T syncCall(final Callable<T> callable) {
        // On the UI thread the call runs directly: queuing it and waiting would block the thread
        // that has to take it.
        if (Thread.currentThread() == _display.getThread()) {
            try {
                return callable.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        final AtomicReference<T> result = new AtomicReference<T>();
        final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
        final CountDownLatch done = new CountDownLatch(1);
        // Goes through the mailbox, not asyncExec, so it is taken even inside a native dialog's
        // event loop. Every Throwable is caught so the latch is always counted down, rather than
        // the test waiting out TIMEOUT.
        _mailbox.add(() -> {
            try {
                result.set(callable.call());
            } catch (Throwable e) {
                failure.set(e);
            }
            done.countDown();
        });
        await(done);
        // Errors, assertion failures among them, are rethrown as they are so they show as test
        // failures.
        if (failure.get() instanceof Error) {
            throw (Error) failure.get();
        } else if (failure.get() != null) {
            throw new RuntimeException(failure.get());
        }
        return result.get();
    }

    public static void sync(final Runnable runnable) {
        syncCall(() -> {
            runnable.run();
            return null;
        });
    }

    /** Starts a handler on the UI thread without waiting: it may open modal dialogs. */
    public static void async(Runnable runnable) {
        _display.asyncExec(runnable);
    }

    /**
     * Waits until the UI thread has taken everything queued so far, and what that queued in turn:
     * a handler that opens a modal dialog is taken once its dialog is up.
     */
    public static void idle() {
        try {
            // The second round catches what the runnables taken in the first round queued;
            // anything queued deeper is not waited for.
            for (int round = 0; round < 2; round++) {
                final CountDownLatch done = new CountDownLatch(1);
                async(done::countDown);
                // under a native dialog SWT may leave a runnable queued from another thread: one queued on the UI thread brings it on
                waitUntil(() -> {
                    _display.asyncExec(() -> { });
                    return done.getCount() == 0;
                });
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** A step of the test thread, such as answering a dialog. */
    public interface Step {
        void run() throws Exception;
    }

    /** Runs a handler on the UI thread, takes the steps that answer its dialogs, and waits until it has returned, not throwing. */
    public static void run(final Runnable handler, Step... steps) throws Exception {
        // Stays null until the handler ends; "done" marks a normal return, so the null check can
        // tell the two apart.
        final AtomicReference<Object> result = new AtomicReference<Object>();
        async(() -> {
            try {
                handler.run();
                result.set("done");
            } catch (RuntimeException | Error e) {
                result.set(e);
            }
        });
        // Steps run on the test thread while the handler is blocked in its dialogs; a step for
        // each dialog it opens, or the wait below times out.
        for (Step step : steps) {
            step.run();
        }
        waitUntil(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError("the handler threw", (Throwable) result.get());
        }
        idle();
    }

    /** Waits for a visible shell, other than the main window, whose title contains the text. */
    public static Shell waitForShell(final String title) throws InterruptedException {
        final AtomicReference<Shell> found = new AtomicReference<Shell>();
        waitUntil(() -> {
            // Looks at top-level shells and their direct children only; the last match wins.
            for (Shell shell : allShells()) {
                if (shell.isVisible() && shell != _app.getShell() && shell.getText().contains(title)) {
                    found.set(shell);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** Waits until the condition, checked on the UI thread, holds: the driver's one wait. */
    public static void waitUntil(Callable<Boolean> condition) throws InterruptedException {
        waitUntil(condition, TIMEOUT);
    }

    public static void waitUntil(Callable<Boolean> condition, long timeout) throws InterruptedException {
        // The condition runs on the UI thread every 100 ms and is checked at least once, even with
        // a zero timeout; an exception it throws ends the wait at once.
        for (long end = System.currentTimeMillis() + timeout; !syncCall(condition); Thread.sleep(100)) {
            if (System.currentTimeMillis() > end) {
                throw timedOut("timed out");
            }
        }
    }

    /** Waits until the shell is closed. */
    public static void waitClosed(final Shell shell) throws InterruptedException {
        // isDisposed is tested first because asking a disposed shell whether it is visible throws.
        waitUntil(() -> shell.isDisposed() || !shell.isVisible());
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
        // Widgets may only be touched on the UI thread.
        return syncCall(() -> {
            List<T> found = new ArrayList<T>();
            collect(parent, type, found);
            return found;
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
        return syncCall(() -> {
            List<Text> texts = find(shell, Text.class);
            // Texts of hidden wizard pages stay in the widget tree; this keeps the current page's.
            texts.removeIf(text -> !text.isVisible() || !text.getEditable() || !text.isEnabled());
            return texts;
        });
    }

    /** File > New through the project wizard: the name, address 192.168.0.10/255.255.255.0, Finish. */
    public static void newProject(final String name) throws InterruptedException {
        newProject(name, "192.168.0.10", "18080");
    }

    /** File > New through the project wizard: the name, the card's address (subnet 255.255.255.0) and port, Finish. */
    public static void newProject(final String name, String address, String port) throws InterruptedException {
        async(() -> _app.handleNew());
        final Shell wizard = waitForShell("New Project");
        setText(texts(wizard).get(0), name);
        press(wizard, "Next >");
        List<Text> network = texts(wizard);
        setText(network.get(0), address);
        setText(network.get(1), "255.255.255.0");
        // Pages between the network page and the last are passed unchanged.
        while (!syncCall(() -> button(wizard, "Finish").isEnabled())) {
            press(wizard, "Next >");
        }
        setText(texts(wizard).get(0), port); // the last page: the card's PSS Ethernet port
        press(wizard, "Finish");
        waitClosed(wizard);
    }

    private static void setText(final Text text, final String value) {
        sync(() -> text.setText(value));
    }

    /** Presses the button of the shell whose text is the given one, as a click does. */
    public static void press(final Shell shell, final String text) {
        final Button button = button(shell, text);
        async(() -> {
            if (button.isEnabled()) {
                // A check or radio button toggles before the Selection event, as a click would
                // change it first.
                if ((button.getStyle() & (SWT.CHECK | SWT.RADIO)) != 0) {
                    button.setSelection(!button.getSelection());
                }
                button.notifyListeners(SWT.Selection, new Event());
            }
        });
        idle();
    }

    public static Button button(Shell shell, final String text) {
        return syncCall(() -> {
            for (Button button : find(shell, Button.class)) {
                // Mnemonic markers are removed and the match is exact; the first match in creation
                // order wins.
                if (button.getText().replace("&", "").equals(text)) {
                    return button;
                }
            }
            throw new AssertionError("no button '" + text + "' in '" + shell.getText() + "'");
        });
    }

    /** The SWT dialog that is up modally (a MessageBox), on the UI thread; null if none. */
    private static Object modalDialog() throws ReflectiveOperationException {
        // A non-public Display method, reached by reflection; call it on the UI thread.
        Method modal = Display.class.getDeclaredMethod("getModalDialog");
        modal.setAccessible(true);
        return modal.invoke(_display);
    }

    /** The GTK window of the given type that is on the screen, on the UI thread; 0 if none. */
    private static long window(String type) {
        long found = 0;
        // The list is freed below, but the windows in it are not released.
        long list = GTK.gtk_window_list_toplevels();
        for (long item = list; item != 0; item = OS.g_list_next(item)) {
            long window = OS.g_list_data(item);
            // Mapped means on the screen; if several match, the last one in the list is returned.
            if (GTK.gtk_widget_get_mapped(window) && type.equals(Converter.cCharPtrToJavaString(OS.G_OBJECT_TYPE_NAME(window), false))) {
                found = window;
            }
        }
        OS.g_list_free(list);
        return found;
    }

    /**
     * Waits until a native dialog is up (what the first call returns, null until then), then presses
     * its button (once more while it stays up: GTK may drop a press) until it closes; returns the dialog.
     */
    private static Object answer(final Callable<Object> up, final Callable<Long> button) throws InterruptedException {
        final AtomicReference<Object> dialog = new AtomicReference<Object>();
        // Up to three times TIMEOUT (60 s), since the handler may work a while before its dialog
        // opens.
        waitUntil(() -> {
            dialog.set(up.call());
            return dialog.get() != null;
        }, 3 * TIMEOUT);
        for (long end = System.currentTimeMillis() + TIMEOUT; ; ) {
            // Presses only while the same dialog is still up, so a repeated press never lands on a
            // dialog that follows it; the button is looked up and activated on the UI thread, as
            // GTK needs.
            syncCall(() -> dialog.get().equals(up.call()) && GTK.gtk_widget_activate(button.call()));
            try {
                waitUntil(() -> !dialog.get().equals(up.call()), 1000);
                return dialog.get();
            } catch (AssertionError stillUp) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("the dialog stayed open");
                }
            }
        }
    }

    /** The GTK window of the type that is on the screen, as up() of answer() returns it. */
    private static Object up(String type) {
        long window = window(type);
        // Null rather than 0, because answer() takes null as not up; the boxed Long compares by
        // value in equals.
        return window == 0 ? null : window;
    }

    /** Answers the next native message box with its affirmative button (Yes, OK, Retry), added last by SWT on GTK; returns its message. */
    public static String acceptMessageBox() throws InterruptedException {
        return messageBox(true);
    }

    /** Answers the next native message box with its first button (No, Cancel); returns its message. */
    public static String cancelMessageBox() throws InterruptedException {
        return messageBox(false);
    }

    private static String messageBox(final boolean last) throws InterruptedException {
        return ((MessageBox) answer(() -> window("GtkMessageDialog") != 0 && modalDialog() instanceof MessageBox ? modalDialog() : null, () -> {
            List<Long> buttons = new ArrayList<Long>();
            buttons(window("GtkMessageDialog"), buttons);
            // First and last are taken in widget-tree order.
            return buttons.get(last ? buttons.size() - 1 : 0);
        })).getMessage();
    }

    private static void buttons(long widget, List<Long> buttons) {
        // A GTK button is itself a container, so it is tested first; otherwise its label would be
        // searched and the button missed.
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

    /** Answers the next native file dialog with a path: a file that is there is chosen (Open), else its folder and name are set (Save). */
    public static void answerFileDialog(final String path) throws InterruptedException {
        // Absolute, so getParentFile is not null for a bare name.
        final File file = new File(path).getAbsoluteFile();
        answer(() -> up("GtkFileChooserDialog"), () -> {
            long chooser = window("GtkFileChooserDialog");
            if (file.exists()) {
                GTK3.gtk_file_chooser_set_uri(chooser, uri(file));
            } else {
                GTK3.gtk_file_chooser_set_current_folder_uri(chooser, uri(file.getParentFile()));
                GTK.gtk_file_chooser_set_current_name(chooser, Converter.javaStringToCString(file.getName()));
            }
            return GTK.gtk_window_get_default_widget(chooser); // Open or Save
        });
    }

    private static byte[] uri(File file) {
        return Converter.javaStringToCString(file.toPath().toUri().toString());
    }

    /** Answers the next GTK print dialog with Print, once it has chosen the default printer. */
    public static void answerPrintDialog() throws InterruptedException {
        answer(() -> up("GtkPrintUnixDialog"), () -> GTK.gtk_window_get_default_widget(window("GtkPrintUnixDialog")));
    }
}
