package com.apptimize;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Drains its queue on the calling thread in FIFO order until poll finds it empty, including
 * runnables added while draining.
 */
class Worker {
    final Queue<Runnable> queue = new LinkedList<Runnable>();

    void process() {
        Runnable next;
        while ((next = queue.poll()) != null) {
            next.run();
        }
    }
}
