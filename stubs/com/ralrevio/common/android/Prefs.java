// Stand-in for the sensor-connection library's preferences wrapper (com.ralrevio.common.android),
// because no registry serves that library: one named SharedPreferences file.
package com.ralrevio.common.android;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    private final SharedPreferences prefs;

    public Prefs(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
