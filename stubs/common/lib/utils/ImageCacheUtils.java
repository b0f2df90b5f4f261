package common.lib.utils;

import java.io.File;
import com.blankj.utilcode.util.Utils;

/** Stand-in for the image cache cleaner: empties the image cache folder {@code <cache dir>/image_cache}. */
public final class ImageCacheUtils {

    private ImageCacheUtils() {
    }

    /** Deletes everything inside {@code <cache dir>/image_cache}. */
    public static void clearCache() {
        DiskCacheUtils.deleteContents(new File(Utils.getApp().getCacheDir(), "image_cache"));
    }
}
