/*
 * Holds one device's identity record as plain mutable fields with setters and getters.
 * DeviceInfo.initDeviceMetadata fills every field and then sets checksum from the other five
 * through getMetadataCheckSum, so the stored checksum matches only while those five fields keep
 * the values they had then.
 */
package com.ta.utdid2.device;

/**
 * Device info: utdid, device id, IMEI, IMSI, creation time and checksum (filled by {@link DeviceInfo}).
 */
public class Device {

    private String utdid;
    /**
     * DeviceInfo sets this to the same IMEI string it puts in imei.
     */
    private String deviceId;
    private String imei;
    private String imsi;
    private long createTimestamp;
    /**
     * An Adler32 value in 0..2^32-1 taken over the other five fields; this class has no getter for
     * it.
     */
    private long checksum;

    public Device() {
    }

    /** Sets the IMEI. */
    public void setImei(String imei) {
        this.imei = imei;
    }

    /** Sets the device id. */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /** Sets the creation time (ms). */
    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    /** Sets the IMSI. */
    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    /** Sets the utdid. */
    public void setUtdid(String utdid) {
        this.utdid = utdid;
    }

    /** Sets the checksum of the other fields. */
    public void setCheckSum(long checksum) {
        this.checksum = checksum;
    }

    /** The utdid. */
    public String getUtdid() {
        return utdid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** The creation time (ms). */
    public long getCreateTimestamp() {
        return createTimestamp;
    }

    /** The IMSI. */
    public String getImsi() {
        return imsi;
    }

    /** The IMEI. */
    public String getImei() {
        return imei;
    }
}
