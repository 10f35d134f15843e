/*
 * Robolectric tests for the small Runnable tasks. Checksum reports reach the log only after the
 * main looper runs, and scheduled runnables run with their exceptions logged instead of thrown. A
 * worker drains its queue in order, and a node task names the node's component after its view
 * class.
 */
package com.apptimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    @Test
    public void checksumMismatchIsWarnedOnTheMainLooper() {
        // Equal checksums must log nothing, so only the "config" task should produce a warning.
        new ChecksumTask(null, "same", 1, 1).run();
        new ChecksumTask(null, "config", 1, 2).run();
        String tag = ChecksumReport.class.getSimpleName();
        // The log is still empty before the main looper idles, which shows that ChecksumTask posts
        // its report instead of running it inline.
        assertTrue(ShadowLog.getLogsForTag(tag).isEmpty());

        // Idling runs the queued reports; exactly one warning is expected, naming the mismatched
        // task.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.contains("config"));
    }

    @Test
    public void scheduledRunnableRunsAndItsFailureIsLogged() {
        final List<String> ran = new ArrayList<String>();
        new RunnableTask(new ScheduledTask(new Scheduler(), new Runnable() {
            public void run() {
                ran.add("scheduled");
            }
        })).run();
        // This runnable throws, and the test only continues because the failure is caught and
        // logged under the Scheduler tag.
        new RunnableTask(new ScheduledTask(new Scheduler(), new Runnable() {
            public void run() {
                throw new IllegalStateException("failed");
            }
        })).run();
        assertEquals("[scheduled]", ran.toString());
        // The logged throwable is the one thrown, so its message comes through unchanged.
        assertEquals("failed", ShadowLog.getLogsForTag(Scheduler.class.getSimpleName()).get(0).throwable.getMessage());
    }

    @Test
    public void workerQueueRunsInOrder() {
        final List<Integer> ran = new ArrayList<Integer>();
        Worker worker = new Worker();
        for (int i = 0; i < 3; i++) {
            final int index = i;
            worker.queue.add(new Runnable() {
                public void run() {
                    ran.add(index);
                }
            });
        }
        // One run drains all three queued runnables in insertion order and leaves the queue empty.
        new WorkerTask(worker).run();
        assertEquals("[0, 1, 2]", ran.toString());
        assertTrue(worker.queue.isEmpty());
    }

    @Test
    public void nodeTakesItsViewsClassName() {
        Node node = new Node(new TextView(RuntimeEnvironment.getApplication()));
        // A TextView yields its fully qualified class name as the component name.
        new NodeTask(new NodeUpdater(), node).run();
        assertEquals(TextView.class.getName(), node.component.name);
    }
}
