package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Summary of a user's past challenges, shown above the history records.
 */
public class HistoricalDataDTO implements Parcelable {


    public HistoricalDataDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected HistoricalDataDTO(Parcel in) {
    }

    public static final Creator<HistoricalDataDTO> CREATOR = new Creator<HistoricalDataDTO>() {
        @Override
        public HistoricalDataDTO createFromParcel(Parcel source) {
            return new HistoricalDataDTO(source);
        }

        @Override
        public HistoricalDataDTO[] newArray(int size) {
            return new HistoricalDataDTO[size];
        }
    };
}
