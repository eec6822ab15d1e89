/*
 * Holds an icon address, a jump type, a name and an unread message count, and passes them between
 * Android components as a Parcelable. Strings and ints alternate in the parcel, so the read order
 * must match writeToParcel exactly.
 */
package com.callelia.fitness.qingplus.mine.personal.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的vip服务实体
 */

public class MyVipServiceDto implements Parcelable {

    /**
     * icon : 图标地址
     * jumpType : 跳转类型（ 0 无跳转，1 运营金刚区，2 5大服务模块）
     * serName : 客服名称
     * unReadMsg: 未读消息
     */

    private String icon;
    /**
     * Nothing limits jumpType to the values listed above. Any int is stored and parceled as it is.
     */
    private int jumpType;
    private String serName;
    /**
     * A plain int, so it is 0 until set.
     */
    private int unReadMsg;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getSerName() {
        return serName;
    }

    public void setSerName(String serName) {
        this.serName = serName;
    }

    public int getUnReadMsg() {
        return unReadMsg;
    }

    public void setUnReadMsg(int unReadMsg) {
        this.unReadMsg = unReadMsg;
    }

    /**
     * The order is icon, jumpType, serName, unReadMsg. If two reads were swapped, a string slot
     * would be read as an int and every later field would be misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeInt(this.jumpType);
        dest.writeString(this.serName);
        dest.writeInt(this.unReadMsg);
    }

    public MyVipServiceDto() {
    }

    /**
     * Mirrors writeToParcel step for step.
     */
    protected MyVipServiceDto(Parcel in) {
        this.icon = in.readString();
        this.jumpType = in.readInt();
        this.serName = in.readString();
        this.unReadMsg = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MyVipServiceDto> CREATOR = new Parcelable.Creator<MyVipServiceDto>() {
        @Override
        public MyVipServiceDto createFromParcel(Parcel source) {
            return new MyVipServiceDto(source);
        }

        @Override
        public MyVipServiceDto[] newArray(int size) {
            return new MyVipServiceDto[size];
        }
    };
}
