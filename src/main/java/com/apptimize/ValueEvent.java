/*
 * Event subtype holding three extra long values, read in order from its builder's first, second
 * and third accessors.
 */
package com.apptimize;

class ValueEvent extends Event {
    final long first;
    final long second;
    final long third;

    ValueEvent(LongTripleBuilder builder) {
        super(builder);
        this.first = LongTripleBuilder.firstOf(builder);
        this.second = LongTripleBuilder.secondOf(builder);
        this.third = LongTripleBuilder.thirdOf(builder);
    }
}
