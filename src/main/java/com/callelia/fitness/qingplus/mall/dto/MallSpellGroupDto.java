/*
 * Carries one group-buy product through Intents and Bundles as a Parcelable. It has plain fields
 * with getters and setters, which writeToParcel flattens in a fixed order and the protected
 * constructor, reached through CREATOR, reads back.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group-buy product: group price (showPrice), single price (presentPrice) and the group size.
 */
public class MallSpellGroupDto implements Parcelable {

    private String id;
    private String name;
    private String squarePic;
    private double showPrice;
    private double presentPrice;
    private int groupCount;
    private int linkType;
    private String linkUrl;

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

    public String getSquarePic() {
        return squarePic;
    }

    public void setSquarePic(String squarePic) {
        this.squarePic = squarePic;
    }

    public double getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(double showPrice) {
        this.showPrice = showPrice;
    }

    public double getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(double presentPrice) {
        this.presentPrice = presentPrice;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * An empty instance to be filled through the setters, separate from the Parcel path.
     */
    public MallSpellGroupDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three strings, the two prices, groupCount, linkType and then linkUrl. The constructor
     * below has to read in this same order, because a Parcel is read by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.squarePic);
        dest.writeDouble(this.showPrice);
        dest.writeDouble(this.presentPrice);
        dest.writeInt(this.groupCount);
        dest.writeInt(this.linkType);
        dest.writeString(this.linkUrl);
    }

    protected MallSpellGroupDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.squarePic = in.readString();
        this.showPrice = in.readDouble();
        this.presentPrice = in.readDouble();
        // Example: groupCount and linkType are neighbouring ints, so swapping their reads would
        // turn a 3-person group with link type 1 into a 1-person group with link type 3, and no
        // error would be raised.
        this.groupCount = in.readInt();
        this.linkType = in.readInt();
        this.linkUrl = in.readString();
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel, as when a Bundle
     * extra holding this DTO is read.
     */
    public static final Parcelable.Creator<MallSpellGroupDto> CREATOR = new Parcelable.Creator<MallSpellGroupDto>() {
        @Override
        public MallSpellGroupDto createFromParcel(Parcel source) {
            return new MallSpellGroupDto(source);
        }

        @Override
        public MallSpellGroupDto[] newArray(int size) {
            return new MallSpellGroupDto[size];
        }
    };

}
