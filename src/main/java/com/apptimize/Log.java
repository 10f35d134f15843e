/*
 * SdkLog subclass with a static enabled flag, which the tests toggle.
 */
package com.apptimize;

class Log extends SdkLog {
    static boolean enabled;
}
