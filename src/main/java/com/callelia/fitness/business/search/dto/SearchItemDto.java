/*
 * Describes one search hit: text, an image URL, an int content type, a subtype, and the id and URL
 * used to open it. It is carried through Android Parcels inside SearchAllResult lists. getItemName
 * turns one of the TYPE_ codes into its Chinese display label.
 */
package com.callelia.fitness.business.search.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchItemDto implements Parcelable {
    // 通用部分 方案|动态|话题|干货 1-6 Article(4)、Plan(1)、Topic(3)、Feed(2)
    public static final int TYPE_PLAN = 1; //方案
    public static final int TYPE_FEED = 2;//动态
    public static final int TYPE_TOPIC = 3;//话题
    public static final int TYPE_ARTICLE = 4;//干货
    public static final int TYPE_USER = 5;//用户;
    public static final int TYPE_GOODS = 6;//商品


    /*文章内容*/
    private String content;
    /*标题*/
    private String title;
    /*内容类型*/
    private int contentType;
    private String imgUrl;

    // 统一处理 str结果跳转
    private String resId;

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    private String subType;

    // 统一处理 str结果跳转
    private String resUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public SearchItemDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven values are written in a fixed order: content, title, contentType, imgUrl, resId,
        // subType, resUrl. The Parcel constructor must read them in the same order with matching
        // types, or every later field is misread.
        dest.writeString(this.content);
        dest.writeString(this.title);
        // This is written as an int, so it round-trips even when it is 0 or outside the TYPE_
        // range.
        dest.writeInt(this.contentType);
        dest.writeString(this.imgUrl);
        dest.writeString(this.resId);
        dest.writeString(this.subType);
        dest.writeString(this.resUrl);
    }

    protected SearchItemDto(Parcel in) {
        this.content = in.readString();
        this.title = in.readString();
        this.contentType = in.readInt();
        this.imgUrl = in.readString();
        this.resId = in.readString();
        this.subType = in.readString();
        this.resUrl = in.readString();
    }

    /**
     * SearchAllResult uses this through Parcel.createTypedArrayList to rebuild each row; newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<SearchItemDto> CREATOR = new Creator<SearchItemDto>() {
        @Override
        public SearchItemDto createFromParcel(Parcel source) {
            return new SearchItemDto(source);
        }

        @Override
        public SearchItemDto[] newArray(int size) {
            return new SearchItemDto[size];
        }
    };

    /**
     * Picks the label through the switch. Any other value, such as 0 or 7, matches no case and
     * returns the empty string rather than null, so the result is never null.
     */
    public static String getItemName(int itemType) {
        String typeText = "";
        switch (itemType) {
            case TYPE_PLAN:
                typeText = "方案";
                break;
            case TYPE_FEED:
                typeText = "动态";
                break;
            case TYPE_TOPIC:
                typeText = "话题";
                break;
            case TYPE_ARTICLE:
                typeText = "干货";
                break;
            case TYPE_USER:
                typeText = "用户";
                break;
            case TYPE_GOODS:
                typeText = "商品";
                break;
        }
        return typeText;
    }

}
