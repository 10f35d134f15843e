/*
 * Result subtype for component-level rule results; it adds no members.
 */
package com.apptimize;

class ComponentResult extends Result {
}
