/*
 * Groups the fat-scale measurements for one date: a date string and the FatScaleBodyDataDto
 * records taken on that date. It is passed between components as a Parcelable, with the date
 * written first and the list second.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FatScaleHistoryDto implements Parcelable {

    /**
     * 测量日期
     */
    private String date;
    /**
     * 同一测量日期下的，秤的数据列表
     */
    private List<FatScaleBodyDataDto> items;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<FatScaleBodyDataDto> getItems() {
        return items;
    }

    public void setItems(List<FatScaleBodyDataDto> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        // Written as a typed list so the reader can rebuild each element with
        // FatScaleBodyDataDto.CREATOR, which ties this parcel to that class's field order. A null
        // list reads back as null.
        dest.writeTypedList(this.items);
    }

    public FatScaleHistoryDto() {
    }

    protected FatScaleHistoryDto(Parcel in) {
        this.date = in.readString();
        this.items = in.createTypedArrayList(FatScaleBodyDataDto.CREATOR);
    }

    public static final Creator<FatScaleHistoryDto> CREATOR = new Creator<FatScaleHistoryDto>() {
        @Override
        public FatScaleHistoryDto createFromParcel(Parcel source) {
            return new FatScaleHistoryDto(source);
        }

        @Override
        public FatScaleHistoryDto[] newArray(int size) {
            return new FatScaleHistoryDto[size];
        }
    };
}
