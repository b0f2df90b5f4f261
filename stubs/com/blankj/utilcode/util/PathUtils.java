package com.blankj.utilcode.util;

import android.app.Application;

import java.io.File;

/** Stand-in for the utility library's path helper. */
public final class PathUtils {

    private PathUtils() {
    }

    /** The app's external cache directory (the internal one when no external storage exists). */
    public static String getExternalAppCachePath() {
        Application app = Utils.getApp();
        File dir = app.getExternalCacheDir();
        return (dir != null ? dir : app.getCacheDir()).getAbsolutePath();
    }

    /** The app's external files root (the internal files dir when no external storage exists). */
    public static String getExternalAppFilesPath() {
        Application app = Utils.getApp();
        File dir = app.getExternalFilesDir(null);
        return (dir != null ? dir : app.getFilesDir()).getAbsolutePath();
    }
}
