/*
 * Wraps an id and a nested MallLinkDataDto and parcels them in that order, leaving the link data,
 * and the product inside it, to their own parcel code.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MallViewType1Dto implements Parcelable{

    private String id;
    private MallLinkDataDto linkData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MallLinkDataDto getLinkData() {
        return linkData;
    }

    public void setLinkData(MallLinkDataDto linkData) {
        this.linkData = linkData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // A null linkData is written as a marker and reads back as null.
        dest.writeParcelable(this.linkData, flags);
    }

    public MallViewType1Dto() {
    }

    protected MallViewType1Dto(Parcel in) {
        this.id = in.readString();
        // The id is read first because writeToParcel wrote it first.
        this.linkData = in.readParcelable(MallLinkDataDto.class.getClassLoader());
    }

    public static final Parcelable.Creator<MallViewType1Dto> CREATOR = new Parcelable.Creator<MallViewType1Dto>() {
        @Override
        public MallViewType1Dto createFromParcel(Parcel source) {
            return new MallViewType1Dto(source);
        }

        @Override
        public MallViewType1Dto[] newArray(int size) {
            return new MallViewType1Dto[size];
        }
    };
}
