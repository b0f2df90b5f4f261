package com.alibaba.sdk.android.utils;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the cloud SDK's usage reporter: {@link #asyncReport} logs the report (SDK type, package,
 * extra info); nothing is sent anywhere.
 */
public final class AMSDevReporter {

    private static final String TAG = "UsageReport";

    private AMSDevReporter() {
    }

    /** Reports that the SDK of {@code type} is in use, with {@code extInfo}. */
    public static void asyncReport(Context context, AMSSdkTypeEnum type, Map<String, Object> extInfo) {
        String pkg = context == null ? "" : context.getPackageName();
        Log.i(TAG, "report " + type + " from " + pkg + ": " + extInfo);
    }

    /** Keys of the extra info; {@code toString()} is the key text. */
    public enum AMSSdkExtInfoKeyEnum {
        AMS_EXTINFO_KEY_VERSION
    }

    /** SDK types that report. */
    public enum AMSSdkTypeEnum {
        AMS_HOTFIX
    }
}
