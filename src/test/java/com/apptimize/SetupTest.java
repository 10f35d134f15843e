/*
 * Checks that Apptimize.setup shares one context, session and storage across the facade, manager,
 * state and engine, and rejects property keys it does not know. Also tests the static property
 * readers: the string readers trim their value, and the typed readers parse it. In these tests
 * every reader uses the empty-string key.
 */
package com.apptimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    @Test
    public void setupJoinsTheRealPartsAndRefusesUnknownKeys() {
        Application app = RuntimeEnvironment.getApplication();
        ApptimizeFacade facade = Apptimize.setup(app, "app-key", new Properties());

        assertSame(app, facade.getContext());
        assertEquals("app-key", facade.getAppKey());
        // One session object is shared by the manager, the facade and the state's tracker.
        assertSame(Apptimize.manager.getSession(), facade.getSession());
        assertSame(facade.getSession(), Apptimize.state.tracker);
        assertSame(facade.getStorage(), facade.getEngine().storage);
        // With no dashboard property there is no dispatcher, and the state starts unlocked.
        assertNull(Apptimize.manager.getDispatcher());
        assertFalse(Apptimize.state.isLocked());

        Properties unknown = new Properties();
        unknown.setProperty("server", "x");
        try {
            // "server" is not an accepted key, so setup must throw InvalidPropertyException.
            // fail() throws an AssertionError, which this catch (Exception) does not intercept.
            Apptimize.setup(app, "app-key", unknown);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof InvalidPropertyException);
        }
    }

    @Test
    public void stringPropertiesAreTrimmedAndLookedUp() {
        Properties properties = new Properties();
        // With no property set, every string reader returns null.
        assertNull(ApptimizeFacade.getServerUrl(properties));
        assertNull(ApptimizeFacade.getEnvironment(properties));
        assertNull(ApptimizeFacade.getPlatform(properties));
        assertNull(ApptimizeFacade.getStringProperty(properties));

        // All four string readers return the same trimmed value, so "  value " becomes "value".
        properties.setProperty("", "  value ");
        // validateProperties accepts the empty-string key without throwing.
        ApptimizeFacade.validateProperties(properties);
        assertEquals("value", ApptimizeFacade.getServerUrl(properties));
        assertEquals("value", ApptimizeFacade.getEnvironment(properties));
        assertEquals("value", ApptimizeFacade.getPlatform(properties));
        assertEquals("value", ApptimizeFacade.getStringProperty(properties));
    }

    @Test
    public void typedPropertiesAreParsed() throws Exception {
        Properties properties = new Properties();
        assertNull(ApptimizeFacade.getLongProperty(properties));
        assertNull(ApptimizeFacade.getBooleanProperty(properties));
        // The flag reader gives false when the property is absent, whereas the Boolean reader
        // gives null.
        assertFalse(ApptimizeFacade.getFlagProperty(properties));

        properties.setProperty("", "true");
        assertEquals(Boolean.TRUE, ApptimizeFacade.getBooleanProperty(properties));
        assertTrue(ApptimizeFacade.getFlagProperty(properties));
        try {
            // "true" cannot be parsed as a long, so the long reader throws
            // InvalidPropertyException.
            ApptimizeFacade.getLongProperty(properties);
            fail();
        } catch (InvalidPropertyException expected) {
        }

        properties.setProperty("", "42");
        // "42" parses to Long 42.
        assertEquals(Long.valueOf(42), ApptimizeFacade.getLongProperty(properties));
    }
}
