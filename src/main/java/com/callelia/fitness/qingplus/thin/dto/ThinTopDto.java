/*
 * Holds a text explanation, a double change value and an int count in a Parcelable form.
 * writeToParcel writes them as string, double, int, and the protected Parcel constructor reads
 * them in that same order; reordering one side without the other would misread the bytes.
 */
package com.callelia.fitness.qingplus.thin.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ThinTopDto implements Parcelable {

    /**
     * 体重变化说明
     */
    private String weightExplain;

    /**
     * 体重变化
     */
    private double weightChange;

    /**
     * 未完成挑战
     */
    private int undoneChallenge;

    public ThinTopDto() {
    }

    /**
     * The no-arg constructor instead leaves the string null and the numbers at 0.0 and 0, and
     * these defaults parcel and unparcel unchanged.
     */
    public ThinTopDto(String weightExplain, double weightChange, int undoneChallenge) {
        this.weightExplain = weightExplain;
        this.weightChange = weightChange;
        this.undoneChallenge = undoneChallenge;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so a missing explanation
        // survives the round trip.
        dest.writeString(this.weightExplain);
        dest.writeDouble(this.weightChange);
        dest.writeInt(this.undoneChallenge);
    }

    protected ThinTopDto(Parcel in) {
        this.weightExplain = in.readString();
        this.weightChange = in.readDouble();
        this.undoneChallenge = in.readInt();
    }

    public static final Creator<ThinTopDto> CREATOR = new Creator<ThinTopDto>() {
        @Override
        public ThinTopDto createFromParcel(Parcel source) {
            return new ThinTopDto(source);
        }

        @Override
        public ThinTopDto[] newArray(int size) {
            return new ThinTopDto[size];
        }
    };

    public String getWeightExplain() {
        return weightExplain;
    }

    public void setWeightExplain(String weightExplain) {
        this.weightExplain = weightExplain;
    }

    public double getWeightChange() {
        return weightChange;
    }

    public void setWeightChange(double weightChange) {
        this.weightChange = weightChange;
    }

    public int getUndoneChallenge() {
        return undoneChallenge;
    }

    public void setUndoneChallenge(int undoneChallenge) {
        this.undoneChallenge = undoneChallenge;
    }
}
