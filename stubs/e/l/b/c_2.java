package e.l.b;

import android.content.pm.PackageManager;

/** Stand-in for the utility library's app-info helper: package name and version name. */
public final class c_2 {

    private c_2() {
    }

    /** The application's package name. */
    public static String a() {
        return q0.a().getPackageName();
    }

    /** The application's version name from the package manager ("" when it has none). */
    public static String d() {
        try {
            String name = q0.a().getPackageManager().getPackageInfo(a(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
