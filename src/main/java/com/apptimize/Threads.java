/*
 * Posts a runnable to the given handler and ignores whether posting succeeded.
 */
package com.apptimize;

import android.os.Handler;

class Threads {
    static void post(Handler handler, Runnable runnable) {
        handler.post(runnable);
    }
}
