/*
 * Carries the day's sport-record response: a web link, the label shown for it, and a list of
 * recorded sport items. It implements Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must write and read the fields in the same order, or
 * the values land in the wrong fields.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SportRecordIndexDto implements Parcelable {
    private String url;//活动导流入口跳转地H5址
    private String urlName;//底部入口文案文案
    /**
     * May be null; SportRecordListFragment checks for null before it builds rows from this list.
     */
    private List<SportRecordItemDto> otherSport;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public List<SportRecordItemDto> getOtherSport() {
        return otherSport;
    }

    public void setOtherSport(List<SportRecordItemDto> otherSport) {
        this.otherSport = otherSport;
    }

    public SportRecordIndexDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.urlName);
        // writeTypedList writes the list size first, and -1 for a null list, so
        // createTypedArrayList below gives back null for a null list.
        dest.writeTypedList(this.otherSport);
    }

    protected SportRecordIndexDto(Parcel in) {
        this.url = in.readString();
        this.urlName = in.readString();
        this.otherSport = in.createTypedArrayList(SportRecordItemDto.CREATOR);
    }

    public static final Parcelable.Creator<SportRecordIndexDto> CREATOR = new Parcelable.Creator<SportRecordIndexDto>() {
        @Override
        public SportRecordIndexDto createFromParcel(Parcel source) {
            return new SportRecordIndexDto(source);
        }

        @Override
        public SportRecordIndexDto[] newArray(int size) {
            return new SportRecordIndexDto[size];
        }
    };
}
