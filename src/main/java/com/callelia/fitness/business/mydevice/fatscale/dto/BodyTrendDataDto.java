package com.callelia.fitness.business.mydevice.fatscale.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class BodyTrendDataDto implements Parcelable {

    private String dateStr;
    private double value;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public BodyTrendDataDto() {
    }

    protected BodyTrendDataDto(Parcel in) {
        this.dateStr = in.readString();
        this.value = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dateStr);
        dest.writeDouble(this.value);
    }

    public static final Creator<BodyTrendDataDto> CREATOR = new Creator<BodyTrendDataDto>() {
        @Override
        public BodyTrendDataDto createFromParcel(Parcel source) {
            return new BodyTrendDataDto(source);
        }

        @Override
        public BodyTrendDataDto[] newArray(int size) {
            return new BodyTrendDataDto[size];
        }
    };
}
