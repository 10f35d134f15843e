package com.apptimize;

/**
 * Concrete three-long builder whose self() returns this, so inherited setters chain as
 * ValueEventBuilder.
 */
class ValueEventBuilder extends LongTripleBuilder<ValueEventBuilder> {
    private ValueEventBuilder() { }

    @Override
    protected ValueEventBuilder self() {
        return this;
    }

    ValueEventBuilder(BuilderAccess access) {
        this();
    }
}
