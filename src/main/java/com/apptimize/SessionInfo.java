/*
 * Supplies the current session identifier as a string.
 */
package com.apptimize;

interface SessionInfo {
    String get();
}
