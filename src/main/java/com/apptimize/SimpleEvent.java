/*
 * Event subtype with only the base fields read from its builder.
 */
package com.apptimize;

class SimpleEvent extends Event {
    SimpleEvent(BaseEventBuilder builder) {
        super(builder);
    }
}
