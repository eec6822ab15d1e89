/*
 * Holds one bound device: the owner's id, the device id, name, type code and version string, each
 * with a getter and a setter.
 */
package com.callelia.fitness.business.auth.remote.dto;

/**
 * A device the user has bound (deviceType 0 is a weight scale), in SyncDataDto.
 */
public class UserDeviceDto {

    private String userid;
    private String deviceid;
    private String deviceName;
    /**
     * This is a primitive int, so a device whose type was never set reads 0, the same value as the
     * weight-scale code.
     */
    private int deviceType;
    private String deviceVersion;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }
}
