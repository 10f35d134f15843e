package com.apptimize;

class ExperimentEventBuilder extends ExperimentBuilder<ExperimentEventBuilder> {
    private ExperimentEventBuilder() { }

    @Override
    protected ExperimentEventBuilder self() {
        return this;
    }

    ExperimentEventBuilder(BuilderAccess access) {
        this();
    }
}
