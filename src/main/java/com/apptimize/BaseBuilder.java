/*
 * Holds the fields shared by every event builder: timestamp, duration, start and end values, limit
 * and a property map. Setters store a value and return self(), so calls chain on the concrete
 * subclass type. build() turns the filled builder into an event, and the static package-level
 * accessors let event classes read the private fields; unset longs stay 0 and unset properties
 * stay null.
 */
package com.apptimize;

import java.io.Serializable;
import java.util.Map;

/**
 * T is the concrete builder type that each setter returns, and E is the event type that build
 * produces.
 */
public abstract class BaseBuilder<T extends BaseBuilder<T, E>, E extends Event> implements Serializable {
    private static final long serialVersionUID = 0L;

    private long timestamp;
    private long duration;
    private long startValue;
    private long endValue;
    private long limit;
    private Map<String, Object> properties;

    protected BaseBuilder() { }

    protected abstract T self();

    public T setTimestamp(long value) {
        this.timestamp = value;
        return self();
    }

    public T setDuration(long value) {
        this.duration = value;
        return self();
    }

    public T setStartValue(long value) {
        this.startValue = value;
        return self();
    }

    public T setEndValue(long value) {
        this.endValue = value;
        return self();
    }

    public T setLimit(long value) {
        this.limit = value;
        return self();
    }

    /**
     * The caller's map is kept by reference, not copied.
     */
    public T setProperties(Map<String, Object> map) {
        this.properties = map;
        return self();
    }

    public abstract E build();

    public long getStartValue() {
        return startValue;
    }

    public long getEndValue() {
        return endValue;
    }

    static long timestampOf(BaseBuilder builder) {
        return builder.timestamp;
    }

    static long durationOf(BaseBuilder builder) {
        return builder.duration;
    }

    static long startValueOf(BaseBuilder builder) {
        return builder.startValue;
    }

    static long endValueOf(BaseBuilder builder) {
        return builder.endValue;
    }

    static long limitOf(BaseBuilder builder) {
        return builder.limit;
    }

    static Map propertiesOf(BaseBuilder builder) {
        return builder.properties;
    }
}
