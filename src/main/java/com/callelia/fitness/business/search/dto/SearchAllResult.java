/*
 * Holds one category of search results (a tab type string, an int item type and a list of
 * SearchItemDto rows) and lets it pass through Android Parcels. SearchResultParcelable nests a
 * list of these, and each row is parceled with SearchItemDto.CREATOR.
 */
package com.callelia.fitness.business.search.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchAllResult implements Parcelable {

    // 分类类型
    private String tabType;
    // 对应的数据
    private List<SearchItemDto> data;
    private int itemType;

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public List<SearchItemDto> getData() {
        return data;
    }

    public void setData(List<SearchItemDto> data) {
        this.data = data;
    }

    public int getItemType() {
        return  itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is tabType, then itemType, then the list. The Parcel constructor reads
        // them back in exactly this order, so both must change together.
        dest.writeString(this.tabType);
        dest.writeInt(this.itemType);
        dest.writeTypedList(this.data);
    }

    public SearchAllResult() {
    }

    protected SearchAllResult(Parcel in) {
        this.tabType = in.readString();
        this.itemType = in.readInt();
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        this.data = in.createTypedArrayList(SearchItemDto.CREATOR);
    }

    public static final Creator<SearchAllResult> CREATOR = new Creator<SearchAllResult>() {
        @Override
        public SearchAllResult createFromParcel(Parcel source) {
            return new SearchAllResult(source);
        }

        @Override
        public SearchAllResult[] newArray(int size) {
            return new SearchAllResult[size];
        }
    };
}
