/*
 * Static helpers for the host app: one reports whether an activity is finishing, the other builds
 * JSON with the package name and, on request, the platform SDK level.
 */
package com.apptimize;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

class AppInfo {
    static boolean isLeavingApp(Activity activity) {
        return activity.isFinishing();
    }

    static JSONObject toJson(Context context, boolean withSdk) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("package", context.getPackageName());
        if (withSdk) {
            json.put("sdk", Build.VERSION.SDK_INT);
        }
        return json;
    }
}
