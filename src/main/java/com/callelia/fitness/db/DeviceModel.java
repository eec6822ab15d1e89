/*
 * Maps one row of the DEVICE table through ORMLite, holding a device's id string, int type and
 * name under a generated row id.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/** A device that the app knows. */
@DatabaseTable(tableName = "DEVICE")
public class DeviceModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Column names shared with the annotations below. Changing one renames its column in the
     * schema.
     */
    public static final String FIELD_DEVICEID = "DEVICEID";
    public static final String FIELD_DEVICETYPE = "DEVICETYPE";
    public static final String FIELD_DEVICENAME = "DEVICENAME";

    /**
     * The database assigns this key on create. deviceId is a plain column, so two rows may carry
     * the same deviceId.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = FIELD_DEVICEID)
    private String deviceId;
    @DatabaseField(columnName = FIELD_DEVICETYPE)
    private int deviceType;
    @DatabaseField(columnName = FIELD_DEVICENAME)
    private String deviceName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
}
