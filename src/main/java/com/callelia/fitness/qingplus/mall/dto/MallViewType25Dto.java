/*
 * Carries a list of banners and a list of products, and flattens both into an Android Parcel and
 * back so the pair can pass between components; the write side and the read side must keep the
 * same field order.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MallViewType25Dto implements Parcelable {

    private List<MallBannerDto> bannerList;

    private List<MallProductDto> productList;

    public List<MallBannerDto> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<MallBannerDto> bannerList) {
        this.bannerList = bannerList;
    }

    public List<MallProductDto> getProductList() {
        return productList;
    }

    public void setProductList(List<MallProductDto> productList) {
        this.productList = productList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Banners go first, then products, and the Parcel constructor reads them in this same
        // order, so changing one side without the other mixes up the lists. A null list is written
        // as a -1 count and read back as null.
        dest.writeTypedList(this.bannerList);
        dest.writeTypedList(this.productList);
    }

    public MallViewType25Dto() {
    }

    protected MallViewType25Dto(Parcel in) {
        this.bannerList = in.createTypedArrayList(MallBannerDto.CREATOR);
        this.productList = in.createTypedArrayList(MallProductDto.CREATOR);
    }

    public static final Parcelable.Creator<MallViewType25Dto> CREATOR = new Parcelable.Creator<MallViewType25Dto>() {
        @Override
        public MallViewType25Dto createFromParcel(Parcel source) {
            return new MallViewType25Dto(source);
        }

        @Override
        public MallViewType25Dto[] newArray(int size) {
            return new MallViewType25Dto[size];
        }
    };
}
