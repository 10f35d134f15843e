/*
 * Generic declaration of a named variable with a type label, default value and expected string;
 * VarResolver deduplicates these by name.
 */
package com.apptimize;

public class ApptimizeVar<T> {
    final String name;
    final String type;
    final T defaultValue;
    final String expectedString;

    public ApptimizeVar(String name, String type, T defaultValue, String expectedString) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.expectedString = expectedString;
    }
}
