/*
 * Parcelable pair of a total count and a list of related search words. writeToParcel writes total,
 * then the string list. The Parcel constructor reads them back in the same order, and CREATOR
 * builds instances through it.
 */
package com.callelia.fitness.business.coursemarket.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchRelatedWordDto implements Parcelable {

    private int total;
    private List<String> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeStringList(this.result);
    }

    public SearchRelatedWordDto() {
    }

    protected SearchRelatedWordDto(Parcel in) {
        this.total = in.readInt();
        // createStringArrayList returns null when a null list was written, so result can be null
        // after unparceling.
        this.result = in.createStringArrayList();
    }

    public static final Parcelable.Creator<SearchRelatedWordDto> CREATOR = new Parcelable.Creator<SearchRelatedWordDto>() {
        @Override
        public SearchRelatedWordDto createFromParcel(Parcel source) {
            return new SearchRelatedWordDto(source);
        }

        @Override
        public SearchRelatedWordDto[] newArray(int size) {
            return new SearchRelatedWordDto[size];
        }
    };
}
