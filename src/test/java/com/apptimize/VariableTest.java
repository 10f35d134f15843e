/*
 * Checks getVariableValue against results delivered in setUp. A result with a matching name and
 * type gives its value. A missing result, a result marked as default, or a mismatch gives the
 * variable's default. A mismatch also appends VARIABLE_MISMATCH to the session's errors.
 * VariableGetter keeps the first declaration of a name until shutdown.
 */
package com.apptimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VariableTest {
    private ApptimizeFacade facade;

    @Before
    public void setUp() {
        facade = Apptimize.setup(RuntimeEnvironment.getApplication(), "app-key", new Properties());
        Map<String, Algorithm> algorithms = new HashMap<String, Algorithm>();
        algorithms.put("color", new StringAlgorithm("string", "green"));
        // The third argument true marks sizeDefault, so reading it yields the variable's default 1
        // rather than the result's 7.
        algorithms.put("size", new Algorithm("int", 7, false));
        algorithms.put("sizeDefault", new Algorithm("int", 7, true));
        new ResultsUpdateTask(facade.getEngine().results, new ResultsV3(algorithms)).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts errors before the read, then requires the default object itself to come back and
     * exactly one new VARIABLE_MISMATCH at the old end of the list.
     */
    private void assertMismatch(ApptimizeVar<?> variable) {
        int before = facade.getSession().errors.size();
        assertSame(variable.defaultValue, facade.getVariableValue(variable));
        assertEquals(before + 1, facade.getSession().errors.size());
        assertEquals(ErrorType.VARIABLE_MISMATCH, facade.getSession().errors.get(before));
    }

    @Test
    public void matchingResultGivesItsValue() {
        // A non-null fourth argument must equal the result: "green" matches here, while "blue" and
        // "7" are mismatches below.
        assertEquals("green", facade.getVariableValue(new ApptimizeVar<String>("color", "string", "red", "green")));
        assertEquals(Integer.valueOf(7), facade.getVariableValue(new ApptimizeVar<Integer>("size", "int", 1, null)));
        assertEquals(Integer.valueOf(1), facade.getVariableValue(new ApptimizeVar<Integer>("sizeDefault", "int", 1, null)));
        assertTrue(facade.getSession().errors.isEmpty());
    }

    @Test
    public void noResultOrMismatchGivesDefault() {
        // A name with no result gives the default without recording an error.
        assertEquals("red", facade.getVariableValue(new ApptimizeVar<String>("absent", "string", "red", null)));
        assertTrue(facade.getSession().errors.isEmpty());
        // An int result read as a string variable is a type mismatch.
        assertMismatch(new ApptimizeVar<String>("size", "string", "red", null));
        assertMismatch(new ApptimizeVar<String>("color", "string", "red", "blue"));
        // The string "7" does not equal the integer result 7, so this is a mismatch too.
        assertMismatch(new ApptimizeVar<Integer>("size", "int", 1, "7"));
    }

    @Test
    public void firstDeclarationIsKeptUntilShutdown() {
        ApptimizeVar<String> first = new ApptimizeVar<String>("declared", "string", "a", null);
        ApptimizeVar<String> second = new ApptimizeVar<String>("declared", "string", "b", null);
        assertSame(first, new VariableGetter(first).getVariable());
        // A second variable with the same name gets back the first declaration.
        assertSame(first, new VariableGetter(second).getVariable());

        facade.shutdown();
        // Clearing the log first means only the log lines from the call after shutdown are
        // checked.
        ShadowLog.clear();
        // After shutdown the earlier declaration is no longer held, so the new variable is
        // returned, and a line is logged under Apptimize.logTag.
        assertSame(second, new VariableGetter(second).getVariable());
        assertFalse(ShadowLog.getLogsForTag(Apptimize.logTag).isEmpty());
    }
}
