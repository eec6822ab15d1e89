/*
 * Bundles two element lists, one of BeingChallengeDTO and one of ChallengeProjectDTO, with three
 * int values, and parcels the whole set as one object. writeToParcel writes both lists with
 * writeTypedList, letting each element parcel itself, then the three ints. The Parcel constructor
 * rebuilds the lists through BeingChallengeDTO.CREATOR and ChallengeProjectDTO.CREATOR in that
 * same order.
 */
package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 福利挑战介绍
 */

public class BonusChallengeDTO implements Parcelable{

    private List<BeingChallengeDTO> beingChallenges;
    private List<ChallengeProjectDTO> challengeProjects;
    /**
     * An int here, while BeingChallengeDTO keeps a String field of the same name.
     */
    private int clocks;
    private int fullTimeRate;
    private int isHistory;

    public List<BeingChallengeDTO> getBeingChallenges() {
        return beingChallenges;
    }

    public void setBeingChallenges(List<BeingChallengeDTO> beingChallenges) {
        this.beingChallenges = beingChallenges;
    }

    public List<ChallengeProjectDTO> getChallengeProjects() {
        return challengeProjects;
    }

    public void setChallengeProjects(List<ChallengeProjectDTO> challengeProjects) {
        this.challengeProjects = challengeProjects;
    }

    public int getClocks() {
        return clocks;
    }

    public void setClocks(int clocks) {
        this.clocks = clocks;
    }

    public int getFullTimeRate() {
        return fullTimeRate;
    }

    public void setFullTimeRate(int fullTimeRate) {
        this.fullTimeRate = fullTimeRate;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
    }

    public BonusChallengeDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a -1 length marker for a null list, and createTypedArrayList turns
        // that marker back into null, so a null list and an empty list stay distinct after the
        // round trip.
        dest.writeTypedList(this.beingChallenges);
        dest.writeTypedList(this.challengeProjects);
        dest.writeInt(this.clocks);
        dest.writeInt(this.fullTimeRate);
        dest.writeInt(this.isHistory);
    }

    protected BonusChallengeDTO(Parcel in) {
        // Rebuilds as an ArrayList whatever List implementation was written; a null element is
        // read back as null.
        this.beingChallenges = in.createTypedArrayList(BeingChallengeDTO.CREATOR);
        this.challengeProjects = in.createTypedArrayList(ChallengeProjectDTO.CREATOR);
        this.clocks = in.readInt();
        this.fullTimeRate = in.readInt();
        this.isHistory = in.readInt();
    }

    public static final Parcelable.Creator<BonusChallengeDTO> CREATOR = new Parcelable.Creator<BonusChallengeDTO>() {
        @Override
        public BonusChallengeDTO createFromParcel(Parcel source) {
            return new BonusChallengeDTO(source);
        }

        @Override
        public BonusChallengeDTO[] newArray(int size) {
            return new BonusChallengeDTO[size];
        }
    };
}
