package com.ta.utdid2.device;

/**
 * Device info: utdid, device id, IMEI, IMSI, creation time and checksum (filled by {@link b}).
 */
public class a {

    private String utdid;
    private String deviceId;
    private String imei;
    private String imsi;
    private long createTimestamp;
    private long checksum;

    public a() {
    }

    /** Sets the IMEI. */
    public void d(String imei) {
        this.imei = imei;
    }

    /** Sets the device id. */
    public void b(String deviceId) {
        this.deviceId = deviceId;
    }

    /** Sets the creation time (ms). */
    public void b(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    /** Sets the IMSI. */
    public void c(String imsi) {
        this.imsi = imsi;
    }

    /** Sets the utdid. */
    public void e(String utdid) {
        this.utdid = utdid;
    }

    /** Sets the checksum of the other fields. */
    public void a(long checksum) {
        this.checksum = checksum;
    }

    /** The utdid. */
    public String f() {
        return utdid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** The creation time (ms). */
    public long a() {
        return createTimestamp;
    }

    /** The IMSI. */
    public String e() {
        return imsi;
    }

    /** The IMEI. */
    public String d() {
        return imei;
    }
}
