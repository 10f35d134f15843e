/*
 * Checks that each event builder copies its setter values into the event returned by build(). The
 * setters chain, and every builder here is constructed with null. It runs as plain JUnit without
 * Robolectric.
 */
package com.apptimize;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class EventBuilderTest {
    @Test
    public void eachBuilderBuildsItsEventWithTheValuesSet() {
        Map<String, Object> properties = Collections.<String, Object>singletonMap("k", "v");
        // The null constructor argument is enough for setting values and building in every builder
        // here.
        CountEvent count = new CounterEventBuilder(null).setCount(3).setTimestamp(1).setDuration(2)
                .setStartValue(3).setEndValue(4).setLimit(5).setProperties(properties).build();
        // All seven fields are joined into one string, so a single assertion covers them: count 3,
        // timestamp 1, duration 2, start 3, end 4, limit 5 and the map give "3 1 2 3 4 5 {k=v}".
        assertEquals("3 1 2 3 4 5 {k=v}", count.count + " " + count.timestamp + " " + count.duration + " "
                + count.startValue + " " + count.endValue + " " + count.limit + " " + count.properties);

        // The error builder produces a TextEvent whose map is stored in properties2, not
        // properties.
        TextEvent error = new ErrorEventBuilder(null).setText("boom").setProperties2(properties).build();
        assertEquals("boom {k=v}", error.text + " " + error.properties2);
        assertEquals("s", new SessionEventBuilder(null).setText("s").build().text);
        assertEquals(9, new ExperimentEventBuilder(null).setTimestamp(9).build().timestamp);

        // The timing and value builders are checked the same way, with start 10 and end 20 giving
        // "10 20".
        TimingEvent timing = new TimingEventBuilder(null).setStartTime(10).setEndTime(20).build();
        assertEquals("10 20", timing.startTime + " " + timing.endTime);
        ValueEvent value = new ValueEventBuilder(null).setFirst(1).setSecond(2).setThird(3).build();
        assertEquals("1 2 3", value.first + " " + value.second + " " + value.third);
    }
}
