/*
 * Builder base whose build step wraps the shared builder fields in a SimpleEvent.
 */
package com.apptimize;

public abstract class BaseEventBuilder<T extends BaseEventBuilder<T>> extends BaseBuilder<T, SimpleEvent> {
    @Override
    public SimpleEvent build() {
        return new SimpleEvent(this);
    }
}
