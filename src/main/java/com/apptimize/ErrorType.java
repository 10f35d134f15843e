/*
 * Error kinds a SessionState can record; only a variable mismatch is defined.
 */
package com.apptimize;

enum ErrorType {
    VARIABLE_MISMATCH
}
