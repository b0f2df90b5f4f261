package common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.Utils;

/** Stand-in for the utility library's network helper: is the device connected. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True when the active network is connected, false when not, null when it cannot be told. */
    @SuppressWarnings("deprecation")
    public static Boolean isAvailable() {
        ConnectivityManager manager =
                (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
