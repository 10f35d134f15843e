/*
 * Event subtype that also stores a count read from its builder.
 */
package com.apptimize;

class CountEvent extends Event {
    final int count;

    CountEvent(CountBuilder builder) {
        super(builder);
        this.count = CountBuilder.countOf(builder);
    }
}
