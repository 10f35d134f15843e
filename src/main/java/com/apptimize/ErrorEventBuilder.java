/*
 * Concrete text builder whose self() returns this, so every inherited setter chains as
 * ErrorEventBuilder.
 */
package com.apptimize;

class ErrorEventBuilder extends TextEventBuilder<ErrorEventBuilder> {
    private ErrorEventBuilder() { }

    @Override
    protected ErrorEventBuilder self() {
        return this;
    }

    ErrorEventBuilder(BuilderAccess access) {
        this();
    }
}
