/*
 * Wraps the full list of categorized search results so it can pass through an Android Parcel as
 * one object, with each SearchAllResult parceled by its own CREATOR.
 */
package com.callelia.fitness.business.search.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchResultParcelable implements Parcelable {
     List<SearchAllResult> searchAllResults;

    public List<SearchAllResult> getSearchAllResults() {
        return searchAllResults;
    }

    public void setSearchAllResults(List<SearchAllResult> searchAllResults) {
        this.searchAllResults = searchAllResults;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is the only value written. A null list round-trips as null and an empty list as
        // empty.
        dest.writeTypedList(this.searchAllResults);
    }

    public SearchResultParcelable() {
    }

    protected SearchResultParcelable(Parcel in) {
        // The receiver gets a new ArrayList built from the parcel, not the list instance that was
        // written.
        this.searchAllResults = in.createTypedArrayList(SearchAllResult.CREATOR);
    }

    public static final Parcelable.Creator<SearchResultParcelable> CREATOR = new Parcelable.Creator<SearchResultParcelable>() {
        @Override
        public SearchResultParcelable createFromParcel(Parcel source) {
            return new SearchResultParcelable(source);
        }

        @Override
        public SearchResultParcelable[] newArray(int size) {
            return new SearchResultParcelable[size];
        }
    };
}
