/*
 * Checks that ErrorLogger formats a printf-style message, prefixes it with the current session id,
 * and writes exactly one ERROR-level entry under the empty-string tag through LogWriter.
 */
package com.apptimize;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ErrorLoggerTest {
    @Test
    public void messageIsFormattedWithTheSessionId() {
        SessionState session = new SessionState();
        new ErrorLogger(session, new LogWriter()).logMessage("%d of %s", 3, "items");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        // With arguments 3 and "items", the expected text is "<session id>: 3 of items".
        assertEquals(session.get() + ": 3 of items", logs.get(0).msg);
    }
}
