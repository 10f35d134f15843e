/*
 * Concrete count builder whose self() returns this, so inherited setters chain with this exact
 * type.
 */
package com.apptimize;

class CounterEventBuilder extends CountBuilder<CounterEventBuilder> {
    private CounterEventBuilder() { }

    @Override
    protected CounterEventBuilder self() {
        return this;
    }

    CounterEventBuilder(BuilderAccess access) {
        this();
    }
}
