/*
 * Holds a search tab's title, its type and two lists of SearchItemDto, and writes them to an
 * Android Parcel so the object can be passed between components. The Parcel constructor reads the
 * fields back in exactly the order writeToParcel writes them. A new field must therefore be added
 * at the same position in both.
 */
package com.callelia.fitness.business.search.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One tab of the search result: its items, and the recommended items when nothing was found.
 */
public class SearchResultDto implements Parcelable {

    private String tabTitle;
    private int searchType;
    private List<SearchItemDto> items;
    private List<SearchItemDto> recommItems;

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public List<SearchItemDto> getItems() {
        return items;
    }

    public void setItems(List<SearchItemDto> items) {
        this.items = items;
    }

    public List<SearchItemDto> getRecommItems() {
        return recommItems;
    }

    public void setRecommItems(List<SearchItemDto> recommItems) {
        this.recommItems = recommItems;
    }
    public SearchResultDto() {
    }

    protected SearchResultDto(Parcel in) {
        this.tabTitle = in.readString();
        this.searchType = in.readInt();
        // createTypedArrayList returns null when a null list was written, so an absent list comes
        // back as null rather than empty.
        this.items = in.createTypedArrayList(SearchItemDto.CREATOR);
        this.recommItems = in.createTypedArrayList(SearchItemDto.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabTitle);
        dest.writeInt(this.searchType);
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.recommItems);
    }

    /**
     * Parcelable requires this static CREATOR field, which Parcel uses to rebuild the object.
     */
    public static final Creator<SearchResultDto> CREATOR = new Creator<SearchResultDto>() {
        @Override
        public SearchResultDto createFromParcel(Parcel source) {
            return new SearchResultDto(source);
        }

        @Override
        public SearchResultDto[] newArray(int size) {
            // Used by Parcel to size arrays of this type; each entry starts as null.
            return new SearchResultDto[size];
        }
    };
}
