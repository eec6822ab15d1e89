/*
 * Holds one sport record with its id, name, creation time, kcal and time, and can travel through a
 * Parcel, as in Intents and Bundles. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: id, name, createTime, kcal, time. CREATOR rebuilds instances from that
 * stream.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class SportRecordItemDto implements Parcelable {

    private String id;
    private String name;
    private String createTime;
    private int kcal;
    private int time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public SportRecordItemDto() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field has to go in at the
     * same place in both.
     */
    protected SportRecordItemDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.createTime = in.readString();
        this.kcal = in.readInt();
        this.time = in.readInt();
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.createTime);
        dest.writeInt(this.kcal);
        dest.writeInt(this.time);
    }

    /**
     * Android finds this static field by name to recreate records; newArray supplies typed arrays
     * for lists of them.
     */
    public static final Creator<SportRecordItemDto> CREATOR = new Creator<SportRecordItemDto>() {
        @Override
        public SportRecordItemDto createFromParcel(Parcel source) {
            return new SportRecordItemDto(source);
        }

        @Override
        public SportRecordItemDto[] newArray(int size) {
            return new SportRecordItemDto[size];
        }
    };
}
