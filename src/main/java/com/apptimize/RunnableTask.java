package com.apptimize;

class RunnableTask implements Runnable {
    final ScheduledTask owner;

    RunnableTask(ScheduledTask owner) {
        this.owner = owner;
    }

    public void run() {
        Scheduler.access$200(owner.this$0, owner.val$runnable);
    }
}
