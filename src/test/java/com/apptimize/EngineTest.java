/*
 * Exercises the facade returned by Apptimize.setup: tracking events and values into history,
 * keeping attributes per AttributeAction scope, keeping the user id across a second setup, and
 * recording test info. Each test starts from a fresh setup with empty properties.
 */
package com.apptimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    private Application app;
    private ApptimizeFacade facade;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        facade = Apptimize.setup(app, "app-key", new Properties());
    }

    @Test
    public void trackedEventsAndValuesEnterHistoryInOrder() {
        facade.trackEvent("opened");
        facade.trackValue("spent", 2.5);
        facade.trackEvent("opened");

        // The test relies on history values iterating in call order, and on the repeated "opened"
        // producing a second entry instead of replacing the first.
        List<Map<String, Object>> entries = new ArrayList<Map<String, Object>>(facade.getHistory().values());
        assertEquals(3, entries.size());
        assertEquals("opened", entries.get(0).get("name"));
        assertEquals("spent", entries.get(1).get("name"));
        // The tracked value comes back as a boxed Double 2.5.
        assertEquals(2.5, entries.get(1).get("value"));
        assertEquals("opened", entries.get(2).get("name"));
    }

    @Test
    public void attributesAreKeptPerScope() {
        facade.setAttribute("theme", "dark");
        facade.setValue("level", 3);
        facade.setUserAttribute(AttributeAction.USER, "age", 30);
        facade.setUserAttributes(AttributeAction.USER, Collections.<String, Object>singletonMap("plan", "pro"));
        // TreeMap sorts keys so the expected strings are stable. A 3 given to setValue reads back
        // as 3.0, while 30 given to setUserAttribute stays an integer.
        assertEquals("{level=3.0, theme=dark}", new TreeMap<String, Object>(facade.getUserAttributes(AttributeAction.APP)).toString());
        assertEquals("{age=30, plan=pro}", new TreeMap<String, Object>(facade.getUserAttributes(AttributeAction.USER)).toString());

        // Called with a scope only, removeUserAttribute clears every USER attribute; the two APP
        // ones are left intact.
        facade.removeUserAttribute(AttributeAction.USER);
        assertTrue(facade.getUserAttributes(AttributeAction.USER).isEmpty());
        assertEquals(2, facade.getUserAttributes(AttributeAction.APP).size());
    }

    @Test
    public void userIdSurvivesASecondSetup() {
        String userId = facade.getUserId();
        // A second setup with the same key must report the same user id as the first.
        assertEquals(userId, Apptimize.setup(app, "app-key", new Properties()).getUserId());
    }

    @Test
    public void setVariantRecordsTestInfoWithACopyOfItsAttributes() {
        Map<String, Object> attributes = new HashMap<String, Object>();
        attributes.put("variant", "b");
        facade.setVariant("checkout", VariantState.ENABLED, attributes);
        // Clearing the caller's map after setVariant must not change the stored attributes, so the
        // info still reads {variant=b}.
        attributes.clear();

        ApptimizeTestInfo info = facade.getTestInfos().get("checkout");
        assertEquals("checkout", info.testName);
        assertEquals(VariantState.ENABLED, info.state);
        assertEquals("{variant=b}", info.attributes.toString());
    }
}
