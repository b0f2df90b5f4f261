package e.a.c.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the cloud SDK's usage reporter: {@link #f} logs the report (SDK type, package,
 * extra info); nothing is sent anywhere.
 */
public final class a {

    private static final String TAG = "UsageReport";

    private a() {
    }

    /** Reports that the SDK of {@code type} is in use, with {@code extInfo}. */
    public static void f(Context context, d type, Map<String, Object> extInfo) {
        String pkg = context == null ? "" : context.getPackageName();
        Log.i(TAG, "report " + type + " from " + pkg + ": " + extInfo);
    }

    /** Keys of the extra info; {@code toString()} is the key text. */
    public enum c_2 {
        AMS_EXTINFO_KEY_VERSION
    }

    /** SDK types that report. */
    public enum d {
        AMS_HOTFIX
    }
}
