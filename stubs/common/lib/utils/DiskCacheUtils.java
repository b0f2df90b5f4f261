package common.lib.utils;

import java.io.File;
import com.blankj.utilcode.util.Utils;

/** Stand-in for the utility library's cache cleaner: empties the app's cache directory. */
public final class DiskCacheUtils {

    private DiskCacheUtils() {
    }

    /** Deletes everything inside the application's cache directory. */
    public static void clearCache() {
        deleteContents(Utils.getApp().getCacheDir());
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
