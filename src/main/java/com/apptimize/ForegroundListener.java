/*
 * Receives app-wide foreground and background transitions and activity starts.
 */
package com.apptimize;

import android.app.Activity;

interface ForegroundListener {
    void onForeground();

    void onBackground(Activity activity);

    void onActivityStarted(Activity activity);
}
