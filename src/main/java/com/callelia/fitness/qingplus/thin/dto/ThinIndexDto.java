/*
 * Bundles a top summary, a body-fat record, a top target and two lists of CommonListDto items into
 * one Parcelable, so the whole set can travel through an Android Parcel. writeToParcel writes the
 * five fields in a fixed order, and the protected Parcel constructor reads them back in that
 * order. CREATOR calls that constructor. The three single objects go through writeParcelable, so
 * each type must itself be Parcelable, while the lists go through writeList and readArrayList with
 * CommonListDto's class loader.
 */
package com.callelia.fitness.qingplus.thin.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.qingplus.vipserve.dto.HealthBodyDataDto;

import java.util.List;

public class ThinIndexDto implements Parcelable {

    private ThinTopDto top;
    private HealthBodyDataDto bodyfatRecordLogDto;
    private ThinTopTargetDto topTarget;
    private List<CommonListDto> planList;
    private List<CommonListDto> serviceList;


    public ThinIndexDto() {
    }

    /**
     * Leaves bodyfatRecordLogDto and topTarget null; set them afterwards if needed.
     */
    public ThinIndexDto(ThinTopDto top, List<CommonListDto> planList,List<CommonListDto> serviceList) {
        this.top = top;
        this.planList = planList;
        this.serviceList = serviceList;
    }

    public ThinTopDto getTop() {
        return top;
    }

    public void setTop(ThinTopDto top) {
        this.top = top;
    }

    public HealthBodyDataDto getBodyfatRecordLogDto() {
        return bodyfatRecordLogDto;
    }

    public void setBodyfatRecordLogDto(HealthBodyDataDto bodyfatRecordLogDto) {
        this.bodyfatRecordLogDto = bodyfatRecordLogDto;
    }

    public ThinTopTargetDto getTopTarget() {
        return topTarget;
    }

    public void setTopTarget(ThinTopTargetDto topTarget) {
        this.topTarget = topTarget;
    }

    public List<CommonListDto> getPlanList() {
        return planList;
    }

    public void setPlanList(List<CommonListDto> planList) {
        this.planList = planList;
    }

    public List<CommonListDto> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<CommonListDto> serviceList) {
        this.serviceList = serviceList;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in ThinIndexDto(Parcel): top,
        // bodyfatRecordLogDto, topTarget, planList, serviceList. A null field is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.top, flags);
        dest.writeParcelable(this.bodyfatRecordLogDto, flags);
        dest.writeParcelable(this.topTarget, flags);
        // A null list is written as a null marker and read back as null; a non-null list always
        // comes back as an ArrayList, whatever List type went in.
        dest.writeList(this.planList);
        dest.writeList(this.serviceList);
    }

    protected ThinIndexDto(Parcel in) {
        // The class loader given must be able to load the concrete class that was written, or
        // unparceling fails.
        this.top = in.readParcelable(ThinTopDto.class.getClassLoader());
        this.bodyfatRecordLogDto = in.readParcelable(HealthBodyDataDto.class.getClassLoader());
        this.topTarget = in.readParcelable(ThinTopTargetDto.class.getClassLoader());
        this.planList = in.readArrayList(CommonListDto.class.getClassLoader());
        this.serviceList = in.readArrayList(CommonListDto.class.getClassLoader());
    }

    public static final Creator<ThinIndexDto> CREATOR = new Creator<ThinIndexDto>() {
        @Override
        public ThinIndexDto createFromParcel(Parcel source) {
            return new ThinIndexDto(source);
        }

        @Override
        public ThinIndexDto[] newArray(int size) {
            return new ThinIndexDto[size];
        }
    };
}
