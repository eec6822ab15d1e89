/*
 * Holds the texts of a milestone dialog plus the goNextStage int. Parcelable lets it travel in an
 * Intent or Bundle.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Texts of the dialog shown when a challenge stage is reached.
 */
public class MilestoneDto implements Parcelable {

    private String title;
    /**
     * This, price and bonus are Strings and carry no numeric meaning here.
     */
    private String complete;
    private String price;
    private String bonus;
    private String desc;
    /**
     * An int that reads 0 when never set.
     */
    private int goNextStage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getGoNextStage() {
        return goNextStage;
    }

    public void setGoNextStage(int goNextStage) {
        this.goNextStage = goNextStage;
    }

    public MilestoneDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five strings then one int; the Parcel constructor reads in exactly this order, and any
        // mismatch shifts every later value.
        dest.writeString(this.title);
        dest.writeString(this.complete);
        dest.writeString(this.price);
        dest.writeString(this.bonus);
        dest.writeString(this.desc);
        dest.writeInt(this.goNextStage);
    }

    protected MilestoneDto(Parcel in) {
        this.title = in.readString();
        this.complete = in.readString();
        this.price = in.readString();
        this.bonus = in.readString();
        this.desc = in.readString();
        this.goNextStage = in.readInt();
    }

    public static final Creator<MilestoneDto> CREATOR = new Creator<MilestoneDto>() {
        @Override
        public MilestoneDto createFromParcel(Parcel source) {
            return new MilestoneDto(source);
        }

        @Override
        public MilestoneDto[] newArray(int size) {
            return new MilestoneDto[size];
        }
    };
}
