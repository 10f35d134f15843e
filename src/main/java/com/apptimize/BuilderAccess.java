/*
 * Final class with no members, so it adds no behaviour.
 */
package com.apptimize;

final class BuilderAccess {
}
