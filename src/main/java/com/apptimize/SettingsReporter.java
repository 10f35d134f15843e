/*
 * Answers settings requests by sending app info as JSON through a MessageDispatcher, while the
 * other command callbacks do nothing. A JSONException while building that info is logged with a
 * fixed message and is not rethrown.
 */
package com.apptimize;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsReporter implements CommandListener {

    private static final String errorMessage;

    static {
        char[] chars = "".toCharArray();
        for (int i = 0, length = chars.length; i < length; ++i)
            chars[i] = (char) (chars[i] ^ ((i % 5 == 0) ? 0x67 : (i % 5 == 1) ? 0x41 : (i % 5 == 2) ? 0x7d : (i % 5 == 3) ? 0x18 : 0x28));
        errorMessage = new String(chars).intern();
    }

    private static final String logTag = SettingsReporter.class.getSimpleName();

    private MessageDispatcher dispatcher;
    private Context context;

    public SettingsReporter(MessageDispatcher messageDispatcher, Context context) {
        this.dispatcher = messageDispatcher;
        // Only the application context is kept, so the shorter-lived Context passed in is not
        // retained.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onSettingsRequest(JSONObject payload) {
        try {
            dispatcher.send(AppInfo.toJson(context, true));
        } catch (JSONException e) {
            Log.error(logTag, errorMessage, e);
        }
    }

    @Override
    public void onCommand(JSONObject payload) {

    }

    @Override
    public void onMessage(JSONObject payload) {

    }

    @Override
    public void onEvent(JSONObject payload) {

    }

    @Override
    public void onUpdate(JSONObject payload) {

    }

    @Override
    public void onNotice(JSONObject payload) {

    }

    @Override
    public void onReset() {
    }
}
