/*
 * Immutable holder pairing a type string with a value and a flag that tells whether the value is a
 * default; subclasses narrow the value.
 */
package com.apptimize;

public class Algorithm {
    private final String type;
    private final Object value;
    private final boolean usesDefaultValue;

    public Algorithm(String type, Object value, boolean usesDefaultValue) {
        this.type = type;
        this.value = value;
        this.usesDefaultValue = usesDefaultValue;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public boolean usesDefaultValue() {
        return usesDefaultValue;
    }
}
