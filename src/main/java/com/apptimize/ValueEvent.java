package com.apptimize;

class ValueEvent extends Event {
    final long first;
    final long second;
    final long third;

    ValueEvent(LongTripleBuilder builder) {
        super(builder);
        this.first = LongTripleBuilder._access$2200(builder);
        this.second = LongTripleBuilder._access$2300(builder);
        this.third = LongTripleBuilder._access$2400(builder);
    }
}
