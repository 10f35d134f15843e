/*
 * Checks how runTestByName, runTestWithNames and runTest pick and call a variant method by name on
 * an ApptimizeTest subclass. Results arrive through ResultsUpdateTask as a VariantAlgorithm naming
 * the method. Without a result, or when the named method cannot be used, baseline runs instead. A
 * listener records which experiment names are reported as run.
 */
package com.apptimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RunTestTest {
    public static class Checkout extends ApptimizeTest {
        final List<String> ran = new ArrayList<String>();
        /**
         * A single exception instance lets the test compare identity with assertSame.
         */
        final IllegalStateException failure = new IllegalStateException("variant failed");

        public void baseline() {
            ran.add("baseline");
        }

        public void greenButton() {
            ran.add("greenButton");
        }

        /**
         * This method declares a checked exception; the test shows it is not called and baseline
         * runs in its place.
         */
        public void checked() throws Exception {
            ran.add("checked");
        }

        public void failing() {
            throw failure;
        }
    }

    private ApptimizeFacade facade;
    /**
     * Appended to by the listener, so its string shows both which experiments were reported and
     * how many times.
     */
    private final List<String> experimentsRun = new ArrayList<String>();

    @Before
    public void setUp() {
        facade = Apptimize.setup(RuntimeEnvironment.getApplication(), "app-key", new Properties());
        facade.setExperimentRunListener(new Apptimize.OnExperimentRunListener() {
            public void onExperimentRun(String name) {
                experimentsRun.add(name);
            }
        });
    }

    /**
     * Builds a one-entry result map from the test name to a VariantAlgorithm for the given method,
     * applies it, and idles the main looper before the caller runs the test.
     */
    private void deliver(String testName, String methodName) {
        Map<String, Algorithm> algorithms = new HashMap<String, Algorithm>();
        algorithms.put(testName, new VariantAlgorithm(testName, methodName, false, null, null));
        new ResultsUpdateTask(facade.getEngine().results, new ResultsV3(algorithms)).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deliveredVariantRunsAndIsReportedOnce() {
        Checkout test = new Checkout();
        // With no results yet, the call returns null and runs baseline.
        assertNull(facade.runTestByName("checkout", test));
        assertEquals("[baseline]", test.ran.toString());

        deliver("checkout", "greenButton");
        assertNull(facade.runTestByName("checkout", test));
        assertNull(facade.runTestByName("checkout", test));
        // Both runs after delivery call greenButton, yet the listener reports "checkout" only
        // once.
        assertEquals("[baseline, greenButton, greenButton]", test.ran.toString());
        assertEquals("[checkout]", experimentsRun.toString());
    }

    @Test
    public void missingOrCheckedVariantFallsBackToBaseline() {
        Checkout test = new Checkout();
        // A result naming a method that does not exist falls back to baseline.
        deliver("checkout", "noSuchMethod");
        assertNull(facade.runTestByName("checkout", test));
        // The test object comes first here; naming the method that throws a checked exception also
        // falls back to baseline.
        assertNull(facade.runTestWithNames(test, "checkout", "checked"));
        assertEquals("[baseline, baseline]", test.ran.toString());
        // Neither fallback counts as a run experiment.
        assertEquals("[]", experimentsRun.toString());
    }

    @Test
    public void runtimeExceptionOfVariantIsReturned() {
        Checkout test = new Checkout();
        // A RuntimeException thrown by the variant is returned as the same instance rather than
        // thrown, and baseline does not run afterwards.
        assertSame(test.failure, ApptimizeFacade.runTest(test,
                new VariantAlgorithm("checkout", "failing", false, null, null), "checkout", null));
        assertEquals("[]", test.ran.toString());
    }
}
