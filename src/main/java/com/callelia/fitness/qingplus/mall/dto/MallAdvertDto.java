/*
 * Holds one advert record (id, an openPopup int, link URL, link type and square picture) as a
 * mutable bean and lets Android carry it through a Parcel. A Parcel stores values back to back
 * with no names, so writeToParcel and the Parcel constructor must touch the fields in the same
 * order: id, openPopup, linkUrl, linkType, squarePic.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MallAdvertDto implements Parcelable {

    private String id;
    /**
     * Stays 0 until set; the value is stored and parcelled as given, with no range check here.
     */
    private int openPopup;
    private String linkUrl;
    private int linkType;
    private String squarePic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOpenPopup() {
        return openPopup;
    }

    public void setOpenPopup(int openPopup) {
        this.openPopup = openPopup;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getSquarePic() {
        return squarePic;
    }

    public void setSquarePic(String squarePic) {
        this.squarePic = squarePic;
    }

    @Override
    public int describeContents() {
        // 0 tells the framework that no file descriptors are held inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written with a null marker, so readString gives back null rather than
        // an empty string.
        dest.writeString(this.id);
        dest.writeInt(this.openPopup);
        dest.writeString(this.linkUrl);
        dest.writeInt(this.linkType);
        dest.writeString(this.squarePic);
    }

    public MallAdvertDto() {
    }

    /**
     * Reads in the exact order writeToParcel wrote; a new field has to be added at the same
     * position in both.
     */
    protected MallAdvertDto(Parcel in) {
        this.id = in.readString();
        this.openPopup = in.readInt();
        this.linkUrl = in.readString();
        this.linkType = in.readInt();
        this.squarePic = in.readString();
    }

    /**
     * The framework finds this field by the name CREATOR, so it must stay public, static and named
     * this way.
     */
    public static final Parcelable.Creator<MallAdvertDto> CREATOR = new Parcelable.Creator<MallAdvertDto>() {
        @Override
        public MallAdvertDto createFromParcel(Parcel source) {
            return new MallAdvertDto(source);
        }

        @Override
        public MallAdvertDto[] newArray(int size) {
            return new MallAdvertDto[size];
        }
    };
}
