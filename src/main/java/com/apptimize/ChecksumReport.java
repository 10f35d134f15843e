/*
 * Runnable that logs a warning naming the task when the task's msgChecksum and myChecksum differ;
 * equal values log nothing.
 */
package com.apptimize;

class ChecksumReport implements Runnable {
    private static final String logTag = ChecksumReport.class.getSimpleName();

    final ChecksumTask task;

    ChecksumReport(ChecksumTask task) {
        this.task = task;
    }

    public void run() {
        if (task.msgChecksum != task.myChecksum) {
            Log.warn(logTag, "checksum mismatch: " + task.name);
        }
    }
}
