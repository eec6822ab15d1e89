/*
 * Carries a bonus item as a Parcelable: status, title, content, icon and its ratio, original
 * price, share info and a click value. writeToParcel and the Parcel constructor use one field
 * order: status, title, content, pic, picRatio, price, shareInfoDto, click. Any new field must go
 * into both at the same position. equals and hashCode use all eight fields, so two items that
 * match field by field compare equal and hash alike.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;

public class BonusItemDto implements Parcelable {
    /**
     * Named status values. setStatus does not limit status to them.
     */
    public static final int STATUS_0 = 0;

    public static final int STATUS_1 = 1;

    public static final int STATUS_2 = 2;

    /**
     * Starts at 1 for objects made with the no-argument constructor. The Parcel constructor
     * overwrites it with the value that was written.
     */
    private int click = 1;

    /**
     * 获得状态
     */
    private int status;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 图标
     */
    private String pic;

    /**
     * 图标比例
     */
    private String picRatio;

    /**
     * 原价
     */
    private String price;

    private ShareInfoDto shareInfoDto;

    public BonusItemDto() {
    }

    /**
     * Reads in exactly the order that writeToParcel writes. A mismatch would shift every later
     * field into the wrong slot.
     */
    protected BonusItemDto(Parcel in) {
        this.status = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.pic = in.readString();
        this.picRatio = in.readString();
        this.price = in.readString();
        // readParcelable resolves the class name written by writeParcelable using ShareInfoDto's
        // class loader. A null that was written is read back as null.
        this.shareInfoDto = in.readParcelable(ShareInfoDto.class.getClassLoader());
        this.click = in.readInt();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicRatio() {
        return picRatio;
    }

    public void setPicRatio(String picRatio) {
        this.picRatio = picRatio;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a
        // BonusItemDto.
        if (o == null || getClass() != o.getClass()) return false;

        BonusItemDto that = (BonusItemDto) o;

        if (status != that.status) return false;
        if (click != that.click) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
        if (pic != null ? !pic.equals(that.pic) : that.pic != null) return false;
        if (picRatio != null ? !picRatio.equals(that.picRatio) : that.picRatio != null)
            return false;
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        return shareInfoDto != null ? shareInfoDto.equals(that.shareInfoDto) : that.shareInfoDto == null;

    }

    @Override
    public int hashCode() {
        // Worked example for status 1, all strings and shareInfoDto null, and click 1. result
        // starts at 1 and is multiplied by 31 six times to reach 887503681. The final step gives
        // 31 times that plus 1, which wraps in int arithmetic to 1742810336.
        int result = status;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        result = 31 * result + (picRatio != null ? picRatio.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (shareInfoDto != null ? shareInfoDto.hashCode() : 0);
        result = 31 * result + click;
        return result;
    }

    /**
     * Parcelable requires a static field with exactly this name. Readers use it to rebuild items
     * from a Parcel.
     */
    public static final Creator<BonusItemDto> CREATOR = new Creator<BonusItemDto>() {
        @Override
        public BonusItemDto createFromParcel(Parcel in) {
            return new BonusItemDto(in);
        }

        @Override
        public BonusItemDto[] newArray(int size) {
            return new BonusItemDto[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the written data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.pic);
        dest.writeString(this.picRatio);
        dest.writeString(this.price);
        // Writes the class name before the object, which is why the reader uses readParcelable
        // with a class loader.
        dest.writeParcelable(this.shareInfoDto, flags);
        dest.writeInt(this.click);
    }

}
