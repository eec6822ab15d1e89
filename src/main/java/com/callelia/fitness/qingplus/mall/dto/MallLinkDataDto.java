/*
 * Joins a link type to an optional MallProductDto and parcels both, nesting the product's own
 * parcel data. MallBannerDto and MallViewType1Dto embed it, so any change to its write order also
 * changes what they read back.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MallLinkDataDto implements Parcelable {

    private MallProductDto linkInfo;
    private int linkType;

    public MallProductDto getLinkInfo() {
        return linkInfo;
    }

    public void setLinkInfo(MallProductDto linkInfo) {
        this.linkInfo = linkInfo;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The product is written before the int, which is why the Parcel constructor reads
        // linkInfo first.
        dest.writeParcelable(this.linkInfo, flags);
        dest.writeInt(this.linkType);
    }

    public MallLinkDataDto() {
    }

    protected MallLinkDataDto(Parcel in) {
        // Gives null when a null product was written.
        this.linkInfo = in.readParcelable(MallProductDto.class.getClassLoader());
        this.linkType = in.readInt();
    }

    public static final Parcelable.Creator<MallLinkDataDto> CREATOR = new Parcelable.Creator<MallLinkDataDto>() {
        @Override
        public MallLinkDataDto createFromParcel(Parcel source) {
            return new MallLinkDataDto(source);
        }

        @Override
        public MallLinkDataDto[] newArray(int size) {
            return new MallLinkDataDto[size];
        }
    };
}
