/*
 * Wraps the app-private SharedPreferences file named after this class; TestEngine stores the user
 * id in it.
 */
package com.apptimize;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStore {
    final SharedPreferences preferences;

    public DataStore(Context context) {
        this.preferences = context.getSharedPreferences(DataStore.class.getName(), Context.MODE_PRIVATE);
    }
}
