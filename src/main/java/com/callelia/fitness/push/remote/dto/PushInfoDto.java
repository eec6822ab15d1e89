/*
 * Holds one push rule's id, title, text, jump type and extra info, and can move it in two ways:
 * Java serialization under a fixed version id, and Parcel writing through CREATOR. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.callelia.fitness.push.remote.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One local push rule from getPushInfoList: the notification text, where a tap leads (jumpType) and
 * the day it is due (extPushInfo.addDay). Kept as Serializable in the rules map and as Parcelable in
 * PushInfoListDto.
 */
public class PushInfoDto implements Parcelable, Serializable {

    /**
     * Kept fixed so that saved objects stay readable while the fields remain compatible;
     * serializing also requires ExtPushInfo to be Serializable.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String content;
    private int jumpType;
    private ExtPushInfo extPushInfo;

    public PushInfoDto() {
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public ExtPushInfo getExtPushInfo() {
        return extPushInfo;
    }

    public void setExtPushInfo(ExtPushInfo extPushInfo) {
        this.extPushInfo = extPushInfo;
    }

    /**
     * Must mirror writeToParcel field by field, because reading out of order would shift every
     * later value.
     */
    protected PushInfoDto(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.jumpType = in.readInt();
        // ExtPushInfo's own class loader is used to find its CREATOR; a null written by
        // writeParcelable reads back as null.
        this.extPushInfo = in.readParcelable(ExtPushInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // None of the fields are file descriptors, so no special contents flag is set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.jumpType);
        dest.writeParcelable(this.extPushInfo, flags);
    }

    public static final Creator<PushInfoDto> CREATOR = new Creator<PushInfoDto>() {
        @Override
        public PushInfoDto createFromParcel(Parcel source) {
            return new PushInfoDto(source);
        }

        @Override
        public PushInfoDto[] newArray(int size) {
            // Returns empty slots for the Parcel to fill when it reads arrays.
            return new PushInfoDto[size];
        }
    };
}
