/*
 * Holds four text fields for a dietitian (name, picture, description, explanation) and moves them
 * through an Android Parcel.
 */
package com.callelia.fitness.business.secretary.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The dietitian who answers the user's assistant.
 */
public class DietitianDto implements Parcelable {

    private String name;
    private String pic;
    private String desc;
    private String explain;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    /**
     * Empty constructor for building the object field by field; the protected constructor below is
     * the one Parcel uses.
     */
    public DietitianDto() {
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them. Because all four are
     * strings, swapping two reads would silently swap their values.
     */
    protected DietitianDto(Parcel in) {
        this.name = in.readString();
        this.pic = in.readString();
        this.desc = in.readString();
        this.explain = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.desc);
        dest.writeString(this.explain);
    }

    /**
     * Parcel looks up this static field to recreate single instances and arrays.
     */
    public static final Creator<DietitianDto> CREATOR = new Creator<DietitianDto>() {
        @Override
        public DietitianDto createFromParcel(Parcel source) {
            return new DietitianDto(source);
        }

        @Override
        public DietitianDto[] newArray(int size) {
            return new DietitianDto[size];
        }
    };
}
