/*
 * Callback contract for connection state changes and incoming JSON messages.
 */
package com.apptimize;

import org.json.JSONObject;

public interface ConnectionListener {
    void onConnected();
    void onDisconnected();

    void onMessage(JSONObject msg);
}
