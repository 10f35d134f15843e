/*
 * Callback interface for incoming JSON payloads, with one method per payload kind plus a reset
 * that carries no payload.
 */
package com.apptimize;

import org.json.JSONObject;

interface CommandListener {
    void onSettingsRequest(JSONObject payload);

    void onCommand(JSONObject payload);

    void onMessage(JSONObject payload);

    void onEvent(JSONObject payload);

    void onUpdate(JSONObject payload);

    void onNotice(JSONObject payload);

    void onReset();
}
