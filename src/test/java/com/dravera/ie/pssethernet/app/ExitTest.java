package com.dravera.ie.pssethernet.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** File > Exit ends the process: the program runs in a child JVM started by main below. */
public class ExitTest {

    @Rule
    public TemporaryFolder _folder = new TemporaryFolder();

    /** Starts the program, exits it as File > Exit does; exit code 1 if the process is still alive after that. */
    public static void main(String[] args) throws Exception {
        MainFrame app = MainFrameDriver.start();
        // If handleExit reaches System.exit, the process ends with 0 before the sleep runs out.
        // Otherwise it ends with 1 after TIMEOUT.
        MainFrameDriver.async(() -> app.handleExit());
        Thread.sleep(MainFrameDriver.TIMEOUT);
        System.exit(1);
    }

    @Test
    public void exitEndsTheProcessWithCodeZero() throws Exception {
        File dir = _folder.getRoot();
        File out = new File(dir, "child.txt");
        // The child uses the same java, library path and class path. It runs in the temporary
        // folder, so files the program writes to its working directory stay there.
        Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.library.path=" + System.getProperty("java.library.path"),
                "-cp", System.getProperty("java.class.path"), ExitTest.class.getName())
                .directory(dir).redirectErrorStream(true).redirectOutput(out).start();
        // Capped at 60 s. On timeout the child is killed, and its output becomes the failure
        // message.
        if (!child.waitFor(60, TimeUnit.SECONDS)) {
            child.destroyForcibly();
            fail("the program did not end: " + new String(Files.readAllBytes(out.toPath())));
        }
        // The child's output serves as the message if the exit code is not 0.
        assertEquals(new String(Files.readAllBytes(out.toPath())), 0, child.exitValue());
    }
}
