/*
 * Concrete text builder whose self() returns this, so inherited setters chain as
 * SessionEventBuilder.
 */
package com.apptimize;

class SessionEventBuilder extends TextEventBuilder<SessionEventBuilder> {
    private SessionEventBuilder() { }

    @Override
    protected SessionEventBuilder self() {
        return this;
    }

    SessionEventBuilder(BuilderAccess access) {
        this();
    }
}
