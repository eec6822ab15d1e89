/*
 * A getter and setter bean that is also Parcelable, so it can be put into an Intent or a Bundle.
 * writeToParcel writes the five fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of a YueZhi exam: its title, text and picture, and the course it unlocks (unlockStatus 0: unlocked).
 */
public class KnowAnswerDTO implements Parcelable {

    private String title;
    private String desc;
    private String icon;
    private String unlockItemId;
    /**
     * An int defaults to 0, so an object whose unlockStatus was never set reads as unlocked.
     */
    private int unlockStatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public KnowAnswerDTO() {
    }

    /**
     * Reads must mirror writeToParcel field for field and in the same order: four strings, then
     * one int. Adding a field means changing both methods at the same place in the sequence.
     */
    protected KnowAnswerDTO(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.icon = in.readString();
        this.unlockItemId = in.readString();
        this.unlockStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.icon);
        dest.writeString(this.unlockItemId);
        dest.writeInt(this.unlockStatus);
    }

    /**
     * Android looks this field up by the exact name CREATOR to rebuild instances and arrays, so it
     * must stay public static final.
     */
    public static final Creator<KnowAnswerDTO> CREATOR = new Creator<KnowAnswerDTO>() {
        @Override
        public KnowAnswerDTO createFromParcel(Parcel source) {
            return new KnowAnswerDTO(source);
        }

        @Override
        public KnowAnswerDTO[] newArray(int size) {
            return new KnowAnswerDTO[size];
        }
    };
}
