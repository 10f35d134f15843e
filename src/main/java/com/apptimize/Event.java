/*
 * Serializable base for recorded events. The constructor copies timestamp, duration, start and end
 * values, limit and properties from a builder, so each subclass passes its builder to super before
 * reading its own extra fields.
 */
package com.apptimize;

import java.io.Serializable;
import java.util.Map;

public abstract class Event implements Serializable {
    private static final long serialVersionUID = 0L;

    final long timestamp;
    final long duration;
    final long startValue;
    final long endValue;
    final long limit;
    final Map<String, Object> properties;

    Event(BaseBuilder builder) {
        this.timestamp = BaseBuilder.timestampOf(builder);
        this.duration = BaseBuilder.durationOf(builder);
        this.startValue = BaseBuilder.startValueOf(builder);
        this.endValue = BaseBuilder.endValueOf(builder);
        this.limit = BaseBuilder.limitOf(builder);
        this.properties = BaseBuilder.propertiesOf(builder);
    }
}
