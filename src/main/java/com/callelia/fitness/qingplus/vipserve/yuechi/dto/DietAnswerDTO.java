/*
 * Holds one answer item's display and unlock data and moves it across Android Parcels.
 * writeToParcel and the Parcel constructor handle the same seven fields in the same order, and
 * CREATOR lets the framework rebuild instances through that constructor. Getters and setters give
 * plain field access with no checks.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class DietAnswerDTO implements Parcelable {

    private String buttonName;
    private String desc;
    private String icon;
    private String title;
    private String unlockItemId;
    /**
     * Defaults to 0 until setUnlockStatus is called or a parcel is read.
     */
    private int unlockStatus;
    private String unlockTips;

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnlockItemId() {
        return unlockItemId;
    }

    public void setUnlockItemId(String unlockItemId) {
        this.unlockItemId = unlockItemId;
    }

    public int getUnlockStatus() {
        return unlockStatus;
    }

    public void setUnlockStatus(int unlockStatus) {
        this.unlockStatus = unlockStatus;
    }

    public String getUnlockTips() {
        return unlockTips;
    }

    public void setUnlockTips(String unlockTips) {
        this.unlockTips = unlockTips;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the read contract: the constructor below must read the strings and the
        // int in exactly this sequence, or values shift into the wrong fields.
        dest.writeString(this.buttonName);
        dest.writeString(this.desc);
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.unlockItemId);
        // The one int sits between the fifth and the last string, so readInt must happen at the
        // same position.
        dest.writeInt(this.unlockStatus);
        dest.writeString(this.unlockTips);
    }

    public DietAnswerDTO() {
    }

    /**
     * Reached through CREATOR.createFromParcel; strings written as null come back as null.
     */
    protected DietAnswerDTO(Parcel in) {
        this.buttonName = in.readString();
        this.desc = in.readString();
        this.icon = in.readString();
        this.title = in.readString();
        this.unlockItemId = in.readString();
        this.unlockStatus = in.readInt();
        this.unlockTips = in.readString();
    }

    public static final Creator<DietAnswerDTO> CREATOR = new Creator<DietAnswerDTO>() {
        @Override
        public DietAnswerDTO createFromParcel(Parcel source) {
            return new DietAnswerDTO(source);
        }

        @Override
        public DietAnswerDTO[] newArray(int size) {
            // The returned array holds only nulls for the framework to fill.
            return new DietAnswerDTO[size];
        }
    };
}
