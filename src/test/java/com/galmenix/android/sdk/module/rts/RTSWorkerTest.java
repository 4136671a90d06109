package com.galmenix.android.sdk.module.rts;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The whiteboard's command worker ends its thread when released. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RTSWorkerTest {

    @Test
    public void releaseWithNoCommandQueuedEndsTheThread() throws Exception {
        RTSWorker worker = new RTSWorker(null);
        worker.start();
        Thread.sleep(100); // the worker waits for a command
        worker.release();
        worker.join(2000);
        assertFalse(worker.isAlive());
    }
}
