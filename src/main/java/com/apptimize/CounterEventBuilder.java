package com.apptimize;

class CounterEventBuilder extends CounterBuilder<CounterEventBuilder> {
    private CounterEventBuilder() { }

    @Override
    protected CounterEventBuilder self() {
        return this;
    }

    CounterEventBuilder(BuilderAccess access) {
        this();
    }
}
