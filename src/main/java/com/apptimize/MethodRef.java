/*
 * Immutable reference to a method by owning class, single parameter type and name, built through
 * the static of factory.
 */
package com.apptimize;

class MethodRef {
    final Class<?> owner;
    final Class<?> parameter;
    final String name;

    private MethodRef(Class<?> owner, Class<?> parameter, String name) {
        this.owner = owner;
        this.parameter = parameter;
        this.name = name;
    }

    static MethodRef of(Class<?> owner, Class<?> parameter, String name) {
        return new MethodRef(owner, parameter, name);
    }
}
