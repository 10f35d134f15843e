/*
 * Thin static wrappers over android.util.Log at debug, info, warn and error levels; exception also
 * logs at error level but takes an Exception.
 */
package com.apptimize;

public class SdkLog {
    static boolean toggleFlag;

    static void debug(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    static void info(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    static void warn(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    static void error(String tag, String msg, Throwable thrown) {
        android.util.Log.e(tag, msg, thrown);
    }

    static void exception(String tag, String msg, Exception e) {
        android.util.Log.e(tag, msg, e);
    }
}
