package common.lib.utils;

import android.app.Application;

import java.io.File;
import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the web-view cache cleaner: empties the web view's folders of the app,
 * {@code <data dir>/app_webview} and {@code <cache dir>/WebView}.
 */
public final class WebCacheUtils {

    private WebCacheUtils() {
    }

    /** Deletes everything inside the web view's data and cache folders. */
    public static void clearCache() {
        Application app = Utils.getApp();
        DiskCacheUtils.deleteContents(new File(app.getDataDir(), "app_webview"));
        DiskCacheUtils.deleteContents(new File(app.getCacheDir(), "WebView"));
    }
}
