/*
 * Holds the number of participants as a String, not as a number. It is kept as it arrives and
 * passed around as a Parcelable.
 */
package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How many people take part in a challenge.
 */
public class PartakeInfoDTO implements Parcelable {

    private String partakeNum;

    public String getPartakeNum() {
        return partakeNum;
    }

    public void setPartakeNum(String partakeNum) {
        this.partakeNum = partakeNum;
    }

    public PartakeInfoDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString then returns null, so an unset count
        // survives the round trip unchanged.
        dest.writeString(this.partakeNum);
    }

    protected PartakeInfoDTO(Parcel in) {
        this.partakeNum = in.readString();
    }

    public static final Creator<PartakeInfoDTO> CREATOR = new Creator<PartakeInfoDTO>() {
        @Override
        public PartakeInfoDTO createFromParcel(Parcel source) {
            return new PartakeInfoDTO(source);
        }

        @Override
        public PartakeInfoDTO[] newArray(int size) {
            return new PartakeInfoDTO[size];
        }
    };
}
