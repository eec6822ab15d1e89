/*
 * Holds one assistant message's display fields (title, picture, icon name and address, time) and
 * its action fields (type, value, redirect address) as strings. All eight are copied through an
 * Android Parcel.
 */
package com.callelia.fitness.business.secretary.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message of the assistant. type says what a tap opens, value is its target.
 */
public class SecretaryFeedDto implements Parcelable {

    private String title;
    private String pic;
    private String iconName;
    private String iconUrl;
    /**
     * Kept as the text it arrived as; nothing in this class parses it.
     */
    private String time;
    private String type;
    private String value;
    private String redirectUri;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    /**
     * Leaves every field null until it is set.
     */
    public SecretaryFeedDto() {
    }

    /**
     * The order must match writeToParcel field for field: title, pic, iconName, iconUrl, time,
     * type, value, redirectUri. Because all eight are strings, a mismatch does not fail and only
     * puts values into the wrong fields.
     */
    protected SecretaryFeedDto(Parcel in) {
        this.title = in.readString();
        this.pic = in.readString();
        this.iconName = in.readString();
        this.iconUrl = in.readString();
        this.time = in.readString();
        this.type = in.readString();
        this.value = in.readString();
        this.redirectUri = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.pic);
        dest.writeString(this.iconName);
        dest.writeString(this.iconUrl);
        dest.writeString(this.time);
        dest.writeString(this.type);
        dest.writeString(this.value);
        dest.writeString(this.redirectUri);
    }

    /**
     * Parcel finds this static field to rebuild a message, and newArray lets it make typed arrays
     * of them.
     */
    public static final Creator<SecretaryFeedDto> CREATOR = new Creator<SecretaryFeedDto>() {
        @Override
        public SecretaryFeedDto createFromParcel(Parcel source) {
            return new SecretaryFeedDto(source);
        }

        @Override
        public SecretaryFeedDto[] newArray(int size) {
            return new SecretaryFeedDto[size];
        }
    };
}
