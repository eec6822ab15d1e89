/*
 * Holds one splash-screen entry's image, link, title, type, flag and opening-video fields, and
 * lets it pass between Android components as a Parcelable. writeToParcel flattens the thirteen
 * fields in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so together the two lists define a single wire layout. The other members are
 * plain getters and setters with no checks. Any field may be null except type, which defaults to
 * 0.
 */
package com.callelia.fitness.business.splash.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SplashPicDto implements Parcelable{

    private String jumpurl;
    private String miospic;
    private String msgurl;
    private String loadingpic;
    private String loadingminpic;
    private String wandroidpic;
    private String wiospic;
    private String mandroidpic;
    private String title;
    /**
     * The only field that is not a String. It is written with writeInt, so an unset value travels
     * as 0 rather than null.
     */
    private int type;
    private String flag;
    // 开屏视频Url
    private String openScreenVideoUrl;
    // 开屏视频标题
    private String openScreenVideoName;

    public String getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public String getMiospic() {
        return miospic;
    }

    public void setMiospic(String miospic) {
        this.miospic = miospic;
    }

    public String getMsgurl() {
        return msgurl;
    }

    public void setMsgurl(String msgurl) {
        this.msgurl = msgurl;
    }

    public String getLoadingpic() {
        return loadingpic;
    }

    public void setLoadingpic(String loadingpic) {
        this.loadingpic = loadingpic;
    }

    public String getWandroidpic() {
        return wandroidpic;
    }

    public void setWandroidpic(String wandroidpic) {
        this.wandroidpic = wandroidpic;
    }

    public String getWiospic() {
        return wiospic;
    }

    public void setWiospic(String wiospic) {
        this.wiospic = wiospic;
    }

    public String getMandroidpic() {

        return mandroidpic;
    }

    public void setMandroidpic(String mandroidpic) {
        this.mandroidpic = mandroidpic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLoadingminpic() {
        return loadingminpic;
    }

    public void setLoadingminpic(String loadingminpic) {
        this.loadingminpic = loadingminpic;
    }

    public String getOpenScreenVideoUrl() {
        return openScreenVideoUrl;
    }

    public void setOpenScreenVideoUrl(String openScreenVideoUrl) {
        this.openScreenVideoUrl = openScreenVideoUrl;
    }

    public String getOpenScreenVideoName() {
        return openScreenVideoName;
    }

    public void setOpenScreenVideoName(String openScreenVideoName) {
        this.openScreenVideoName = openScreenVideoName;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special marshalling flag is
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all thirteen fields in declaration order, with type written as an int between title
     * and flag. Adding, removing or reordering a write here without the same change in the Parcel
     * constructor shifts every later read onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jumpurl);
        dest.writeString(this.miospic);
        dest.writeString(this.msgurl);
        dest.writeString(this.loadingpic);
        dest.writeString(this.loadingminpic);
        dest.writeString(this.wandroidpic);
        dest.writeString(this.wiospic);
        dest.writeString(this.mandroidpic);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.flag);
        dest.writeString(this.openScreenVideoUrl);
        dest.writeString(this.openScreenVideoName);
    }


    /**
     * No-argument constructor for building an entry field by field through the setters.
     */
    public SplashPicDto() {
    }

    /**
     * Rebuilds an entry by reading values in exactly the order writeToParcel wrote them;
     * readString gives back null wherever null was written.
     */
    protected SplashPicDto(Parcel in) {
        this.jumpurl = in.readString();
        this.miospic = in.readString();
        this.msgurl = in.readString();
        this.loadingpic = in.readString();
        this.loadingminpic = in.readString();
        this.wandroidpic = in.readString();
        this.wiospic = in.readString();
        this.mandroidpic = in.readString();
        this.title = in.readString();
        // type must be read with readInt at this exact position; reading it any other way would
        // misalign flag and the two video fields that follow.
        this.type = in.readInt();
        this.flag = in.readString();
        this.openScreenVideoUrl = in.readString();
        this.openScreenVideoName = in.readString();
    }

    /**
     * Android uses this to unmarshal instances. createFromParcel delegates to the protected
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<SplashPicDto> CREATOR = new Creator<SplashPicDto>() {
        @Override
        public SplashPicDto createFromParcel(Parcel source) {
            return new SplashPicDto(source);
        }

        @Override
        public SplashPicDto[] newArray(int size) {
            return new SplashPicDto[size];
        }
    };
}
