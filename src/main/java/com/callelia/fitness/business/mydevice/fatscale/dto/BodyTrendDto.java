/*
 * Holds a body trend result, a typed list of BodyTrendDataDto entries plus one
 * BodyTrendStatisticsDto, and carries it across Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the two fields in the same order, list first and
 * statistics second, or the reader will misread the stream.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BodyTrendDto implements Parcelable {

    /**
     * 数据列表
     */
    private List<BodyTrendDataDto> items;
    /**
     * 统计数据
     */
    private BodyTrendStatisticsDto statistics;

    public List<BodyTrendDataDto> getItems() {
        return items;
    }

    public void setItems(List<BodyTrendDataDto> items) {
        this.items = items;
    }

    public BodyTrendStatisticsDto getStatistics() {
        return statistics;
    }

    public void setStatistics(BodyTrendStatisticsDto statistics) {
        this.statistics = statistics;
    }

    public BodyTrendDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a typed list so the reader can rebuild each entry through
        // BodyTrendDataDto.CREATOR; a null list is written as a marker and reads back as null.
        dest.writeTypedList(this.items);
        dest.writeParcelable(this.statistics, flags);
    }

    protected BodyTrendDto(Parcel in) {
        this.items = in.createTypedArrayList(BodyTrendDataDto.CREATOR);
        // The class loader lets the Parcel resolve the concrete Parcelable type; a null statistics
        // object was written as null and comes back as null.
        this.statistics = in.readParcelable(BodyTrendStatisticsDto.class.getClassLoader());
    }

    public static final Creator<BodyTrendDto> CREATOR = new Creator<BodyTrendDto>() {
        @Override
        public BodyTrendDto createFromParcel(Parcel source) {
            return new BodyTrendDto(source);
        }

        @Override
        public BodyTrendDto[] newArray(int size) {
            return new BodyTrendDto[size];
        }
    };
}
