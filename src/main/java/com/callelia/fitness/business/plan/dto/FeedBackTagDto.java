/*
 * Holds one selectable feedback tag, an id and a name, and is Parcelable so it can be passed
 * through an Intent or Bundle.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One feeling a user can pick after a workout.
 */
public class FeedBackTagDto implements Parcelable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FeedBackTagDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written id then name; the Parcel constructor reads in the same order, and changing one
        // side alone swaps the two values.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected FeedBackTagDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<FeedBackTagDto> CREATOR = new Creator<FeedBackTagDto>() {
        @Override
        public FeedBackTagDto createFromParcel(Parcel source) {
            return new FeedBackTagDto(source);
        }

        @Override
        public FeedBackTagDto[] newArray(int size) {
            return new FeedBackTagDto[size];
        }
    };
}
