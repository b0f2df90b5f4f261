package com.ta.utdid2.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/** Stand-in for the device-id SDK's phone-info helper: IMEI and IMSI, null when not permitted. */
public final class PhoneInfoUtils {

    private PhoneInfoUtils() {
    }

    /** The device IMEI, or null when it cannot be read. */
    public static String getImei(Context context) {
        TelephonyManager manager = telephony(context);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getImei();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The subscriber id (IMSI), or null when it cannot be read. */
    public static String getImsi(Context context) {
        TelephonyManager manager = telephony(context);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getSubscriberId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static TelephonyManager telephony(Context context) {
        if (context == null || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
