package com.apptimize;

import java.util.Map;

class TextEvent extends Event {
    final String text;
    final Map<String, Object> properties2;

    TextEvent(TextEventBuilder builder) {
        super(builder);
        this.text = TextEventBuilder._access$1100(builder);
        this.properties2 = TextEventBuilder._access$1200(builder);
    }
}
