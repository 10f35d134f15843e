/*
 * Event subtype that adds a text string and a second property map, both read from its builder.
 */
package com.apptimize;

import java.util.Map;

class TextEvent extends Event {
    final String text;
    final Map<String, Object> properties2;

    TextEvent(TextEventBuilder builder) {
        super(builder);
        this.text = TextEventBuilder.textOf(builder);
        this.properties2 = TextEventBuilder.properties2Of(builder);
    }
}
