/*
 * Reads and lazily creates the device's utdid in a private SharedPreferences file. instance hands
 * out one store bound to the application context, getValue returns the stored string or first
 * writes a new random one, and getValueForUpdate only reads.
 */
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Utdid store: the device's 24-character utdid kept in SharedPreferences.
 */
public class UTUtdid {

    private static final String PREFS = "utdid";
    private static final String KEY = "utdid";
    private static UTUtdid instance;

    private final Context context;

    private UTUtdid(Context context) {
        this.context = context;
    }

    /** The store of the application behind {@code context}. */
    public static synchronized UTUtdid instance(Context context) {
        // Binding to the application context keeps an activity context out of the static instance;
        // when a different application context arrives, the store is replaced.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new UTUtdid(app);
        }
        return instance;
    }

    /** The stored utdid; a new one is generated and stored when there is none. */
    public synchronized String getValue() {
        String value = getValueForUpdate();
        if (value == null || value.isEmpty()) {
            // 18 random bytes encode to exactly 24 Base64 characters with no padding, because 18
            // is a multiple of 3 (18 / 3 × 4 = 24).
            byte[] bytes = new byte[18];
            new SecureRandom().nextBytes(bytes);
            value = Base64.encodeToString(bytes, Base64.NO_WRAP);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so the next getValueForUpdate already sees this value.
            prefs().edit().putString(KEY, value).apply();
        }
        return value;
    }

    /** The stored utdid, or null when none was stored. */
    public synchronized String getValueForUpdate() {
        return prefs().getString(KEY, null);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
