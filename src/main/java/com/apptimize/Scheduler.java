package com.apptimize;

class Scheduler {
    private static final String logTag = Scheduler.class.getSimpleName();
    static boolean active;

    static void access$200(Scheduler scheduler, Runnable runnable) {
        try {
            runnable.run();
        } catch (RuntimeException e) {
            Log.error(logTag, "task failed", e);
        }
    }
}
