/*
 * Holds a user's id, name and picture string, compares and hashes by all three, and can pass
 * between Android components as a Parcelable by writing the strings out and reading them back in
 * the same order.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class WinnerUserDto implements Parcelable{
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
	
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		WinnerUserDto that = (WinnerUserDto) o;

		// Each field check treats two nulls as equal and a null against a non-null as different.
		if (userId != null ? !userId.equals(that.userId) : that.userId != null)
			return false;
		if (userName != null ? !userName.equals(that.userName)
				: that.userName != null)
			return false;
		return userPic != null ? userPic.equals(that.userPic)
				: that.userPic == null;

	}
	@Override
	public int hashCode() {
		// Mirrors equals over the same three fields so equal objects hash alike; with all fields
		// null the result is 0.
		int result = (userId != null ? userId.hashCode() : 0);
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
		// The write order must match the read order in the Parcel constructor, or the fields come
		// back swapped.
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

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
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
