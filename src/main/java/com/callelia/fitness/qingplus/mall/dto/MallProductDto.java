/*
 * Models one product card: id and titles, intro text, an optional MallLabelDto, link type and URL,
 * two double prices and a picture. It is parcelled field by field and is itself nested inside
 * MallLinkDataDto, so its layout is part of every parcel that carries link data. The parcel order
 * differs from the declaration order: subTitle follows shortTitle, and writeToParcel and the
 * Parcel constructor both keep that order.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MallProductDto implements Parcelable {

    private String id;
    private String name;
    private String shortTitle;
    private String introduce;
    private MallLabelDto labelVo;
    private int linkType;
    private String linkUrl;
    /**
     * A double, so a price such as 19.9 is held as a binary approximation; writeDouble and
     * readDouble carry it back bit for bit.
     */
    private double showPrice;
    /**
     * Nothing here relates showPrice to presentPrice; either may be the larger one.
     */
    private double presentPrice;
    private String squarePic;
    private String subTitle;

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

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public MallLabelDto getLabelVo() {
        return labelVo;
    }

    public void setLabelVo(MallLabelDto labelVo) {
        this.labelVo = labelVo;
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

    public String getSquarePic() {
        return squarePic;
    }

    public void setSquarePic(String squarePic) {
        this.squarePic = squarePic;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public MallProductDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.shortTitle);
        // subTitle is written fourth, ahead of introduce, even though it is declared last; the
        // reader expects it at this step.
        dest.writeString(this.subTitle);
        dest.writeString(this.introduce);
        // A null labelVo is allowed and comes back as null.
        dest.writeParcelable(this.labelVo, flags);
        dest.writeInt(this.linkType);
        dest.writeString(this.linkUrl);
        // Both prices are written as 8-byte doubles in the order they are read.
        dest.writeDouble(this.showPrice);
        dest.writeDouble(this.presentPrice);
        dest.writeString(this.squarePic);
    }

    protected MallProductDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.shortTitle = in.readString();
        // Must stay fourth to match writeToParcel; moving it to the end like the field list would
        // shift every later string and int.
        this.subTitle = in.readString();
        this.introduce = in.readString();
        // The class loader of MallLabelDto resolves the class name that writeParcelable stored.
        this.labelVo = in.readParcelable(MallLabelDto.class.getClassLoader());
        this.linkType = in.readInt();
        this.linkUrl = in.readString();
        this.showPrice = in.readDouble();
        this.presentPrice = in.readDouble();
        this.squarePic = in.readString();
    }

    public static final Parcelable.Creator<MallProductDto> CREATOR = new Parcelable.Creator<MallProductDto>() {
        @Override
        public MallProductDto createFromParcel(Parcel source) {
            return new MallProductDto(source);
        }

        @Override
        public MallProductDto[] newArray(int size) {
            return new MallProductDto[size];
        }
    };
}
