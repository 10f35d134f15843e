/*
 * Formats the stack frame of the method that called describe's caller.
 */
package com.apptimize;

class CallerInfo {
    static String describe() {
        return new Throwable().getStackTrace()[2].toString();
    }
}
