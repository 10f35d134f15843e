/*
 * Extends the shared builder fields with three long values and builds a ValueEvent. Setters return
 * self() for chaining, and the static accessors give package code read access to the private
 * values, which stay 0 if never set.
 */
package com.apptimize;

public abstract class LongTripleBuilder<T extends LongTripleBuilder<T>> extends BaseBuilder<T, ValueEvent> {
    private long first;
    private long second;
    private long third;

    public T setFirst(long value) {
        this.first = value;
        return self();
    }

    public T setSecond(long value) {
        this.second = value;
        return self();
    }

    public T setThird(long value) {
        this.third = value;
        return self();
    }

    @Override
    public ValueEvent build() {
        return new ValueEvent(this);
    }

    static long firstOf(LongTripleBuilder builder) {
        return builder.first;
    }

    static long secondOf(LongTripleBuilder builder) {
        return builder.second;
    }

    static long thirdOf(LongTripleBuilder builder) {
        return builder.third;
    }
}
