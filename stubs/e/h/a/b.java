package e.h.a;

import android.app.Activity;

/** Stand-in for the photo picker entry: creates an album builder for an activity. */
public final class b {

    private b() {
    }

    /** Album builder; the stand-in has no camera or image screen, so both are only kept. */
    public static e.h.a.a.a a(Activity activity, boolean showCamera, e.h.a.m.a engine) {
        return new e.h.a.a.a(activity, showCamera, engine);
    }
}
