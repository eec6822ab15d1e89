package com.callelia.fitness.util;

import android.content.Context;
import android.content.SharedPreferences;

/** String values kept in one named preferences file. */
public class SharedPreferencesUtil {

    private final SharedPreferences preferences;

    public SharedPreferencesUtil(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void saveSPValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** The stored value, or defValue when there is none; never null (a null defValue gives ""). */
    public Object getSPValue(String key, String defValue) {
        return preferences.getString(key, defValue == null ? "" : defValue);
    }
}
