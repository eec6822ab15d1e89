/*
 * Describes one reward entry: exchange status, title, content, picture address, picture aspect
 * ratio, price, share info and a click scene value. equals and hashCode cover all eight fields. A
 * Parcel carries them in one fixed order, with the share info nested as its own Parcelable.
 */
package com.callelia.fitness.qingplus.thin.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.ui.m7exercise.vo.ShareInfoDto;

public class BonusItemDto implements Parcelable {

    /**
     * 兑换状态
     */
    public static final int STATUS_0 = 0;
    /**
     * STATUS_0 to STATUS_2 name the codes listed on the status field: 0 claimed, 1 go to claim, 2
     * redeem now. Nothing in this class limits status to that range.
     */
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;

    /**
     * 兑换按钮状态 0=已领取 1=去领取 2=立即兑换
     */
    private int status;
    /**
     * 丰厚奖励标题
     */
    private String title;
    /**
     * 丰厚奖励内容
     */
    private String content;
    /**
     * 图片地址
     */
    private String pic;
    /**
     * 图片宽高比
     */
    private String picRatio;
    /**
     * 价格
     */
    private String price;
    /**
     * 分享对象
     */
    private ShareInfoDto shareInfoDto;

    //点击场景
    private int click = 1;

    /**
     * A new instance has status 0, click 1 and every object field null.
     */
    public BonusItemDto() {
    }

    public int getStatus() {
        return status;
    }

    /**
     * Reads in writeToParcel order: the int status, five strings, the share info, then the int
     * click. Changing one side without the other would shift every later value.
     */
    protected BonusItemDto(Parcel in) {
        status = in.readInt();
        title = in.readString();
        content = in.readString();
        pic = in.readString();
        picRatio = in.readString();
        price = in.readString();
        // ShareInfoDto's class loader is passed so the nested Parcelable can be found and rebuilt.
        shareInfoDto = in.readParcelable(ShareInfoDto.class.getClassLoader());
        click = in.readInt();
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

    /**
     * Compares the two ints first and then each object field, where two nulls count as equal.
     * shareInfoDto is compared with its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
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
        // Starts from status and folds in the fields with the multiplier 31, finishing with click.
        // Overflow wraps silently. For example, a freshly constructed instance (status 0, object
        // fields null, click 1) hashes to 1.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor. The same flags are passed on to the nested
        // share info.
        dest.writeInt(this.status);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.pic);
        dest.writeString(this.picRatio);
        dest.writeString(this.price);
        dest.writeParcelable(this.shareInfoDto, flags);
        dest.writeInt(this.click);
    }

    /**
     * The platform looks up CREATOR by name to rebuild instances. newArray gives an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<BonusItemDto> CREATOR = new Parcelable.Creator<BonusItemDto>() {
        @Override
        public BonusItemDto createFromParcel(Parcel source) {
            return new BonusItemDto(source);
        }

        @Override
        public BonusItemDto[] newArray(int size) {
            return new BonusItemDto[size];
        }
    };
}
