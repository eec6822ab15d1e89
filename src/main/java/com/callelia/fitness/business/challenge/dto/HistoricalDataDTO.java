/*
 * Holds three counts: challenges, medals and check-in days. It moves between components as a
 * Parcelable. Each count is a primitive int and reads 0 when it was never set.
 */
package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Summary of a user's past challenges, shown above the history records.
 */
public class HistoricalDataDTO implements Parcelable {

    private int challenges;
    private int medals;
    private int clocks;

    public int getChallenges() {
        return challenges;
    }

    public void setChallenges(int challenges) {
        this.challenges = challenges;
    }

    public int getMedals() {
        return medals;
    }

    public void setMedals(int medals) {
        this.medals = medals;
    }

    public int getClocks() {
        return clocks;
    }

    public void setClocks(int clocks) {
        this.clocks = clocks;
    }

    public HistoricalDataDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is challenges, medals, clocks, and the Parcel constructor must read them
        // back in that same order. A Parcel carries no field names, so swapping two lines would
        // quietly swap the two values.
        dest.writeInt(this.challenges);
        dest.writeInt(this.medals);
        dest.writeInt(this.clocks);
    }

    /**
     * Builds an instance while unparcelling; the CREATOR below calls it with the source Parcel.
     */
    protected HistoricalDataDTO(Parcel in) {
        this.challenges = in.readInt();
        this.medals = in.readInt();
        this.clocks = in.readInt();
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
