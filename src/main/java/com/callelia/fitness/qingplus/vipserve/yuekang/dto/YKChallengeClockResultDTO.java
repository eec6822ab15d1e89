/*
 * Carries one result record, as described in its class comment: four int counters or flags and two
 * picture addresses, shipped between components as a Parcel. writeToParcel and the protected
 * constructor use one shared field order, and CREATOR connects the framework to that constructor.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 约课跟进成员打卡的返回结果
 */
public class YKChallengeClockResultDTO  implements Parcelable{

    /**
     * With the no-arg constructor the ints start at 0 and the picture strings at null.
     */
    private int challengeStatus;
    private int clocks;
    private int isClock;
    private int lackClocks;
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

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is four ints then two strings, and the constructor below must read this same
        // sequence. writeString keeps null pictures as null.
        dest.writeInt(this.challengeStatus);
        dest.writeInt(this.clocks);
        dest.writeInt(this.isClock);
        dest.writeInt(this.lackClocks);
        dest.writeString(this.medalPic);
        dest.writeString(this.successPic);
    }

    public YKChallengeClockResultDTO() {
    }

    /**
     * Reads the fields in write order, so adding a field needs a matching change in both methods.
     */
    protected YKChallengeClockResultDTO(Parcel in) {
        this.challengeStatus = in.readInt();
        this.clocks = in.readInt();
        this.isClock = in.readInt();
        this.lackClocks = in.readInt();
        this.medalPic = in.readString();
        this.successPic = in.readString();
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, and newArray allocates a
     * null-filled array of the requested size.
     */
    public static final Creator<YKChallengeClockResultDTO> CREATOR = new Creator<YKChallengeClockResultDTO>() {
        @Override
        public YKChallengeClockResultDTO createFromParcel(Parcel source) {
            return new YKChallengeClockResultDTO(source);
        }

        @Override
        public YKChallengeClockResultDTO[] newArray(int size) {
            return new YKChallengeClockResultDTO[size];
        }
    };
}
