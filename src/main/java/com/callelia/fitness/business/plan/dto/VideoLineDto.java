/*
 * Holds a name, a value and a selected flag for one video line and carries them across Android
 * parcels. writeToParcel and the protected Parcel constructor must keep the same field order
 * (name, value, selected), or reads land on the wrong fields.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video line (CDN) or quality; selected is 0 for the chosen one.
 */
public class VideoLineDto implements Parcelable {

    private String name;
    private String value;
    /**
     * An int field defaults to 0, so by the class note a fresh instance reads as the chosen line
     * until setSelected changes it.
     */
    private int selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public VideoLineDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeInt(this.selected);
    }

    /**
     * Reads back in the exact order writeToParcel wrote them: string, string, int.
     */
    protected VideoLineDto(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.selected = in.readInt();
    }

    public static final Creator<VideoLineDto> CREATOR = new Creator<VideoLineDto>() {
        @Override
        public VideoLineDto createFromParcel(Parcel source) {
            return new VideoLineDto(source);
        }

        @Override
        public VideoLineDto[] newArray(int size) {
            return new VideoLineDto[size];
        }
    };
}
