/*
 * Wraps a String total with a list of ChallengeMedalDTO entries and parcels them together: the
 * String first, then the list through writeTypedList. Both are read back in the same order, with
 * ChallengeMedalDTO.CREATOR rebuilding each entry.
 */
package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的勋章DTO
 */

public class ChallengeMedalMainDTO implements Parcelable{

    /**
     * Held as a String, not a number, and carried as-is through the Parcel.
     */
    private String allMedals;
    private List<ChallengeMedalDTO> challengeMedalDTOS;

    public String getAllMedals() {
        return allMedals;
    }

    public void setAllMedals(String allMedals) {
        this.allMedals = allMedals;
    }

    public List<ChallengeMedalDTO> getChallengeMedalDTOS() {
        return challengeMedalDTOS;
    }

    public void setChallengeMedalDTOS(List<ChallengeMedalDTO> challengeMedalDTOS) {
        this.challengeMedalDTOS = challengeMedalDTOS;
    }

    public ChallengeMedalMainDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.allMedals);
        // A null list is written as a -1 marker and read back as null rather than as an empty
        // list; otherwise the read returns an ArrayList.
        dest.writeTypedList(this.challengeMedalDTOS);
    }

    protected ChallengeMedalMainDTO(Parcel in) {
        this.allMedals = in.readString();
        this.challengeMedalDTOS = in.createTypedArrayList(ChallengeMedalDTO.CREATOR);
    }

    public static final Parcelable.Creator<ChallengeMedalMainDTO> CREATOR = new Parcelable.Creator<ChallengeMedalMainDTO>() {
        @Override
        public ChallengeMedalMainDTO createFromParcel(Parcel source) {
            return new ChallengeMedalMainDTO(source);
        }

        @Override
        public ChallengeMedalMainDTO[] newArray(int size) {
            return new ChallengeMedalMainDTO[size];
        }
    };
}
