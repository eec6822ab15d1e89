/*
 * Holds a name and a link for one piece of equipment and parcels them as two strings, name then
 * link. The Parcel constructor reads them back in that order, and CREATOR lets Android rebuild
 * single instances and arrays.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An equipment a lesson needs, with a link to it.
 */
public class RequiredEquVO implements Parcelable {

    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public RequiredEquVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep in step with RequiredEquVO(Parcel): a field added here must be read there at the
        // same position.
        dest.writeString(this.name);
        dest.writeString(this.link);
    }

    protected RequiredEquVO(Parcel in) {
        this.name = in.readString();
        this.link = in.readString();
    }

    public static final Creator<RequiredEquVO> CREATOR = new Creator<RequiredEquVO>() {
        @Override
        public RequiredEquVO createFromParcel(Parcel source) {
            return new RequiredEquVO(source);
        }

        @Override
        public RequiredEquVO[] newArray(int size) {
            // newArray only sizes the array; its slots start as null.
            return new RequiredEquVO[size];
        }
    };
}
