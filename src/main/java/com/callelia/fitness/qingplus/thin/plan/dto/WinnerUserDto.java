/*
 * Value object for a user with an id, a name and a picture address, all strings. equals and
 * hashCode cover all three fields with null-safe comparisons. Parcelable support writes and reads
 * the fields in the same order, id, name, picture, through writeToParcel, the protected Parcel
 * constructor and CREATOR.
 */
package com.callelia.fitness.qingplus.thin.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class WinnerUserDto implements Parcelable {
    private String userId;
    private String userName;
    private String userPic;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    /**
     * Two instances are equal when each pair of fields is both null or equal by String.equals. The
     * getClass check means an instance of a subclass is never equal to a plain WinnerUserDto.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WinnerUserDto that = (WinnerUserDto) o;

        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
        if (userName != null ? !userName.equals(that.userName) : that.userName != null)
            return false;
        return userPic != null ? userPic.equals(that.userPic) : that.userPic == null;

    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects hash alike, and a null field adds
        // 0.
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        result = 31 * result + (userPic != null ? userPic.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these three strings back in this exact order.
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPic);
    }

    public WinnerUserDto() {
    }

    protected WinnerUserDto(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.userPic = in.readString();
    }

    public static final Parcelable.Creator<WinnerUserDto> CREATOR = new Parcelable.Creator<WinnerUserDto>() {
        @Override
        public WinnerUserDto createFromParcel(Parcel source) {
            return new WinnerUserDto(source);
        }

        @Override
        public WinnerUserDto[] newArray(int size) {
            return new WinnerUserDto[size];
        }
    };
}
