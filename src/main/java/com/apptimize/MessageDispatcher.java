/*
 * Posts JSON payloads through a MessageChannel, starting a fresh thread with a MessageTask for
 * each message. Sends therefore do not block the caller, and nothing fixes the order in which they
 * arrive.
 */
package com.apptimize;

import android.os.Message;

import org.json.JSONObject;

import java.util.Collections;

class MessageDispatcher {
    private final MessageChannel channel;

    MessageDispatcher(MessageChannel channel) {
        this.channel = channel;
    }

    void send(JSONObject json) {
        Message msg = Message.obtain();
        msg.obj = json;
        new Thread(new MessageTask(channel, msg)).start();
    }

    void setForeground(boolean foreground) {
        // Sends a one-key object such as {"foreground":true}.
        send(new JSONObject(Collections.singletonMap("foreground", foreground)));
    }

    void onVariableRequested() {
        send(new JSONObject(Collections.singletonMap("variableRequested", true)));
    }
}
