package com.apptimize;

class ScheduledTask {
    final Scheduler this$0;
    final Runnable val$runnable;

    ScheduledTask(Scheduler this$0, Runnable val$runnable) {
        this.this$0 = this$0;
        this.val$runnable = val$runnable;
    }
}
