/*
 * Runnable that stores the task's new results in its owner's results field, replacing the previous
 * reference.
 */
package com.apptimize;

class ResultsUpdate implements Runnable {
    final ResultsUpdateTask task;

    ResultsUpdate(ResultsUpdateTask task) {
        this.task = task;
    }

    public void run() {
        task.owner.results = task.newResultsV3;
    }
}
