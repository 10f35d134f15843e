/*
 * Runnable that hands one Android Message to its MessageChannel's process method when run.
 */
package com.apptimize;

import android.os.Message;

class MessageTask implements Runnable {
    final Message msg;
    final MessageChannel owner;

    MessageTask(MessageChannel owner, Message msg) {
        this.owner = owner;
        this.msg = msg;
    }

    public void run() {
        owner.process(msg);
    }
}
