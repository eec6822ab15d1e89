/*
 * Holds an int customize_project and two strings, weChatPic and weChat, and moves them through an
 * Android Parcel. writeToParcel writes the int, then weChatPic, then weChat, and the Parcel
 * constructor reads them back in exactly that order. CREATOR calls that constructor when the
 * object is rebuilt.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomServeDTO implements Parcelable {
    private int customize_project;
    private String weChatPic;
    private String weChat;



    public int getCustomize_project() {
        return customize_project;
    }

    public void setCustomize_project(int customize_project) {
        this.customize_project = customize_project;
    }

    public String getWeChatPic() {
        return weChatPic;
    }

    public void setWeChatPic(String weChatPic) {
        this.weChatPic = weChatPic;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.customize_project);
        dest.writeString(this.weChatPic);
        dest.writeString(this.weChat);
    }

    public CustomServeDTO() {
    }

    /**
     * Read order must match writeToParcel; swapping the two string reads would put the picture
     * value into weChat and the weChat value into weChatPic.
     */
    protected CustomServeDTO(Parcel in) {
        this.customize_project = in.readInt();
        this.weChatPic = in.readString();
        this.weChat = in.readString();
    }

    public static final Parcelable.Creator<CustomServeDTO> CREATOR = new Parcelable.Creator<CustomServeDTO>() {
        @Override
        public CustomServeDTO createFromParcel(Parcel source) {
            return new CustomServeDTO(source);
        }

        @Override
        public CustomServeDTO[] newArray(int size) {
            return new CustomServeDTO[size];
        }
    };
}
