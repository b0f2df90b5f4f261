/*
 * Returns a device identifier, read either from the device info or from the stored value. Both
 * methods fall back to the same fixed default when no value is available.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.android.utils.StringUtils;

public class UTDevice {

    /**
     * 获取当前的设备utdid
     */
    public static String getUtdid(Context context) {
        String ret = "ffffffffffffffffffffffff";
        Device devInfo = DeviceInfo.getDevice(context);
        if (devInfo != null) {
            // A missing or empty identifier keeps the default, so callers get that default rather
            // than an empty string.
            if (!StringUtils.isEmpty(devInfo.getUtdid())) {
                ret = devInfo.getUtdid();
            }
        }

        return ret;
    }

    /**
     * 获取存储的utdid,为空时返回默认值
     */
    public static String getUtdidForUpdate(Context context) {
        String ret="ffffffffffffffffffffffff";
        // Reads the stored value directly and skips the device info cached in DeviceInfo.
        String utdid = UTUtdid.instance(context).getValueForUpdate();
        // The null check runs before isEmpty, so a null stored value also falls back to the
        // default.
        if (null != utdid && !StringUtils.isEmpty(utdid)) {
            ret = utdid;
        }
        return ret;
    }
}
