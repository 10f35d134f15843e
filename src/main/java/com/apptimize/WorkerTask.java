/*
 * Runnable that drains its worker's queue when run.
 */
package com.apptimize;

class WorkerTask implements Runnable {
    final Worker owner;

    WorkerTask(Worker owner) {
        this.owner = owner;
    }

    public void run() {
        owner.process();
    }
}
