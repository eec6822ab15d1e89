package com.callelia.fitness.business.mydevice.fatscale.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class BodyTrendStatisticsDto implements Parcelable {

    private String day;
    private String change;
    private String maxVal;
    private String minVal;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(String maxVal) {
        this.maxVal = maxVal;
    }

    public String getMinVal() {
        return minVal;
    }

    public void setMinVal(String minVal) {
        this.minVal = minVal;
    }

    public BodyTrendStatisticsDto() {
    }

    protected BodyTrendStatisticsDto(Parcel in) {
        this.day = in.readString();
        this.change = in.readString();
        this.maxVal = in.readString();
        this.minVal = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.day);
        dest.writeString(this.change);
        dest.writeString(this.maxVal);
        dest.writeString(this.minVal);
    }

    public static final Creator<BodyTrendStatisticsDto> CREATOR = new Creator<BodyTrendStatisticsDto>() {
        @Override
        public BodyTrendStatisticsDto createFromParcel(Parcel source) {
            return new BodyTrendStatisticsDto(source);
        }

        @Override
        public BodyTrendStatisticsDto[] newArray(int size) {
            return new BodyTrendStatisticsDto[size];
        }
    };
}
