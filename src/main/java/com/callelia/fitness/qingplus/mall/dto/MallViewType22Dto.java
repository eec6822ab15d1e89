/*
 * Holds a titled list entry with session and nextTime strings, a link type and URL, and a list of
 * MallSeckillDetailDto items. The five scalar fields are parcelled first and the list last through
 * writeTypedList, so the Parcel constructor rebuilds each item through
 * MallSeckillDetailDto.CREATOR once the scalars have been read.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MallViewType22Dto implements Parcelable {

    private String title;
    private String session;
    /**
     * Kept as raw text; this class does no time parsing or countdown arithmetic.
     */
    private String nextTime;
    private int linkType;
    private String linkUrl;
    private List<MallSeckillDetailDto> seckillDetailDtoList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getNextTime() {
        return nextTime;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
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

    public List<MallSeckillDetailDto> getSeckillDetailDtoList() {
        // Returns the stored list itself, not a copy.
        return seckillDetailDtoList;
    }

    public void setSeckillDetailDtoList(List<MallSeckillDetailDto> seckillDetailDtoList) {
        this.seckillDetailDtoList = seckillDetailDtoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.session);
        dest.writeString(this.nextTime);
        dest.writeInt(this.linkType);
        dest.writeString(this.linkUrl);
        // Last value in the layout; a null list writes a count of -1 and reads back as null.
        dest.writeTypedList(this.seckillDetailDtoList);
    }

    public MallViewType22Dto() {
    }

    protected MallViewType22Dto(Parcel in) {
        this.title = in.readString();
        this.session = in.readString();
        this.nextTime = in.readString();
        this.linkType = in.readInt();
        this.linkUrl = in.readString();
        // createTypedArrayList reads the count written above, then calls the item CREATOR that
        // many times; a count of 0 gives an empty list.
        this.seckillDetailDtoList = in.createTypedArrayList(MallSeckillDetailDto.CREATOR);
    }

    public static final Parcelable.Creator<MallViewType22Dto> CREATOR = new Parcelable.Creator<MallViewType22Dto>() {
        @Override
        public MallViewType22Dto createFromParcel(Parcel source) {
            return new MallViewType22Dto(source);
        }

        @Override
        public MallViewType22Dto[] newArray(int size) {
            return new MallViewType22Dto[size];
        }
    };
}
