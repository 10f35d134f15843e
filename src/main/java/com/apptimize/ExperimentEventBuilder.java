/*
 * Concrete simple-event builder whose self() returns this, so inherited setters chain as
 * ExperimentEventBuilder.
 */
package com.apptimize;

class ExperimentEventBuilder extends BaseEventBuilder<ExperimentEventBuilder> {
    private ExperimentEventBuilder() { }

    @Override
    protected ExperimentEventBuilder self() {
        return this;
    }

    ExperimentEventBuilder(BuilderAccess access) {
        this();
    }
}
