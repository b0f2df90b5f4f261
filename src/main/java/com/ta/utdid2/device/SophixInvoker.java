/*
 * Sends one asynchronous usage report for the hotfix SDK type, tagged with a fixed version string,
 * and then logs that the device is active.
 */
package com.ta.utdid2.device;

import android.app.Application;

import com.alibaba.sdk.android.utils.AMSDevReporter;
import com.taobao.sophix.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class SophixInvoker {

    public static final String TAG = "SophixInvoker";

    public static void invokeAlicloudReport(Application app) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(AMSDevReporter.AMSSdkExtInfoKeyEnum.AMS_EXTINFO_KEY_VERSION.toString(), "3.2.17");

        AMSDevReporter.asyncReport(app, AMSDevReporter.AMSSdkTypeEnum.AMS_HOTFIX, params);
        // Logged right after the report is queued, so the log line does not mean the report
        // succeeded.
        Logger.i(TAG, "device is active.");
    }
}
