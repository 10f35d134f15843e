package com.apptimize;

class RunnableTask2 implements Runnable {
    final Worker owner;

    RunnableTask2(Worker owner) {
        this.owner = owner;
    }

    public void run() {
        owner.process();
    }
}
