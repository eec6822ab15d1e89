/*
 * Holds the data for a main index view: one MetricalDataDto and a list of CommonListDto columns.
 * It is passed between components as a Parcelable, with metricalData written first and then the
 * list. The Parcel constructor reads the values in that same order.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.util.ArrayList;
import java.util.List;

public class FatScaleMainIndexDto implements Parcelable {

    /**
     * 主页指标数据
     */
    private MetricalDataDto metricalData;

    /**
     * 主页指标列表
     */
    private List<CommonListDto> indexCloums;

    public MetricalDataDto getMetricalData() {
        return metricalData;
    }

    public void setMetricalData(MetricalDataDto metricalData) {
        this.metricalData = metricalData;
    }

    public List<CommonListDto> getIndexCloums() {
        return indexCloums;
    }

    public void setIndexCloums(List<CommonListDto> indexCloums) {
        this.indexCloums = indexCloums;
    }

    public FatScaleMainIndexDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class name, so the reader can rebuild metricalData
        // with MetricalDataDto's class loader. A null value round-trips as null.
        dest.writeParcelable(this.metricalData, flags);
        // writeList sends each element through Parcel.writeValue, so CommonListDto elements must
        // be of a kind that writeValue accepts.
        dest.writeList(this.indexCloums);
    }

    protected FatScaleMainIndexDto(Parcel in) {
        this.metricalData = in.readParcelable(MetricalDataDto.class.getClassLoader());
        // The list is allocated before readList fills it, so indexCloums is non-null after
        // unparceling, even if the sender's list was null.
        this.indexCloums = new ArrayList<CommonListDto>();
        in.readList(this.indexCloums, CommonListDto.class.getClassLoader());
    }

    public static final Creator<FatScaleMainIndexDto> CREATOR = new Creator<FatScaleMainIndexDto>() {
        @Override
        public FatScaleMainIndexDto createFromParcel(Parcel source) {
            return new FatScaleMainIndexDto(source);
        }

        @Override
        public FatScaleMainIndexDto[] newArray(int size) {
            return new FatScaleMainIndexDto[size];
        }
    };
}
