package com.ta.utdid2.device;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class SophixInvoker {

    public static final String TAG = "SophixInvoker";

    public static void invokeAlicloudReport(Application app) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The report carries the fixed tag "3.2.17" under the version key, then logs the device as
        // active.
        params.put(e.a.c.a.a.a.c_2.AMS_EXTINFO_KEY_VERSION.toString(), "3.2.17");

        e.a.c.a.a.a.f(app, e.a.c.a.a.a.d.AMS_HOTFIX, params);
        com.taobao.sophix.e.e_2.a(TAG, "device is active.", new Object[0]);
    }
}
