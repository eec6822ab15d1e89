/*
 * Holds a title, a tips text and a list of ClassifyItems and makes them Parcelable. writeToParcel
 * writes the list, then tips, then title, and the Parcel constructor reads them back in that
 * order.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecommendPlansDto implements Parcelable {

    private List<ClassifyItems> classifyItems;
    private String tips;
    private String title;

    public List<ClassifyItems> getClassifyItems() {
        return classifyItems;
    }

    public void setClassifyItems(List<ClassifyItems> classifyItems) {
        this.classifyItems = classifyItems;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element with its type, so ClassifyItems entries must be a kind
        // that Parcel can write and read back with the ClassifyItems class loader.
        dest.writeList(this.classifyItems);
        dest.writeString(this.tips);
        dest.writeString(this.title);
    }

    public RecommendPlansDto() {
    }

    protected RecommendPlansDto(Parcel in) {
        // Always set to a new list here, so classifyItems is non-null after unparceling and empty
        // if no entries were read.
        this.classifyItems = new ArrayList<ClassifyItems>();
        in.readList(this.classifyItems, ClassifyItems.class.getClassLoader());
        this.tips = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<RecommendPlansDto> CREATOR = new Parcelable.Creator<RecommendPlansDto>() {
        @Override
        public RecommendPlansDto createFromParcel(Parcel source) {
            return new RecommendPlansDto(source);
        }

        @Override
        public RecommendPlansDto[] newArray(int size) {
            return new RecommendPlansDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
