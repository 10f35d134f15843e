/*
 * Formats the message with its arguments, prefixes the session and logs the result at error level.
 */
package com.apptimize;

class LogWriter {
    void write(String tag, String session, String message, Object... args) {
        SdkLog.error(tag, session + ": " + String.format(message, args), null);
    }
}
