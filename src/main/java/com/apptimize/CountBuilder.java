/*
 * Adds an int count to the shared builder fields and builds a CountEvent. countOf gives package
 * code read access to the count, which is 0 if never set.
 */
package com.apptimize;

public abstract class CountBuilder<T extends CountBuilder<T>> extends BaseBuilder<T, CountEvent> {
    private int count;

    public T setCount(int value) {
        this.count = value;
        return self();
    }

    @Override
    public CountEvent build() {
        return new CountEvent(this);
    }

    static int countOf(CountBuilder builder) {
        return builder.count;
    }
}
