/*
 * Holds one challenge entry and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel flattens the nine fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. BonusChallengeDTO rebuilds its lists of
 * these entries through this CREATOR.
 */
package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 挑战条目
 */

public class BeingChallengeDTO implements Parcelable{

    private String achievementId;
    /**
     * clocks and lackClocks are Strings here, whereas ChallengeClockResultDTO holds fields of the
     * same names as ints, so values can't pass between the two without conversion.
     */
    private String clocks;
    private int isClock;
    private String lackClocks;
    private String picUrl;
    private String projectId;
    private String projectName;
    private int type;

    /**
     * Declared apart from the fields above, yet still parcelled: it is written and read last,
     * after type.
     */
    private int clockState;

    public int getClockState() {
        return clockState;
    }

    public void setClockState(int clockState) {
        this.clockState = clockState;
    }

    public String getAchievementId() {
        return achievementId;
    }

    public void setAchievementId(String achievementId) {
        this.achievementId = achievementId;
    }

    public String getClocks() {
        return clocks;
    }

    public void setClocks(String clocks) {
        this.clocks = clocks;
    }

    public int getIsClock() {
        return isClock;
    }

    public void setIsClock(int isClock) {
        this.isClock = isClock;
    }

    public String getLackClocks() {
        return lackClocks;
    }

    public void setLackClocks(String lackClocks) {
        this.lackClocks = lackClocks;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves every String null and every int 0; such an object still parcels, since writeString
     * accepts null and readString returns it.
     */
    public BeingChallengeDTO() {
    }

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors are flattened into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must pair with a read of the same type at the same position in the Parcel
        // constructor; adding, dropping or reordering a field on one side only shifts every later
        // value and corrupts the rebuilt object.
        dest.writeString(this.achievementId);
        dest.writeString(this.clocks);
        dest.writeInt(this.isClock);
        dest.writeString(this.lackClocks);
        dest.writeString(this.picUrl);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeInt(this.type);
        dest.writeInt(this.clockState);
    }

    /**
     * Reads fields back in exactly the write order; being protected, it is reached from other
     * packages only through CREATOR.
     */
    protected BeingChallengeDTO(Parcel in) {
        this.achievementId = in.readString();
        this.clocks = in.readString();
        this.isClock = in.readInt();
        this.lackClocks = in.readString();
        this.picUrl = in.readString();
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.type = in.readInt();
        this.clockState = in.readInt();
    }

    public static final Parcelable.Creator<BeingChallengeDTO> CREATOR = new Parcelable.Creator<BeingChallengeDTO>() {
        @Override
        public BeingChallengeDTO createFromParcel(Parcel source) {
            return new BeingChallengeDTO(source);
        }

        @Override
        public BeingChallengeDTO[] newArray(int size) {
            // Returns an array of nulls sized for the Parcel framework to fill.
            return new BeingChallengeDTO[size];
        }
    };
}
