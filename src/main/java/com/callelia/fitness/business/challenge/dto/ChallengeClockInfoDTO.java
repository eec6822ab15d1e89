/*
 * Has no fields, so parcelling writes nothing and reading back gives a new empty instance. It can
 * still travel in a Bundle or inside a parcelled list.
 */
package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of a challenge's check-in record, inside a challenge detail.
 */
public class ChallengeClockInfoDTO implements Parcelable {


    public ChallengeClockInfoDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ChallengeClockInfoDTO(Parcel in) {
    }

    /**
     * newArray must return an array of this type, because the platform uses it to rebuild typed
     * Parcelable arrays.
     */
    public static final Creator<ChallengeClockInfoDTO> CREATOR = new Creator<ChallengeClockInfoDTO>() {
        @Override
        public ChallengeClockInfoDTO createFromParcel(Parcel source) {
            return new ChallengeClockInfoDTO(source);
        }

        @Override
        public ChallengeClockInfoDTO[] newArray(int size) {
            return new ChallengeClockInfoDTO[size];
        }
    };
}
