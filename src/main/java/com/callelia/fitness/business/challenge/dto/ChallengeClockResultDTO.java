/*
 * Carries the result of a clock-in as four int fields and two String fields and moves it between
 * components as a Parcelable. The fields are written in declaration order and read back in that
 * order by the Parcel constructor, which CREATOR calls.
 */
package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打卡信息dto
 */

public class ChallengeClockResultDTO implements Parcelable{

    private int challengeStatus;
    /**
     * Unlike the String clocks and lackClocks of BeingChallengeDTO and ChallengeDetailDTO, these
     * counts are ints, so an unset value reads as 0 rather than null.
     */
    private int clocks;
    private int isClock;
    private int lackClocks;
    /**
     * Picture fields may stay null; writeString and readString carry null through unchanged.
     */
    private String medalPic;
    private String successPic;

    public int getChallengeStatus() {
        return challengeStatus;
    }

    public void setChallengeStatus(int challengeStatus) {
        this.challengeStatus = challengeStatus;
    }

    public int getClocks() {
        return clocks;
    }

    public void setClocks(int clocks) {
        this.clocks = clocks;
    }

    public int getIsClock() {
        return isClock;
    }

    public void setIsClock(int isClock) {
        this.isClock = isClock;
    }

    public int getLackClocks() {
        return lackClocks;
    }

    public void setLackClocks(int lackClocks) {
        this.lackClocks = lackClocks;
    }

    public String getMedalPic() {
        return medalPic;
    }

    public void setMedalPic(String medalPic) {
        this.medalPic = medalPic;
    }

    public String getSuccessPic() {
        return successPic;
    }

    public void setSuccessPic(String successPic) {
        this.successPic = successPic;
    }

    /**
     * Leaves all ints at 0 and both pictures null until setters run.
     */
    public ChallengeClockResultDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four writeInt calls come before the two writeString calls, and the constructor below
        // must keep this same split and order.
        dest.writeInt(this.challengeStatus);
        dest.writeInt(this.clocks);
        dest.writeInt(this.isClock);
        dest.writeInt(this.lackClocks);
        dest.writeString(this.medalPic);
        dest.writeString(this.successPic);
    }

    protected ChallengeClockResultDTO(Parcel in) {
        this.challengeStatus = in.readInt();
        this.clocks = in.readInt();
        this.isClock = in.readInt();
        this.lackClocks = in.readInt();
        this.medalPic = in.readString();
        this.successPic = in.readString();
    }

    public static final Parcelable.Creator<ChallengeClockResultDTO> CREATOR = new Parcelable.Creator<ChallengeClockResultDTO>() {
        @Override
        public ChallengeClockResultDTO createFromParcel(Parcel source) {
            return new ChallengeClockResultDTO(source);
        }

        @Override
        public ChallengeClockResultDTO[] newArray(int size) {
            return new ChallengeClockResultDTO[size];
        }
    };
}
