/*
 * Carries one member's per-project counters, identifiers and picture address between Android
 * components by flattening them into a Parcel. Setters fill the fields and writeToParcel writes
 * them in a fixed sequence. CREATOR rebuilds an object by handing the Parcel to the protected
 * constructor, which reads that same sequence back.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class YKAssistantMemberOnProjectDTO implements Parcelable{

    /**
     * An instance made by the no-arg constructor keeps every int at 0 and every String at null
     * until a setter runs, so callers should be ready for null strings.
     */
    private int clockDays;
    private int clockItems;
    private int day;
    private String finishStatus;
    private String orderId;
    private String picUrl;
    private String projectName;
    private int totalItems;
    private int unClockDays;

    public int getClockDays() {
        return clockDays;
    }

    public void setClockDays(int clockDays) {
        this.clockDays = clockDays;
    }

    public int getClockItems() {
        return clockItems;
    }

    public void setClockItems(int clockItems) {
        this.clockItems = clockItems;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(String finishStatus) {
        this.finishStatus = finishStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public int getUnClockDays() {
        return unClockDays;
    }

    public void setUnClockDays(int unClockDays) {
        this.unClockDays = unClockDays;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is three ints, four strings, then two ints. The Parcel constructor must read
        // the same types in the same order, or each later field gets another field's bytes.
        dest.writeInt(this.clockDays);
        dest.writeInt(this.clockItems);
        dest.writeInt(this.day);
        // writeString accepts null, so a missing string is restored as null rather than causing a
        // failure.
        dest.writeString(this.finishStatus);
        dest.writeString(this.orderId);
        dest.writeString(this.picUrl);
        dest.writeString(this.projectName);
        dest.writeInt(this.totalItems);
        dest.writeInt(this.unClockDays);
    }

    public YKAssistantMemberOnProjectDTO() {
    }

    protected YKAssistantMemberOnProjectDTO(Parcel in) {
        this.clockDays = in.readInt();
        this.clockItems = in.readInt();
        this.day = in.readInt();
        this.finishStatus = in.readString();
        this.orderId = in.readString();
        this.picUrl = in.readString();
        this.projectName = in.readString();
        this.totalItems = in.readInt();
        this.unClockDays = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array of the given size whose slots are null.
     */
    public static final Creator<YKAssistantMemberOnProjectDTO> CREATOR = new Creator<YKAssistantMemberOnProjectDTO>() {
        @Override
        public YKAssistantMemberOnProjectDTO createFromParcel(Parcel source) {
            return new YKAssistantMemberOnProjectDTO(source);
        }

        @Override
        public YKAssistantMemberOnProjectDTO[] newArray(int size) {
            return new YKAssistantMemberOnProjectDTO[size];
        }
    };
}
