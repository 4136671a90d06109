/*
 * Runs RTSWorker as a real thread to check two things. First, release ends a worker that is
 * blocked waiting for commands. Second, an END command queued directly behind a CLEAR still
 * reaches onDoodle. Commands can be queued with receive before start, which lets the second test
 * fix the order in which the worker meets them.
 */
package com.galmenix.android.sdk.module.rts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmenix.android.sdk.module.rts.command.Command;
import com.galmenix.android.sdk.module.rts.doodle.Transaction;
import com.galmenix.android.sdk.module.rts.widget.action.ImageAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The whiteboard's command worker ends its thread when released and keeps the strokes sent after a Clear. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RTSWorkerTest {

    @Test
    public void releaseWithNoCommandQueuedEndsTheThread() throws Exception {
        // A null listener is enough because no command is ever queued.
        RTSWorker worker = new RTSWorker(null);
        worker.start();
        Thread.sleep(100); // the worker waits for a command
        worker.release();
        // join waits at most 2 seconds, so a worker that ignores release fails the assertion
        // instead of hanging the test.
        worker.join(2000);
        assertFalse(worker.isAlive());
    }

    @Test
    public void strokeQueuedRightAfterAClearIsDrawn() throws Exception {
        CountDownLatch drawn = new CountDownLatch(1);
        RTSWorker worker = new RTSWorker(new RTSWorker.OnWorkListener() {
            @Override public void clear() {}
            @Override public void open(List<String> images) {}
            @Override public void onDoodle(Transaction transaction) { drawn.countDown(); }
            @Override public void onImageAction(ImageAction imgAction) {}
        });
        Command clear = new Command();
        clear.command = Command.CommandStr.CLEAR;
        Command end = new Command();
        end.command = Command.CommandStr.END;
        // Both commands are queued before start, so the worker finds CLEAR and END back to back.
        worker.receive(clear);
        worker.receive(end);
        worker.start();
        try {
            // The latch trips only when onDoodle runs. Two seconds bounds the wait if the END is
            // dropped.
            assertTrue(drawn.await(2, TimeUnit.SECONDS));
        } finally {
            // Releasing in finally stops the thread even when the assertion fails.
            worker.release();
        }
    }
}
