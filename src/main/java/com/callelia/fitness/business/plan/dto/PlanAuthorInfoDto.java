/*
 * Describes a plan author: identity and picture, type, descriptions, detail link, tags and the
 * followed flag. Parcelable lets it be passed in an Intent or Bundle and be nested inside
 * PlanDetailDto through writeParcelable.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Author of a plan, and whether the user follows them.
 */
public class PlanAuthorInfoDto implements Parcelable {

    private String id;
    private String name;
    private String pic;
    private String sex;
    /**
     * This and followed are ints and read 0 when never set.
     */
    private int tarentoType;
    private String desc;
    private String recDesc;
    private String detailUrl;
    private List<String> tags;
    /**
     * Only as a flag: no method here changes it.
     */
    private int followed;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getTarentoType() {
        return tarentoType;
    }

    public void setTarentoType(int tarentoType) {
        this.tarentoType = tarentoType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRecDesc() {
        return recDesc;
    }

    public void setRecDesc(String recDesc) {
        this.recDesc = recDesc;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public PlanAuthorInfoDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor read for read; ints and strings read
        // with the wrong call would corrupt the rest.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.sex);
        dest.writeInt(this.tarentoType);
        dest.writeString(this.desc);
        dest.writeString(this.recDesc);
        dest.writeString(this.detailUrl);
        // Pairs with createStringArrayList in the constructor, which builds a new list and returns
        // null when null was written.
        dest.writeStringList(this.tags);
        dest.writeInt(this.followed);
    }

    protected PlanAuthorInfoDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.pic = in.readString();
        this.sex = in.readString();
        this.tarentoType = in.readInt();
        this.desc = in.readString();
        this.recDesc = in.readString();
        this.detailUrl = in.readString();
        this.tags = in.createStringArrayList();
        this.followed = in.readInt();
    }

    public static final Creator<PlanAuthorInfoDto> CREATOR = new Creator<PlanAuthorInfoDto>() {
        @Override
        public PlanAuthorInfoDto createFromParcel(Parcel source) {
            return new PlanAuthorInfoDto(source);
        }

        @Override
        public PlanAuthorInfoDto[] newArray(int size) {
            return new PlanAuthorInfoDto[size];
        }
    };
}
