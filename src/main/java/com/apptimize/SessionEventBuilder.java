package com.apptimize;

class SessionEventBuilder extends SessionBuilder<SessionEventBuilder> {
    private SessionEventBuilder() { }

    @Override
    protected SessionEventBuilder self() {
        return this;
    }

    SessionEventBuilder(BuilderAccess access) {
        this();
    }
}
