/*
 * Follows the Controller in Apptimize.state through one foreground period. Starting an activity
 * sets state to -1 and begins a new session. After five seconds of simulated time, pausing and
 * stopping sets state to 1, records one session TextEvent and resets the timer. After shutdown,
 * further activity lifecycles change neither the state nor the event list.
 */
package com.apptimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    @Test
    public void foregroundTimeEndsInASessionEventUntilShutdown() {
        ApptimizeFacade facade = Apptimize.setup(RuntimeEnvironment.getApplication(), "app-key", new Properties());
        Controller controller = Apptimize.state;
        String firstSession = facade.getSession().get();

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // -1 marks the foreground state; the session id must also have changed from the one set up
        // before.
        assertEquals(-1, controller.state);
        assertNotEquals(firstSession, facade.getSession().get());
        // idleFor advances Robolectric's clock by five seconds without a real wait, so the timer
        // measures at least 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.pause().stop();

        assertEquals(1, controller.state);
        assertEquals(1, controller.events.size());
        TextEvent session = (TextEvent) controller.events.get(0);
        // The event text is the id of the session begun when the activity started, not the first
        // one.
        assertEquals(facade.getSession().get(), session.text);
        assertTrue(session.duration >= 5000);
        // The timer reads 0 once the foreground period has been recorded.
        assertEquals(0, controller.timer.elapsed());

        facade.shutdown();
        // This second activity runs after shutdown and must leave the state at 1 and the event
        // count at 1.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        assertEquals(1, controller.state);
        assertEquals(1, controller.events.size());
    }
}
