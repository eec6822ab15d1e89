/*
 * Parcelable holder for a single item with a picture string, a parameter string, an int jump type
 * and an event id. The class has no logic beyond accessors and the Parcel round trip.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class FatScaleCommonItemDto implements Parcelable {

    /**
     * 图片
     */
    private String pic;
    /**
     * 传递参数
     */
    private String params;
    /**
     * 跳转类型
     */
    private int jumpType;

    /**
     * 事件ID
     */
    private String eventId;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is two strings, an int, then a string. The Parcel constructor relies on this
        // exact sequence, so adding a field means inserting the matching write and read at the
        // same position in both methods.
        dest.writeString(this.pic);
        dest.writeString(this.params);
        dest.writeInt(this.jumpType);
        dest.writeString(this.eventId);
    }

    /**
     * Leaves pic, params and eventId null and jumpType zero until the setters run.
     */
    public FatScaleCommonItemDto() {
    }

    /**
     * Reads the four values back positionally. A null string written earlier comes back as null
     * here.
     */
    protected FatScaleCommonItemDto(Parcel in) {
        this.pic = in.readString();
        this.params = in.readString();
        this.jumpType = in.readInt();
        this.eventId = in.readString();
    }

    public static final Creator<FatScaleCommonItemDto> CREATOR = new Creator<FatScaleCommonItemDto>() {
        @Override
        public FatScaleCommonItemDto createFromParcel(Parcel source) {
            return new FatScaleCommonItemDto(source);
        }

        @Override
        public FatScaleCommonItemDto[] newArray(int size) {
            return new FatScaleCommonItemDto[size];
        }
    };
}
