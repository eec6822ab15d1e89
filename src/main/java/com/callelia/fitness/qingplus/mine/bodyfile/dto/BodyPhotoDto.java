/*
 * Describes one body photo: an id, an image URL, an int photoBl, and the date split into year,
 * month and day strings. The day getter pads single-digit days and getDayAndMonth builds a label
 * from it. The Parcelable methods copy all six fields.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyPhotoDto implements Parcelable {

    private String id;
    /**
     * 图片URL
     */
    private String userPhoto;

    private int photoBl;

    private String photoYear;
    private String photoMonth;
    private String photoDay;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public int getPhotoBl() {
        return photoBl;
    }

    public void setPhotoBl(int photoBl) {
        this.photoBl = photoBl;
    }

    public String getPhotoYear() {
        return photoYear;
    }

    public void setPhotoYear(String photoYear) {
        this.photoYear = photoYear;
    }

    public String getPhotoMonth() {
        return photoMonth;
    }

    public void setPhotoMonth(String photoMonth) {
        this.photoMonth = photoMonth;
    }

    /**
     * Parses the stored day, so a null or non-numeric day throws NumberFormatException here. Days
     * under 10 gain a leading zero, so "7" returns "07" while "15" is returned unchanged. Only
     * this getter pads; the field and the parcel keep the raw string.
     */
    public String getPhotoDay() {
        if(Integer.parseInt(this.photoDay) < 10){
            return "0" + this.photoDay;
        }
        return photoDay;
    }

    public void setPhotoDay(String photoDay) {
        this.photoDay = photoDay;
    }

    /**
     * Puts the day first, then the month, with no separator and with the month unpadded: day "7"
     * and month "3" give "073".
     */
    public String getDayAndMonth(){
        return getPhotoDay() + getPhotoMonth();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor. The constructor reads photoDay raw, so
        // padding is applied again only when getPhotoDay is called.
        dest.writeString(this.id);
        dest.writeString(this.userPhoto);
        dest.writeInt(this.photoBl);
        dest.writeString(this.photoYear);
        dest.writeString(this.photoMonth);
        dest.writeString(this.photoDay);
    }

    public BodyPhotoDto() {
    }

    protected BodyPhotoDto(Parcel in) {
        this.id = in.readString();
        this.userPhoto = in.readString();
        this.photoBl = in.readInt();
        this.photoYear = in.readString();
        this.photoMonth = in.readString();
        this.photoDay = in.readString();
    }

    public static final Parcelable.Creator<BodyPhotoDto> CREATOR = new Parcelable.Creator<BodyPhotoDto>() {
        @Override
        public BodyPhotoDto createFromParcel(Parcel source) {
            return new BodyPhotoDto(source);
        }

        @Override
        public BodyPhotoDto[] newArray(int size) {
            return new BodyPhotoDto[size];
        }
    };
}
