/*
 * Final class with no members, adding no behaviour.
 */
package com.apptimize;

final class ListenerAccess {
}
