package com.apptimize;

import java.util.Map;

public abstract class TextEventBuilder<T extends TextEventBuilder<T>> extends BaseBuilder<T, TextEvent> {
    private String text;
    private Map<String, Object> properties2;

    public T setText(String value) {
        this.text = value;
        return self();
    }

    public T setProperties2(Map<String, Object> map) {
        this.properties2 = map;
        return self();
    }

    @Override
    public TextEvent build() {
        return new TextEvent(this);
    }

    static String _access$1100(TextEventBuilder builder) {
        return builder.text;
    }

    static Map _access$1200(TextEventBuilder builder) {
        return builder.properties2;
    }
}
