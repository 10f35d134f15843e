/*
 * Selects which attribute map TestEngine writes to: the user map or the app map.
 */
package com.apptimize;

public enum AttributeAction {
    USER,
    APP
}
