/*
 * Holds a titled entry with an id, link type and URL, and a list of MallSpellGroupDto items, and
 * parcels the list inline using each item's own writeToParcel. writeTypedList writes an element
 * count before the items, so createTypedArrayList can build a new ArrayList and fill it through
 * MallSpellGroupDto.CREATOR. The list sits in the middle of the layout, so title and subTitle
 * after it are only read correctly if each item reads exactly what it wrote.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MallViewType19Dto implements Parcelable {

    private String id;
    private int linkType;
    private String linkUrl;
    /**
     * The getter hands out this same list object, so a caller's changes to it show up here.
     */
    private List<MallSpellGroupDto> mallSpellGroupDtoList;
    private String title;
    private String subTitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public List<MallSpellGroupDto> getMallSpellGroupDtoList() {
        return mallSpellGroupDtoList;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setMallSpellGroupDtoList(List<MallSpellGroupDto> mallSpellGroupDtoList) {
        this.mallSpellGroupDtoList = mallSpellGroupDtoList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public MallViewType19Dto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.linkType);
        dest.writeString(this.linkUrl);
        // A null list is written as a count of -1 and comes back as null, not as an empty list; an
        // empty list comes back empty.
        dest.writeTypedList(this.mallSpellGroupDtoList);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
    }

    protected MallViewType19Dto(Parcel in) {
        this.id = in.readString();
        this.linkType = in.readInt();
        this.linkUrl = in.readString();
        // Builds a fresh ArrayList from the count and items written above.
        this.mallSpellGroupDtoList = in.createTypedArrayList(MallSpellGroupDto.CREATOR);
        this.title = in.readString();
        this.subTitle = in.readString();
    }

    public static final Parcelable.Creator<MallViewType19Dto> CREATOR = new Parcelable.Creator<MallViewType19Dto>() {
        @Override
        public MallViewType19Dto createFromParcel(Parcel source) {
            return new MallViewType19Dto(source);
        }

        @Override
        public MallViewType19Dto[] newArray(int size) {
            return new MallViewType19Dto[size];
        }
    };
}
