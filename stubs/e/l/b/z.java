package e.l.b;

import android.app.Application;

import java.io.File;

/** Stand-in for the utility library's path helper. */
public final class z {

    private z() {
    }

    /** An existing directory for compressed images: {@code <cache dir>/compress}. */
    public static String b() {
        File dir = new File(q0.a().getCacheDir(), "compress");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The app's external files root (the internal files dir when no external storage exists). */
    public static String c() {
        Application app = q0.a();
        File dir = app.getExternalFilesDir(null);
        return (dir != null ? dir : app.getFilesDir()).getAbsolutePath();
    }
}
