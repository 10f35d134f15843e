/*
 * Writes log messages through a LogWriter, tagged with a fixed tag string and the current session
 * info, and passes format arguments through unchanged.
 */
package com.apptimize;

public class ErrorLogger {
    static final String logTag = ErrorLogger.class.getSimpleName();
    private static final String messageTag;

    static {
        // The tag is built once by XORing each char with a key chosen by its index modulo 5.
        char[] chars = "".toCharArray();
        for (int i = 0, length = chars.length; i < length; ++i)
            chars[i] = (char) (chars[i] ^ ((i % 5 == 0) ? 0x60 : (i % 5 == 1) ? 0x18 : (i % 5 == 2) ? 0x7d : (i % 5 == 3) ? 0x12 : 0x70));
        messageTag = new String(chars).intern();
    }

    private SessionInfo sessionInfo;
    private LogWriter logger;

    ErrorLogger(SessionInfo sessionInfo, LogWriter logger) {
        this.sessionInfo = sessionInfo;
        this.logger = logger;
    }

    public void logMessage(String message, Object... args) {
        logger.write(messageTag, sessionInfo.get(), message, args);
    }
}
