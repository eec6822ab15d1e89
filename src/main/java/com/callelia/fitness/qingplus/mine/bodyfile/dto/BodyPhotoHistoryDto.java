/*
 * Pairs a user id with that user's photo list and makes the pair Parcelable. It reuses
 * BodyPhotoDto's CREATOR to write and rebuild each photo.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BodyPhotoHistoryDto implements Parcelable {


    private String userId;

    /**
     * Declared as ArrayList, which matches what createTypedArrayList returns when the parcel is
     * read.
     */
    private ArrayList<BodyPhotoDto> UserPhoto;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ArrayList<BodyPhotoDto> getUserPhoto() {
        return UserPhoto;
    }

    public void setUserPhoto(ArrayList<BodyPhotoDto> userPhoto) {
        UserPhoto = userPhoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        // writeTypedList records the list size and then each photo. A null list is written as a
        // marker that createTypedArrayList turns back into null, so an unset list stays null after
        // the round trip.
        dest.writeTypedList(this.UserPhoto);
    }

    public BodyPhotoHistoryDto() {
    }

    protected BodyPhotoHistoryDto(Parcel in) {
        this.userId = in.readString();
        // Must follow the userId read, because fields come back in the order writeToParcel wrote
        // them.
        this.UserPhoto = in.createTypedArrayList(BodyPhotoDto.CREATOR);
    }

    public static final Parcelable.Creator<BodyPhotoHistoryDto> CREATOR = new Parcelable.Creator<BodyPhotoHistoryDto>() {
        @Override
        public BodyPhotoHistoryDto createFromParcel(Parcel source) {
            return new BodyPhotoHistoryDto(source);
        }

        @Override
        public BodyPhotoHistoryDto[] newArray(int size) {
            return new BodyPhotoHistoryDto[size];
        }
    };
}
