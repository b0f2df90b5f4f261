package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

/** Stand-in for the utility library's app-info helper: package name and version name. */
public final class AppUtils {

    private AppUtils() {
    }

    /** The application's package name. */
    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /** The application's version name from the package manager ("" when it has none). */
    public static String getAppVersionName() {
        try {
            String name = Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
