package com.ta.utdid2.device;

import android.content.Context;

public class UTDevice {

    /**
     * 获取当前的设备utdid
     */
    public static String getUtdid(Context context) {
        // This fallback of 24 'f' characters is returned when device info is missing or its value
        // is empty.
        String ret = "ffffffffffffffffffffffff";
        a devInfo = b.b(context);
        if (devInfo != null) {
            if (!e.k.a.a.a.e_2.b(devInfo.f())) {
                ret = devInfo.f();
            }
        }

        return ret;
    }

    /**
     * 获取存储的utdid,为空时返回默认值
     */
    public static String getUtdidForUpdate(Context context) {
        String ret="ffffffffffffffffffffffff";
        // Reads the stored value directly and skips the device info cached in b.
        String utdid = c_2.a(context).h();
        if (null != utdid && !e.k.a.a.a.e_2.b(utdid)) {
            ret = utdid;
        }
        return ret;
    }
}
