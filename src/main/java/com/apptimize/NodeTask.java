/*
 * Runnable that defers a single Node.update call until the task is run.
 */
package com.apptimize;

class NodeTask implements Runnable {
    final Node node;
    final NodeUpdater owner;

    NodeTask(NodeUpdater owner, Node node) {
        this.owner = owner;
        this.node = node;
    }

    public void run() {
        node.update();
    }
}
