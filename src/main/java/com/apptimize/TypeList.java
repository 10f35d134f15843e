/*
 * Wraps the class array from the varargs factory, stored as given.
 */
package com.apptimize;

class TypeList {
    final Class<?>[] types;

    private TypeList(Class<?>[] types) {
        this.types = types;
    }

    static TypeList of(Class<?>... types) {
        return new TypeList(types);
    }
}
