/*
 * Event subtype that adds start and end times read from its builder.
 */
package com.apptimize;

class TimingEvent extends Event {
    final long startTime;
    final long endTime;

    TimingEvent(TimingBuilder builder) {
        super(builder);
        this.startTime = TimingBuilder.startTimeOf(builder);
        this.endTime = TimingBuilder.endTimeOf(builder);
    }
}
