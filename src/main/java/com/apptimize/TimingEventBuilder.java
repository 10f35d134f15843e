package com.apptimize;

/**
 * Concrete timing builder whose self() returns this, so inherited setters chain as
 * TimingEventBuilder.
 */
class TimingEventBuilder extends TimingBuilder<TimingEventBuilder> {
    private TimingEventBuilder() { }

    @Override
    protected TimingEventBuilder self() {
        return this;
    }

    TimingEventBuilder(BuilderAccess access) {
        this();
    }
}
