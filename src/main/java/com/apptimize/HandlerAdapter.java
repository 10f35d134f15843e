/*
 * Relays value changes to the ViewHierarchy's listener. Null longs are dropped, but strings are
 * forwarded even when null.
 */
package com.apptimize;

public class HandlerAdapter {

    final ViewHierarchy owner;

    public HandlerAdapter(ViewHierarchy owner) {
        this.owner = owner;
    }

    public void onLongChanged(Long value) {
        if (value != null) {
            owner.listener.updateLong(value);
        }
    }

    public void onStringChanged(String data) {
        owner.listener.updateString(data);
    }
}
