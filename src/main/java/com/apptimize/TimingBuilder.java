/*
 * Adds start and end times to the shared builder fields and builds a TimingEvent. The static
 * accessors let package code read both times, which stay 0 if never set.
 */
package com.apptimize;

public abstract class TimingBuilder<T extends TimingBuilder<T>> extends BaseBuilder<T, TimingEvent> {
    private long startTime;
    private long endTime;

    public T setStartTime(long value) {
        this.startTime = value;
        return self();
    }

    public T setEndTime(long value) {
        this.endTime = value;
        return self();
    }

    @Override
    public TimingEvent build() {
        return new TimingEvent(this);
    }

    static long startTimeOf(TimingBuilder builder) {
        return builder.startTime;
    }

    static long endTimeOf(TimingBuilder builder) {
        return builder.endTime;
    }
}
