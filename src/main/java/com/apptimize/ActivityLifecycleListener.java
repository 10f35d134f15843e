/*
 * Forwards foreground and background transitions to a MessageDispatcher as a single boolean
 * foreground flag.
 */
package com.apptimize;

import android.app.Activity;

class ActivityLifecycleListener implements ForegroundListener {
    final MessageDispatcher owner;

    private ActivityLifecycleListener(MessageDispatcher owner) {
        this.owner = owner;
    }

    public void onForeground() {
        owner.setForeground(true);
    }

    public void onBackground(final Activity activity) {
        owner.setForeground(false);
    }

    /**
     * Delegates to onBackground, so an activity start also sets the dispatcher's foreground flag
     * to false.
     */
    public void onActivityStarted(Activity activity) {
        onBackground(activity);
    }

    ActivityLifecycleListener(MessageDispatcher owner, ListenerAccess access) {
        this(owner);
    }
}
