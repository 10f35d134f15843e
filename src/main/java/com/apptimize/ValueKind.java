/*
 * Kinds of value a Binding can carry; only boolean is defined.
 */
package com.apptimize;

enum ValueKind {
    BOOLEAN
}
