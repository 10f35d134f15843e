/*
 * Immutable record tying a name to a value kind, parameter types and a method reference, built
 * only through the static create factory.
 */
package com.apptimize;

class Binding {
    final String name;
    final ValueKind kind;
    final TypeList types;
    final MethodRef method;

    private Binding(String name, ValueKind kind, TypeList types, MethodRef method) {
        this.name = name;
        this.kind = kind;
        this.types = types;
        this.method = method;
    }

    static Binding create(String name, ValueKind kind, TypeList types, MethodRef method) {
        return new Binding(name, kind, types, method);
    }
}
