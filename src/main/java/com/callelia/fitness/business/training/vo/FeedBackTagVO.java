/*
 * Carries an id and a display name for one feedback tag and writes both to a Parcel, id first,
 * name second. The Parcel constructor reads them in that same order, and CREATOR builds instances
 * from it. TrainingCompleteVO rebuilds its tag list through this CREATOR.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One feeling a user can pick after a lesson.
 */
public class FeedBackTagVO implements Parcelable {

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

    public FeedBackTagVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the reads in FeedBackTagVO(Parcel); since both fields are strings,
        // swapping one side would swap the values with no error.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected FeedBackTagVO(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<FeedBackTagVO> CREATOR = new Creator<FeedBackTagVO>() {
        @Override
        public FeedBackTagVO createFromParcel(Parcel source) {
            return new FeedBackTagVO(source);
        }

        @Override
        public FeedBackTagVO[] newArray(int size) {
            return new FeedBackTagVO[size];
        }
    };
}
