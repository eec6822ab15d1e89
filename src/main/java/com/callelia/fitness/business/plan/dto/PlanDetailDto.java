/*
 * Holds the plan detail fields for name, picture, guide page, flags, author, comment, share data
 * and a CommonListDto list. Parcelable lets it be passed in an Intent or Bundle. Writing and
 * reading follow one fixed order: five strings, two ints, three nested Parcelables, then the list.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;

import java.util.ArrayList;
import java.util.List;

/**
 * What all plan details share: name, picture, author, comment and share data.
 */
public class PlanDetailDto implements Parcelable {

    private String id;
    private String name;
    private String desc;
    private String pic;
    private String guidePageUrl;
    /**
     * This and showComment are ints and read 0 when never set.
     */
    private int subscribed;
    private int showComment;
    private PlanAuthorInfoDto author;
    private SchemeCommentDto comment;
    private ShareInfoDto shareInfoDto;
    private List<CommonListDto> thinList;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getGuidePageUrl() {
        return guidePageUrl;
    }

    public void setGuidePageUrl(String guidePageUrl) {
        this.guidePageUrl = guidePageUrl;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public int getShowComment() {
        return showComment;
    }

    public void setShowComment(int showComment) {
        this.showComment = showComment;
    }

    public PlanAuthorInfoDto getAuthor() {
        return author;
    }

    public void setAuthor(PlanAuthorInfoDto author) {
        this.author = author;
    }

    public SchemeCommentDto getComment() {
        return comment;
    }

    public void setComment(SchemeCommentDto comment) {
        this.comment = comment;
    }

    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }

    public PlanDetailDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this same order.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.pic);
        dest.writeString(this.guidePageUrl);
        dest.writeInt(this.subscribed);
        dest.writeInt(this.showComment);
        // writeParcelable accepts null and records the class name, which is why each read passes
        // the matching class loader.
        dest.writeParcelable(this.author, flags);
        dest.writeParcelable(this.comment, flags);
        dest.writeParcelable(this.shareInfoDto, flags);
        // Elements are written by writeValue, one by one with their type.
        dest.writeList(this.thinList);
    }

    /**
     * Reads mirror writeToParcel; adding a field means adding it at the same position on both
     * sides.
     */
    protected PlanDetailDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        this.pic = in.readString();
        this.guidePageUrl = in.readString();
        this.subscribed = in.readInt();
        this.showComment = in.readInt();
        this.author = in.readParcelable(PlanAuthorInfoDto.class.getClassLoader());
        this.comment = in.readParcelable(SchemeCommentDto.class.getClassLoader());
        this.shareInfoDto = in.readParcelable(ShareInfoDto.class.getClassLoader());
        // readList appends into the list given, so it is created first; a null thinList written
        // comes back as an empty list.
        this.thinList = new ArrayList<>();
        in.readList(this.thinList, CommonListDto.class.getClassLoader());
    }

    public static final Creator<PlanDetailDto> CREATOR = new Creator<PlanDetailDto>() {
        @Override
        public PlanDetailDto createFromParcel(Parcel source) {
            return new PlanDetailDto(source);
        }

        @Override
        public PlanDetailDto[] newArray(int size) {
            return new PlanDetailDto[size];
        }
    };
}
