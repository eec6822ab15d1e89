/*
 * Carries a recommended diet's name and link between Android components as a Parcelable.
 * writeToParcel writes name then url, and the Parcel constructor reads them back in that same
 * order, so any new field must be added to both at the same position.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class DietRecommendDto implements Parcelable {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public DietRecommendDto() {
    }

    protected DietRecommendDto(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.url);
    }

    /**
     * Android calls this to rebuild the object from a parcel and to make typed arrays of it.
     */
    public static final Creator<DietRecommendDto> CREATOR = new Creator<DietRecommendDto>() {
        @Override
        public DietRecommendDto createFromParcel(Parcel source) {
            return new DietRecommendDto(source);
        }

        @Override
        public DietRecommendDto[] newArray(int size) {
            return new DietRecommendDto[size];
        }
    };
}
