package e.k.a.a.a;

import android.util.Base64;

/** Stand-in for the device-id SDK's Base64 helper. */
public final class b {

    private b() {
    }

    /** {@code data} as Base64 text with the platform {@code Base64} flags (2 = NO_WRAP). */
    public static String f(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}
