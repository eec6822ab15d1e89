/*
 * Holds an id, a userId and three int choices (customizeProject, dataMonitor and healthEval), and
 * copies them through an Android Parcel. The two strings are written first, then the three ints in
 * declaration order. The Parcel constructor reads in that same order and CREATOR calls it.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthMonitorRecordDTO implements Parcelable{

    private String id;
    private String userId;
    // 0:不想做，1：想做
    private int customizeProject;
    // 0:不想要，1：想要
    private int dataMonitor;
    // 0:不想要，1：想要
    private int healthEval;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCustomizeProject() {
        return customizeProject;
    }

    /**
     * The setter stores any int; keeping values to 0 or 1 is left to the caller, since nothing
     * here checks them.
     */
    public void setCustomizeProject(int customizeProject) {
        this.customizeProject = customizeProject;
    }

    public int getDataMonitor() {
        return dataMonitor;
    }

    public void setDataMonitor(int dataMonitor) {
        this.dataMonitor = dataMonitor;
    }

    public int getHealthEval() {
        return healthEval;
    }

    public void setHealthEval(int healthEval) {
        this.healthEval = healthEval;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a record with customizeProject 1, dataMonitor 0 and healthEval 1 writes id,
        // userId, then the ints 1, 0, 1, and the constructor assigns them back in that order.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeInt(this.customizeProject);
        dest.writeInt(this.dataMonitor);
        dest.writeInt(this.healthEval);
    }

    public HealthMonitorRecordDTO() {
    }

    protected HealthMonitorRecordDTO(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.customizeProject = in.readInt();
        // Swapping these reads would exchange dataMonitor and healthEval without any error, since
        // both are ints.
        this.dataMonitor = in.readInt();
        this.healthEval = in.readInt();
    }

    public static final Parcelable.Creator<HealthMonitorRecordDTO> CREATOR = new Parcelable.Creator<HealthMonitorRecordDTO>() {
        @Override
        public HealthMonitorRecordDTO createFromParcel(Parcel source) {
            return new HealthMonitorRecordDTO(source);
        }

        @Override
        public HealthMonitorRecordDTO[] newArray(int size) {
            return new HealthMonitorRecordDTO[size];
        }
    };
}
