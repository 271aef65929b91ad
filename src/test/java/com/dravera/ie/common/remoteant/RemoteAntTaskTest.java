/*
 * Checks that RemoteAntTask runs a build file through an AntCall server exported in an RMI
 * registry on loopback, and that the build's output reaches a local log file. The test starts a
 * registry on a free port and binds the server as "AntCall". It runs the task twice, first with a
 * target the build file has and then with one it lacks. It then calls the server through its
 * IAntCall stub to see which property values it takes. The finally block unexports server and
 * registry, so neither stays exported after a failing assertion.
 */
package com.dravera.ie.common.remoteant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

import org.apache.tools.ant.BuildException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Ant task runs a build file on the remote Ant server, here over RMI on loopback. */
public class RemoteAntTaskTest {

    @Rule
    public TemporaryFolder _folder = new TemporaryFolder();

    @Test
    public void remoteBuildRunsOnTheServerAndFailsTheCallerOnError() throws Exception {
        int port;
        // Port 0 lets the system pick a free port, and the socket closes at once so the registry
        // can bind that number.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Registry registry = LocateRegistry.createRegistry(port);
        AntCall server = new AntCall();
        // The name must match the "/AntCall" path of the lookup below; rebind replaces any earlier
        // binding of it.
        registry.rebind("AntCall", server);
        try {
            File build = _folder.newFile("build.xml");
            // The echo reads ${buildNumber} and ${workingDir}, so the log line only matches if the
            // setters reach the remote build as properties: 42 and /work/line1 give "build 42 in
            // /work/line1".
            Files.write(build.toPath(), ("<project name=\"remote\" default=\"hello\"><target name=\"hello\">"
                    + "<echo message=\"build ${buildNumber} in ${workingDir}\"/></target></project>").getBytes("ASCII"));
            File log = new File(_folder.getRoot(), "build.log");
            RemoteAntTask task = new RemoteAntTask();
            // The machine is host and port together, the port being the registry's.
            task.setMachine("127.0.0.1:" + port);
            task.setBuildFile(build.getPath());
            task.setDefaultTarget("hello");
            task.setBuildNumber("42");
            task.setWorkingDir("/work/line1");
            task.setLogFile(log.getPath());
            task.execute();
            String text = new String(Files.readAllBytes(log.toPath()), "ASCII");
            assertTrue(text, text.contains("build 42 in /work/line1"));

            // The same task object is run again, now with a target that the build file lacks, and
            // the test expects a BuildException.
            task.setDefaultTarget("missing");
            try {
                task.execute();
                fail("a target the build file lacks fails the calling build");
            } catch (BuildException expected) {
            }

            IAntCall call = (IAntCall) Naming.lookup("rmi://127.0.0.1:" + port + "/AntCall");
            Hashtable properties = new Hashtable();
            properties.put("buildNumber", "43");
            call.setProperties(properties);
            // The same table now also holds a StringBuffer; the test expects this call to fail
            // with a RemoteException, although the strings-only call just before it succeeded.
            properties.put("workingDir", new StringBuffer("/work/line1"));
            try {
                call.setProperties(properties);
                fail("the server reads strings and maps of strings only");
            } catch (RemoteException expected) {
            }
            // The refused call leaves the value from the accepted call, 43, in place.
            assertEquals("43", call.getProperties().get("buildNumber"));
        } finally {
            UnicastRemoteObject.unexportObject(server, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
