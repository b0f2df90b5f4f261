package e.l.b;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the utility library's SharedPreferences wrapper: one preferences file per name. */
public final class j0 {

    private final SharedPreferences prefs;

    private j0(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The preferences stored in the file {@code file}. */
    public static j0 c(String file) {
        return new j0(q0.a().getSharedPreferences(file, Context.MODE_PRIVATE));
    }

    /** The long under {@code key}, or {@code def}. */
    public long e(String key, long def) {
        return prefs.getLong(key, def);
    }

    /** The string under {@code key}, or "" when there is none. */
    public String f(String key) {
        return prefs.getString(key, "");
    }

    /** The string under {@code key}, or {@code def}. */
    public String g(String key, String def) {
        return prefs.getString(key, def);
    }

    /** Removes every entry of this file. */
    public void a() {
        prefs.edit().clear().apply();
    }

    /** Stores a long. */
    public void i(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** Stores a string. */
    public void k(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
