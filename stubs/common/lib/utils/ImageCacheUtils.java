package common.lib.utils;

import java.io.File;

import e.l.b.q0;

/** Stand-in for the image cache cleaner: empties the image cache folder {@code <cache dir>/image_cache}. */
public final class ImageCacheUtils {

    private ImageCacheUtils() {
    }

    /** Deletes everything inside {@code <cache dir>/image_cache}. */
    public static void clearCache() {
        DiskCacheUtils.deleteContents(new File(q0.a().getCacheDir(), "image_cache"));
    }
}
