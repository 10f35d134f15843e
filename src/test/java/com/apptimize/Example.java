/*
 * A walk-through that prints results and asserts nothing. It sets up the SDK and delivers
 * hand-built results, so that "banner" selects bigBanner and "greeting" resolves to "Hello". It
 * then runs the test, reads the variable, tracks an event, and drives an activity into the
 * foreground and back out to print the resulting session event. Passing -Ddashboard sends reports
 * to that URL.
 */
package com.apptimize;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// An app's part, run by hand: mvn -B test -Dtest=Example [-Ddashboard=http://127.0.0.1:PORT/]
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * runTestByName calls the method named by the delivered result; baseline is the fallback when
     * no result applies.
     */
    public static class Banner extends ApptimizeTest {
        public void baseline() {
            System.out.println("banner: baseline");
        }

        public void bigBanner() {
            System.out.println("banner: bigBanner variant");
        }
    }

    @Test
    public void run() throws InterruptedException {
        Properties properties = new Properties();
        String dashboard = System.getProperty("dashboard");
        if (dashboard != null) {
            // Without this property, setup creates no dispatcher (see SetupTest), so nothing is
            // posted.
            properties.setProperty("", dashboard);
        }
        ApptimizeFacade facade = Apptimize.setup(RuntimeEnvironment.getApplication(), "example-key", properties);

        Map<String, Algorithm> algorithms = new HashMap<String, Algorithm>();
        algorithms.put("banner", new VariantAlgorithm("banner", "bigBanner", false, null, null));
        algorithms.put("greeting", new StringAlgorithm("string", "Hello"));
        // The update runs on the test thread, and idling the main looper then runs whatever the
        // update queued there; the tests do the same before reading results.
        new ResultsUpdateTask(facade.getEngine().results, new ResultsV3(algorithms)).run();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("runTestByName returned " + facade.runTestByName("banner", new Banner()));
        // The variable's own default is "Hi", so printing "Hello" shows that the delivered string
        // result was used.
        System.out.println("greeting = " + facade.getVariableValue(new ApptimizeVar<String>("greeting", "string", "Hi", null)));
        facade.trackEvent("example");
        System.out.println("history = " + facade.getHistory());

        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        // After pause and stop, the first recorded event is the session TextEvent, as
        // LifecycleTest asserts.
        TextEvent session = (TextEvent) Apptimize.state.events.get(0);
        System.out.println("session event: " + session.text + ", " + session.duration + " ms");
        if (dashboard != null) {
            // the dispatcher posts on threads of its own
            Thread.sleep(1000);
        }
    }
}
