/*
 * Carries a name and two checksums for a MessageChannel. Running it posts a ChecksumReport built
 * from this task onto the channel's shared handler.
 */
package com.apptimize;

class ChecksumTask implements Runnable {
    final String name;
    final long msgChecksum;
    final long myChecksum;
    final MessageChannel owner;

    ChecksumTask(
            final MessageChannel owner,
            final String name, final long msgChecksum,
            final long myChecksum) {
        this.owner = owner;
        this.name = name;
        this.msgChecksum = msgChecksum;
        this.myChecksum = myChecksum;
    }

    public void run() {
        Threads.post(MessageChannel.handler, new ChecksumReport(this));
    }
}
