/*
 * Drives a Controller's timer, tracker, session and state from app lifecycle callbacks, and each
 * callback returns at once when the controller's stopped flag is set.
 */
package com.apptimize;

import android.app.Activity;

import java.util.Collections;

class AppLifecycleListener implements ForegroundListener {
    final Controller owner;

    AppLifecycleListener(Controller owner) {
        this.owner = owner;
    }

    public void onForeground() {
        if (owner.stopped) {
            return;
        }

        owner.timer.start();
        owner.tracker.reset();
        Controller.setState(owner, -1);
    }

    public void onBackground(final Activity activity) {
        if (owner.stopped) {
            return;
        }

        owner.timer.stop();

        // The session is ended with empty maps when it was never started or when AppInfo reports
        // that the activity is leaving the app.
        if (!owner.sessionStarted || AppInfo.isLeavingApp(activity)) {
            Controller.endSession(owner, Collections.EMPTY_MAP, Collections.EMPTY_MAP);
        }

        Controller.setState(owner, 1);
    }

    public void onActivityStarted(Activity activity) {
        if (owner.stopped) {
            return;
        }

        owner.timer.stop();

        Controller.setState(owner, 1);
    }
}
