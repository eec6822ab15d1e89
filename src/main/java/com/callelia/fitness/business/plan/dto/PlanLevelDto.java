/*
 * Carries one stage of a plan (its name, day text, open flag and stageCode) and makes it
 * Parcelable. writeToParcel and the Parcel constructor handle these four fields in the same order,
 * and equals and hashCode use all four.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanLevelDto implements Parcelable {

    private String name;
    private String day;
    /**
     * Starts at 1 only in instances from the no-arg constructor; a parcelled copy keeps whatever
     * value was written.
     */
    private int isOpen = 1;//是否开课  0:未开通   1：已开通
    private int stageCode;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }


    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getStageCode() {
        return stageCode;
    }

    public void setStageCode(int stageCode) {
        this.stageCode = stageCode;
    }

    /**
     * Requires the exact same class, compares the two ints first, then the two strings, where null
     * matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlanLevelDto that = (PlanLevelDto) o;

        if (isOpen != that.isOpen) return false;
        if (stageCode != that.stageCode) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return day != null ? day.equals(that.day) : that.day == null;

    }

    /**
     * Mixes the same four fields equals uses, with 31 as multiplier and 0 for a null string.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (day != null ? day.hashCode() : 0);
        result = 31 * result + isOpen;
        result = 31 * result + stageCode;
        return result;
    }

    public PlanLevelDto() {

    }

    /**
     * Must read in the same order as writeToParcel: name, day, isOpen, stageCode.
     */
    protected PlanLevelDto(Parcel in) {
        name = in.readString();
        day = in.readString();
        isOpen = in.readInt();
        stageCode = in.readInt();
    }

    public static final Creator<PlanLevelDto> CREATOR = new Creator<PlanLevelDto>() {
        @Override
        public PlanLevelDto createFromParcel(Parcel in) {
            return new PlanLevelDto(in);
        }

        @Override
        public PlanLevelDto[] newArray(int size) {
            return new PlanLevelDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(day);
        dest.writeInt(isOpen);
        dest.writeInt(stageCode);
    }
}
