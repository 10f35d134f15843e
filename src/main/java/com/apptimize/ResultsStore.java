/*
 * Holds the current results, which are null until set, plus a main-looper handler.
 */
package com.apptimize;

import android.os.Handler;
import android.os.Looper;

class ResultsStore {
    static final Handler handler = new Handler(Looper.getMainLooper());

    ResultsV3 results;
}
