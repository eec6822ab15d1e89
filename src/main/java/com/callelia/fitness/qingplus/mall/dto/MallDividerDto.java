/*
 * Holds a single splitColor string and parcels it as one string value, so writing and reading have
 * only one step to keep in step.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MallDividerDto implements Parcelable {

    /**
     * Stored as given; this class does no colour parsing, so any text passes through unchanged.
     */
    private String splitColor;

    public String getSplitColor() {
        return splitColor;
    }

    public void setSplitColor(String splitColor) {
        this.splitColor = splitColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.splitColor);
    }

    public MallDividerDto() {
    }

    protected MallDividerDto(Parcel in) {
        this.splitColor = in.readString();
    }

    public static final Parcelable.Creator<MallDividerDto> CREATOR = new Parcelable.Creator<MallDividerDto>() {
        @Override
        public MallDividerDto createFromParcel(Parcel source) {
            return new MallDividerDto(source);
        }

        @Override
        public MallDividerDto[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires when
            // arrays of this type are unparcelled.
            return new MallDividerDto[size];
        }
    };
}
