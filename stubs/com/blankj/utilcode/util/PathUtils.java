package com.blankj.utilcode.util;

import android.app.Application;

import java.io.File;

/** Stand-in for the utility library's path helper. */
public final class PathUtils {

    private PathUtils() {
    }

    /** The app's internal cache directory, the one that 清除缓存 empties. */
    public static String getInternalAppCachePath() {
        return Utils.getApp().getCacheDir().getAbsolutePath();
    }

    /** The app's external files root (the internal files dir when no external storage exists). */
    public static String getExternalAppFilesPath() {
        Application app = Utils.getApp();
        File dir = app.getExternalFilesDir(null);
        // Falls back to internal files; the library returns "" instead.
        return (dir != null ? dir : app.getFilesDir()).getAbsolutePath();
    }
}
