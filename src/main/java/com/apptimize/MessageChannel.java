/*
 * Sends one message per call as an HTTP POST to the configured server URL, with the message
 * object's string form as the UTF-8 JSON body. IOExceptions are logged, not thrown.
 */
package com.apptimize;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class MessageChannel {
    private static final String logTag = MessageChannel.class.getSimpleName();
    /**
     * Static handler bound to the main thread's looper.
     */
    static final Handler handler = new Handler(Looper.getMainLooper());

    private final String serverUrl;

    MessageChannel(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * Network I/O runs on the calling thread, so Android rejects calls from the main thread;
     * MessageDispatcher starts a new thread for each send.
     */
    void process(Message msg) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(msg.obj.toString().getBytes("UTF-8"));
                } finally {
                    out.close();
                }
                // Reading the response code completes the exchange; the code itself is discarded.
                connection.getResponseCode();
            } finally {
                // Disconnect runs in finally, so the connection is released even when writing
                // fails.
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.error(logTag, "post failed", e);
        }
    }
}
