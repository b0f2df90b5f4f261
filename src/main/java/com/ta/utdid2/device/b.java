package com.ta.utdid2.device;

import android.content.Context;

import java.util.zip.Adler32;

public class b {

    /**
     * Cached by b(context). A null result is not cached, so later calls try again.
     */
    public static a a;
    public static final Object e_3 = new Object();
    public static String k = "d6fc3a4a06adbde89223bvefedc24fecde188aaa9161";

    public static a a(Context context) {
        if (context == null) {
            return null;
        }

        a devInfo = new a();

        // Every read of the stored value happens under this lock.
        synchronized (e_3) {
            String utdidStr = c_2.a(context).getValue();
            if (!e.k.a.a.a.e_2.b(utdidStr)) {

                // Only one trailing newline is stripped.
                if (utdidStr.endsWith("\n")) {
                    utdidStr = utdidStr.substring(0, utdidStr.length() - 1);
                }
                devInfo = new a();
                long curr = System.currentTimeMillis();

                String imei = e.k.a.a.a.d.a(context);
                String imsi = e.k.a.a.a.d.b(context);

                devInfo.d(imei);
                devInfo.b(imei);
                devInfo.b(curr);
                devInfo.c(imsi);
                devInfo.e(utdidStr);
                // The checksum is set last because it covers the fields set above.
                devInfo.a(a(devInfo));
                return devInfo;
            }
        }

        // A missing or empty stored value yields null rather than a partly filled object.
        return null;
    }

    /**
     * Synchronized on the class, which is a separate lock from e_3.
     */
    public static synchronized a b(Context context) {
        if (a != null) {
            return a;
        }
        if (context != null) {
            a = a(context);
            return a;
        }
        return null;
    }

    /**
     * Adler32 over the five fields joined together, with a null field written as "null". The
     * result fits in 0..2^32-1. It returns 0 for null input. getBytes uses the platform default
     * charset.
     */
    public static long a(a deviceInfo) {
        long ret = 0L;

        if (deviceInfo != null) {
            String utdid = deviceInfo.f();
            String deviceToken = deviceInfo.getDeviceId();
            long timeStamp = deviceInfo.a();
            String umidToken = deviceInfo.e();
            String security = deviceInfo.d();

            String actual = String.format("%s%s%s%s%s", utdid, deviceToken, timeStamp, umidToken, security);

            if (!e.k.a.a.a.e_2.b(actual)) {
                Adler32 adler = new Adler32();
                adler.reset();
                adler.update(actual.getBytes());

                ret = adler.getValue();
            }
        }

        return ret;
    }
}
