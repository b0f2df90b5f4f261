package common.lib.utils;

import java.io.File;

import e.l.b.q0;

/** Stand-in for the utility library's cache cleaner: empties the app's cache directory. */
public final class DiskCacheUtils {

    private DiskCacheUtils() {
    }

    /** Deletes everything inside the application's cache directory. */
    public static void clearCache() {
        deleteContents(q0.a().getCacheDir());
    }

    /** Deletes the files and folders inside {@code dir}, keeping {@code dir}. */
    static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
