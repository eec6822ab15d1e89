/*
 * Carries one flash-sale product through Intents and Bundles as a Parcelable. It is a set of plain
 * fields with getters and setters; writeToParcel flattens them, and CREATOR rebuilds an instance
 * through the protected constructor.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A flash sale product: sale price (showPrice) and the usual price (presentPrice).
 */
public class MallSeckillDetailDto implements Parcelable {

    private String id;
    private String name;
    private String introduce;
    private String squarePic;
    private double showPrice;
    private double presentPrice;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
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
     * An empty instance to be filled through the setters; it does not touch any Parcel.
     */
    public MallSeckillDetailDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings, then the two prices, then linkType and linkUrl. The constructor below
     * must read in exactly this order, because a Parcel carries no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.introduce);
        dest.writeString(this.squarePic);
        dest.writeDouble(this.showPrice);
        dest.writeDouble(this.presentPrice);
        dest.writeInt(this.linkType);
        dest.writeString(this.linkUrl);
    }

    protected MallSeckillDetailDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.introduce = in.readString();
        this.squarePic = in.readString();
        // Example: if these two reads were swapped, a product written with 9.9 on sale and 19.9
        // usual would come back with the prices exchanged, and no error would be raised, since
        // both values are doubles.
        this.showPrice = in.readDouble();
        this.presentPrice = in.readDouble();
        this.linkType = in.readInt();
        this.linkUrl = in.readString();
    }

    /**
     * Android uses this to rebuild single instances, and arrays of them, from a Parcel, for
     * example when an Intent extra is read.
     */
    public static final Parcelable.Creator<MallSeckillDetailDto> CREATOR = new Parcelable.Creator<MallSeckillDetailDto>() {
        @Override
        public MallSeckillDetailDto createFromParcel(Parcel source) {
            return new MallSeckillDetailDto(source);
        }

        @Override
        public MallSeckillDetailDto[] newArray(int size) {
            return new MallSeckillDetailDto[size];
        }
    };

}
