/*
 * Holds the fields of one in-progress challenge entry, as its class comment says, and passes them
 * across Android component boundaries as a Parcel. Values arrive through the plain setters,
 * writeToParcel flattens all eleven fields, and CREATOR turns a Parcel back into an object through
 * the protected constructor. The two methods share one fixed field order, and that order is what
 * lets the receiver decode the bytes.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 进行中的挑战
 */
public class YKBeingChallengeDTO implements Parcelable{

    /**
     * Strings stay null and ints stay 0 after the no-arg constructor. No field is checked or
     * converted here, so startTime stays exactly the text it was given.
     */
    private String achievementId;
    private String category;
    private int clocks;
    private int dayNo;
    private int isClock;
    private int lackClocks;
    private String picUrl;
    private String projectId;
    private String projectName;
    private String startTime;
    private int type;

    public String getAchievementId() {
        return achievementId;
    }

    public void setAchievementId(String achievementId) {
        this.achievementId = achievementId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getClocks() {
        return clocks;
    }

    public void setClocks(int clocks) {
        this.clocks = clocks;
    }

    public int getDayNo() {
        return dayNo;
    }

    public void setDayNo(int dayNo) {
        this.dayNo = dayNo;
    }

    public int getIsClock() {
        return isClock;
    }

    public void setIsClock(int isClock) {
        this.isClock = isClock;
    }

    public int getLackClocks() {
        return lackClocks;
    }

    public void setLackClocks(int lackClocks) {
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is two strings, four ints, four strings, then one int. Moving or inserting a
        // write without the matching read in the constructor shifts every value after it.
        dest.writeString(this.achievementId);
        dest.writeString(this.category);
        dest.writeInt(this.clocks);
        dest.writeInt(this.dayNo);
        dest.writeInt(this.isClock);
        dest.writeInt(this.lackClocks);
        // writeString allows null URLs and ids, and they come back as null.
        dest.writeString(this.picUrl);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeString(this.startTime);
        dest.writeInt(this.type);
    }

    public YKBeingChallengeDTO() {
    }

    protected YKBeingChallengeDTO(Parcel in) {
        // Mirrors writeToParcel field for field, so a new field must be added at the same position
        // in both places.
        this.achievementId = in.readString();
        this.category = in.readString();
        this.clocks = in.readInt();
        this.dayNo = in.readInt();
        this.isClock = in.readInt();
        this.lackClocks = in.readInt();
        this.picUrl = in.readString();
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.startTime = in.readString();
        this.type = in.readInt();
    }

    /**
     * YKBonusChallengeDTO's Parcel constructor also uses this CREATOR to rebuild its list of these
     * entries. newArray returns a null-filled array of the requested length.
     */
    public static final Creator<YKBeingChallengeDTO> CREATOR = new Creator<YKBeingChallengeDTO>() {
        @Override
        public YKBeingChallengeDTO createFromParcel(Parcel source) {
            return new YKBeingChallengeDTO(source);
        }

        @Override
        public YKBeingChallengeDTO[] newArray(int size) {
            return new YKBeingChallengeDTO[size];
        }
    };
}
