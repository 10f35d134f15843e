/*
 * Accumulates elapsed real time across start and stop spans; two 5 s spans give elapsed 10000 ms.
 * A start value of -1 marks "not running", so a repeated stop adds nothing.
 */
package com.apptimize;

import android.os.SystemClock;

class SessionTimer {
    private long startedAt = -1;
    private long total;

    void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    void stop() {
        if (startedAt >= 0) {
            total += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    void reset() {
        total = 0;
    }

    long elapsed() {
        return total;
    }
}
