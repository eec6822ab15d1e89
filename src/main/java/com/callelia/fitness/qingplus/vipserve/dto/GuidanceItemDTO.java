/*
 * Holds a work time, a WeChat name and picture, and a list of strings named threeDayPics, and
 * copies them to and from an Android Parcel. The three strings go first and the list last, and the
 * Parcel constructor reads in that same order; CREATOR uses that constructor to rebuild instances.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GuidanceItemDTO implements Parcelable {
    private String workTime;
    private String weChat;
    private String weChatPic;
    private List<String> threeDayPics;

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getWeChatPic() {
        return weChatPic;
    }

    public void setWeChatPic(String weChatPic) {
        this.weChatPic = weChatPic;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<String> getThreeDayPics() {
        return threeDayPics;
    }

    public void setThreeDayPics(List<String> threeDayPics) {
        this.threeDayPics = threeDayPics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workTime);
        dest.writeString(this.weChat);
        dest.writeString(this.weChatPic);
        // writeStringList accepts a null list and createStringArrayList then yields null, so a
        // missing list stays missing after the round trip.
        dest.writeStringList(this.threeDayPics);
    }

    public GuidanceItemDTO() {
    }

    protected GuidanceItemDTO(Parcel in) {
        this.workTime = in.readString();
        this.weChat = in.readString();
        this.weChatPic = in.readString();
        // A new ArrayList is built from the parcel, so the rebuilt object does not share its list
        // with the one that was written.
        this.threeDayPics = in.createStringArrayList();
    }

    public static final Parcelable.Creator<GuidanceItemDTO> CREATOR = new Parcelable.Creator<GuidanceItemDTO>() {
        @Override
        public GuidanceItemDTO createFromParcel(Parcel source) {
            return new GuidanceItemDTO(source);
        }

        @Override
        public GuidanceItemDTO[] newArray(int size) {
            return new GuidanceItemDTO[size];
        }
    };
}
