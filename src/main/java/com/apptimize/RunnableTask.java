/*
 * Runs the owning ScheduledTask's runnable through Scheduler.runSafely with that task's scheduler.
 */
package com.apptimize;

class RunnableTask implements Runnable {
    final ScheduledTask owner;

    RunnableTask(ScheduledTask owner) {
        this.owner = owner;
    }

    public void run() {
        Scheduler.runSafely(owner.scheduler, owner.runnable);
    }
}
