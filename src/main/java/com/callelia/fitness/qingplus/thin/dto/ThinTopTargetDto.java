/*
 * Holds an int flag and five strings (a plan id and name, plus three remaining-weight-loss texts)
 * in a Parcelable form. writeToParcel writes the int first and then the strings in declaration
 * order, and the protected Parcel constructor, used by CREATOR, reads them field for field in the
 * same order. Nothing is checked or converted: every value is stored and returned exactly as
 * given.
 */
package com.callelia.fitness.qingplus.thin.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ThinTopTargetDto implements Parcelable {

    /**
     * Defaults to 0 from the no-arg constructor; no range is checked anywhere in this class.
     */
    private int openSign;
    private String planId;
    private String planName;
    /**
     * Kept as a String rather than a number, so nothing here parses, formats or validates it.
     */
    private String remainWeightLoseChange;
    private String remainWeightLoseExplain;
    private String remainWeightLoseUnit;

    public int getOpenSign() {
        return openSign;
    }

    public void setOpenSign(int openSign) {
        this.openSign = openSign;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getRemainWeightLoseChange() {
        return remainWeightLoseChange;
    }

    public void setRemainWeightLoseChange(String remainWeightLoseChange) {
        this.remainWeightLoseChange = remainWeightLoseChange;
    }

    public String getRemainWeightLoseExplain() {
        return remainWeightLoseExplain;
    }

    public void setRemainWeightLoseExplain(String remainWeightLoseExplain) {
        this.remainWeightLoseExplain = remainWeightLoseExplain;
    }

    public String getRemainWeightLoseUnit() {
        return remainWeightLoseUnit;
    }

    public void setRemainWeightLoseUnit(String remainWeightLoseUnit) {
        this.remainWeightLoseUnit = remainWeightLoseUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int must stay first: the constructor calls readInt before any readString, and
        // swapping the order would read string data as the flag.
        dest.writeInt(this.openSign);
        dest.writeString(this.planId);
        dest.writeString(this.planName);
        dest.writeString(this.remainWeightLoseChange);
        dest.writeString(this.remainWeightLoseExplain);
        dest.writeString(this.remainWeightLoseUnit);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default constructor;
     * callers then fill the fields through the setters.
     */
    public ThinTopTargetDto() {
    }

    protected ThinTopTargetDto(Parcel in) {
        this.openSign = in.readInt();
        this.planId = in.readString();
        this.planName = in.readString();
        this.remainWeightLoseChange = in.readString();
        this.remainWeightLoseExplain = in.readString();
        this.remainWeightLoseUnit = in.readString();
    }

    public static final Creator<ThinTopTargetDto> CREATOR = new Creator<ThinTopTargetDto>() {
        @Override
        public ThinTopTargetDto createFromParcel(Parcel source) {
            return new ThinTopTargetDto(source);
        }

        @Override
        public ThinTopTargetDto[] newArray(int size) {
            return new ThinTopTargetDto[size];
        }
    };
}
