/*
 * runSafely runs a runnable on the caller's thread and logs any RuntimeException instead of
 * letting it escape; Errors still propagate.
 */
package com.apptimize;

class Scheduler {
    private static final String logTag = Scheduler.class.getSimpleName();
    static boolean active;

    static void runSafely(Scheduler scheduler, Runnable runnable) {
        try {
            runnable.run();
        } catch (RuntimeException e) {
            Log.error(logTag, "task failed", e);
        }
    }
}
