/*
 * Running it posts a ResultsUpdate, built from this task and its new ResultsV3, onto
 * ResultsStore's shared handler.
 */
package com.apptimize;

class ResultsUpdateTask implements Runnable {
    final ResultsV3 newResultsV3;
    final ResultsStore owner;

    ResultsUpdateTask(ResultsStore owner, ResultsV3 newResultsV3) {
        this.owner = owner;
        this.newResultsV3 = newResultsV3;
    }

    public void run() {
        Threads.post(ResultsStore.handler, new ResultsUpdate(this));
    }
}
