/*
 * Carries four strings for a bought item (its name, picture link, buy date and menu link) and
 * passes them between Android components as a Parcelable. The fields are written and read in one
 * fixed order.
 */
package com.callelia.fitness.qingplus.mine.personal.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 电子菜单实体
 */

public class ElectronicRecipeDto implements Parcelable {

    /**
     * itemName : 产品名称
     * itemPic : 产品图片链接
     * buyDate : 购买时间
     * menuUrl : 菜单链接
     */

    private String itemName;
    private String itemPic;
    private String buyDate;
    private String menuUrl;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    /**
     * The order is itemName, itemPic, buyDate, menuUrl. The Parcel constructor must read in the
     * same sequence, or the values end up in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemName);
        dest.writeString(this.itemPic);
        dest.writeString(this.buyDate);
        dest.writeString(this.menuUrl);
    }

    public ElectronicRecipeDto() {
    }

    /**
     * Every value is read with readString, so a field that was null when written comes back null.
     */
    protected ElectronicRecipeDto(Parcel in) {
        this.itemName = in.readString();
        this.itemPic = in.readString();
        this.buyDate = in.readString();
        this.menuUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a parcel. newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<ElectronicRecipeDto> CREATOR = new Creator<ElectronicRecipeDto>() {
        @Override
        public ElectronicRecipeDto createFromParcel(Parcel source) {
            return new ElectronicRecipeDto(source);
        }

        @Override
        public ElectronicRecipeDto[] newArray(int size) {
            return new ElectronicRecipeDto[size];
        }
    };
}
