/*
 * Pairs a runnable with the scheduler it is run under.
 */
package com.apptimize;

class ScheduledTask {
    final Scheduler scheduler;
    final Runnable runnable;

    ScheduledTask(Scheduler scheduler, Runnable runnable) {
        this.scheduler = scheduler;
        this.runnable = runnable;
    }
}
