package com.apptimize;

class TimingEvent extends Event {
    final long startTime;
    final long endTime;

    TimingEvent(TimingBuilder builder) {
        super(builder);
        this.startTime = TimingBuilder._access$1900(builder);
        this.endTime = TimingBuilder._access$2000(builder);
    }
}
