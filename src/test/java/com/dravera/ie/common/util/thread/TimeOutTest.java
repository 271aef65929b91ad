package com.dravera.ie.common.util.thread;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** A task run under a time out: the caller waits until the task says it is complete. */
public class TimeOutTest {

    @Test(timeout = 20000)
    public void aTaskThatCompletesBeforeTheCallerWaitsIsNotTimedOut() throws Exception {
        final CountDownLatch complete = new CountDownLatch(1);
        APilzTimeOutTask task = new APilzTimeOutTask("quick") {
            protected void execute() {
                taskComplete();
                complete.countDown();
            }

            public void createAndRunThread() {
                super.createAndRunThread();
                try {
                    complete.await(1, TimeUnit.SECONDS); // the task is done before its caller starts to wait
                } catch (InterruptedException e) {
                }
            }
        };
        long start = System.currentTimeMillis();
        new TimeOut(task, 5000).executeTask();
        long waited = System.currentTimeMillis() - start;
        assertTrue("waited " + waited + " ms", waited < 4000);
    }
}
