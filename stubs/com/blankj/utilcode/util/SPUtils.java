package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the utility library's SharedPreferences wrapper: one preferences file per name. */
public final class SPUtils {

    private final SharedPreferences prefs;

    private SPUtils(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The preferences stored in the file {@code file}. */
    public static SPUtils getInstance(String file) {
        // A new wrapper is made on each call, where the library caches one per name; the platform
        // still returns the same preferences for a name.
        return new SPUtils(Utils.getApp().getSharedPreferences(file, Context.MODE_PRIVATE));
    }

    /** The long under {@code key}, or {@code def}. */
    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    /** The string under {@code key}, or "" when there is none. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /** The string under {@code key}, or {@code def}. */
    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    /** Removes every entry of this file. */
    public void clear() {
        prefs.edit().clear().apply();
    }

    /** Stores a long. */
    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** Stores a string. */
    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
