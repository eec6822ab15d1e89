/*
 * A getter and setter bean that is also Parcelable. writeToParcel writes its seven fields, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order. This lets the
 * full course pass between screens in an Intent or a Bundle.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A YueZhi course in full: its video, its article (HTML) and state (0: its exam is not passed yet).
 */
public class YueZhiCourseInfoDTO implements Parcelable {

    private String id;
    private String title;
    private String sortDesc;
    /**
     * Defaults to 0, so an object that was never given a state reads as not passed.
     */
    private int state;
    private String videoPic;
    private String videoUrl;
    /**
     * May be null: Parcel's writeString and readString carry a null through as null, and the same
     * holds for every String field here.
     */
    private String htmlContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSortDesc() {
        return sortDesc;
    }

    public void setSortDesc(String sortDesc) {
        this.sortDesc = sortDesc;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public YueZhiCourseInfoDTO() {
    }

    /**
     * The order must match writeToParcel: id, title, sortDesc, then the int state, then videoPic,
     * videoUrl and htmlContent. Moving one read would shift every later field, for example reading
     * the int where videoPic was written.
     */
    protected YueZhiCourseInfoDTO(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.sortDesc = in.readString();
        this.state = in.readInt();
        this.videoPic = in.readString();
        this.videoUrl = in.readString();
        this.htmlContent = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.sortDesc);
        dest.writeInt(this.state);
        dest.writeString(this.videoPic);
        dest.writeString(this.videoUrl);
        dest.writeString(this.htmlContent);
    }

    /**
     * Android looks this field up by the exact name CREATOR to rebuild instances and arrays, so it
     * must stay public static final.
     */
    public static final Creator<YueZhiCourseInfoDTO> CREATOR = new Creator<YueZhiCourseInfoDTO>() {
        @Override
        public YueZhiCourseInfoDTO createFromParcel(Parcel source) {
            return new YueZhiCourseInfoDTO(source);
        }

        @Override
        public YueZhiCourseInfoDTO[] newArray(int size) {
            return new YueZhiCourseInfoDTO[size];
        }
    };
}
