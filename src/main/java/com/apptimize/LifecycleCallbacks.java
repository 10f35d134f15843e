/*
 * Turns per-activity start and stop callbacks into app-level foreground and background signals by
 * counting started activities. Listeners hear only the transitions between zero and one started
 * activity; every other lifecycle callback is ignored.
 */
package com.apptimize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;

class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final List<ForegroundListener> listeners;
    private int started;

    LifecycleCallbacks(List<ForegroundListener> listeners) {
        this.listeners = listeners;
    }

    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old count, so only the first start fires onForeground; a
        // second activity's start just raises the count to 2.
        if (started++ == 0) {
            for (ForegroundListener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    public void onActivityStopped(Activity activity) {
        // The pre-decrement tests the new count, so onBackground fires only when the last started
        // activity stops, and that activity is passed on.
        if (--started == 0) {
            for (ForegroundListener listener : listeners) {
                listener.onBackground(activity);
            }
        }
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
