/*
 * Builds and caches the Device record for the app. getDevice returns the cached instance or calls
 * initDeviceMetadata, which reads the stored utdid through UTUtdid under
 * CREATE_DEVICE_METADATA_LOCK, reads IMEI and IMSI through PhoneInfoUtils, stamps the current time
 * and finishes with getMetadataCheckSum over those fields. The cache is the public static device
 * field, guarded by the class lock in getDevice, while initDeviceMetadata can also be called
 * directly and builds a fresh record on every call.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.android.utils.PhoneInfoUtils;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.zip.Adler32;

public class DeviceInfo {

    /**
     * Cached by getDevice(context). A null result is not cached, so later calls try again.
     */
    public static Device device;
    public static final Object CREATE_DEVICE_METADATA_LOCK = new Object();
    public static String k = "d6fc3a4a06adbde89223bvefedc24fecde188aaa9161";

    public static Device initDeviceMetadata(Context context) {
        if (context == null) {
            return null;
        }

        Device devInfo = new Device();

        // Every read of the stored value happens under this lock.
        synchronized (CREATE_DEVICE_METADATA_LOCK) {
            // UTUtdid.getValue generates and stores a value when none exists, so this branch is
            // normally taken on the very first call too.
            String utdidStr = UTUtdid.instance(context).getValue();
            if (!StringUtils.isEmpty(utdidStr)) {

                // Only one trailing newline is stripped.
                if (utdidStr.endsWith("\n")) {
                    utdidStr = utdidStr.substring(0, utdidStr.length() - 1);
                }
                devInfo = new Device();
                // The creation time is the moment of this call, so two records built for the same
                // device differ in timestamp and therefore in checksum.
                long curr = System.currentTimeMillis();

                String imei = PhoneInfoUtils.getImei(context);
                String imsi = PhoneInfoUtils.getImsi(context);

                devInfo.setImei(imei);
                // The device id is the IMEI as well, so both fields hold the same string.
                devInfo.setDeviceId(imei);
                devInfo.setCreateTimestamp(curr);
                devInfo.setImsi(imsi);
                devInfo.setUtdid(utdidStr);
                // The checksum is set last because it covers the fields set above.
                devInfo.setCheckSum(getMetadataCheckSum(devInfo));
                return devInfo;
            }
        }

        // A missing or empty stored value yields null rather than a partly filled object.
        return null;
    }

    /**
     * Synchronized on the class, which is a separate lock from CREATE_DEVICE_METADATA_LOCK.
     */
    public static synchronized Device getDevice(Context context) {
        if (device != null) {
            return device;
        }
        if (context != null) {
            device = initDeviceMetadata(context);
            return device;
        }
        return null;
    }

    /**
     * Adler32 over the five fields joined together, with a null field written as "null". The
     * result fits in 0..2^32-1. It returns 0 for null input. getBytes uses the platform default
     * charset.
     */
    public static long getMetadataCheckSum(Device device) {
        long ret = 0L;

        if (device != null) {
            String utdid = device.getUtdid();
            String deviceToken = device.getDeviceId();
            long timeStamp = device.getCreateTimestamp();
            String umidToken = device.getImsi();
            String security = device.getImei();

            // String.format writes a null field as "null" and the long as decimal digits, e.g.
            // utdid "U", deviceId null, timestamp 5, IMSI null, IMEI null gives "Unull5nullnull".
            String actual = String.format("%s%s%s%s%s", utdid, deviceToken, timeStamp, umidToken, security);

            if (!StringUtils.isEmpty(actual)) {
                Adler32 adler = new Adler32();
                adler.reset();
                adler.update(actual.getBytes());

                ret = adler.getValue();
            }
        }

        return ret;
    }
}
