/*
 * Maps one row of the DEVICELOG table through ORMLite: a user's use of a device. It has the same
 * device and app columns as the binding table, plus a log moment held as a long and as a string.
 * Each getter and setter only reads or writes its field, and ORMLite reads the fields themselves
 * rather than these methods.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/** One use of a device, kept until it is synced. */
@DatabaseTable(tableName = "DEVICELOG")
public class DeviceLogModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Column names shared with the annotations. Several are spelled like those of
     * DeviceBindingModel but name columns of a different table.
     */
    public static final String FIELD_USERID = "USERID";
    public static final String FIELD_DEVICEID = "DEVICEID";
    public static final String FIELD_DEVICETYPE = "DEVICETYPE";
    public static final String FIELD_DEVICENAME = "DEVICENAME";
    public static final String FIELD_PRIVATEDEVICENAME = "PRIVATEDEVICENAME";
    public static final String FIELD_DEVICEACTOR = "DEVICEACTOR";
    public static final String FIELD_APPVERSION = "APPVERSION";
    public static final String FIELD_SYNCSTATUS = "SYNCSTATUS";
    public static final String FIELD_LOGTIME = "LOGTIME";
    public static final String FIELD_LOGTIMESTRING = "LOGTIMESTRING";

    /**
     * Set by the database on create. Each log entry is its own row, so repeated uses of one device
     * make several rows with the same deviceId.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = FIELD_USERID)
    private String userId;
    @DatabaseField(columnName = FIELD_DEVICEID)
    private String deviceId;
    @DatabaseField(columnName = FIELD_DEVICETYPE)
    private int deviceType;
    @DatabaseField(columnName = FIELD_DEVICENAME)
    private String deviceName;
    @DatabaseField(columnName = FIELD_PRIVATEDEVICENAME)
    private String privatedeviceName;
    @DatabaseField(columnName = FIELD_DEVICEACTOR)
    private String deviceActor;
    @DatabaseField(columnName = FIELD_APPVERSION)
    private String appVersion;
    /**
     * A string status with no fixed values in this class.
     */
    @DatabaseField(columnName = FIELD_SYNCSTATUS)
    private String syncStatus;
    /**
     * logTime and logTimeString describe one moment but are written separately. Setting only one
     * leaves the other at its old value, or at zero or null on a new object.
     */
    @DatabaseField(columnName = FIELD_LOGTIME)
    private long logTime;
    @DatabaseField(columnName = FIELD_LOGTIMESTRING)
    private String logTimeString;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPrivatedeviceName() {
        return privatedeviceName;
    }

    public void setPrivatedeviceName(String privatedeviceName) {
        this.privatedeviceName = privatedeviceName;
    }

    public String getDeviceActor() {
        return deviceActor;
    }

    public void setDeviceActor(String deviceActor) {
        this.deviceActor = deviceActor;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public String getLogTimeString() {
        return logTimeString;
    }

    public void setLogTimeString(String logTimeString) {
        this.logTimeString = logTimeString;
    }
}
