package e.l.b;

import android.util.Log;

/** Stand-in for an unidentified utility-library call taking a path text: it logs the text. */
public final class o {

    private o() {
    }

    /** Logs {@code text} at debug level. */
    public static void d(String text) {
        Log.d("Utils", text);
    }
}
