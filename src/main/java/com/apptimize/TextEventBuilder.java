/*
 * Adds a text value and a second property map to the shared builder fields and builds a TextEvent.
 * properties2 is kept apart from the base class's properties map, and both maps are stored by
 * reference.
 */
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

    static String textOf(TextEventBuilder builder) {
        return builder.text;
    }

    static Map properties2Of(TextEventBuilder builder) {
        return builder.properties2;
    }
}
