/*
 * Parcelable holder for the course market index: one activity entry, a top list, a bottom list and
 * the filter groups. Plain getters and setters fill it. writeToParcel and the protected Parcel
 * constructor must keep the same field order: the activity as Serializable, the two plain lists,
 * then the typed filter list. CREATOR rebuilds instances through that constructor.
 */
package com.callelia.fitness.business.coursemarket.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;
import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.util.ArrayList;
import java.util.List;

public class CourseMarketIndexDto implements Parcelable {

    private CommonListDto activitys;
    private List<CommonListDto> topList;
    private List<CommonListDto> bottomList;
    private List<CourseMarketFilterDto> filters;



    public CourseMarketIndexDto() {
    }

    public CommonListDto getActivitys() {
        return activitys;
    }

    public void setActivitys(CommonListDto activitys) {
        this.activitys = activitys;
    }

    public List<CommonListDto> getTopList() {
        return topList;
    }

    public void setTopList(List<CommonListDto> topList) {
        this.topList = topList;
    }

    public List<CommonListDto> getBottomList() {
        return bottomList;
    }

    public void setBottomList(List<CommonListDto> bottomList) {
        this.bottomList = bottomList;
    }

    public List<CourseMarketFilterDto> getFilters() {
        return filters;
    }

    public void setFilters(List<CourseMarketFilterDto> filters) {
        this.filters = filters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The activity entry travels as a Serializable, so CommonListDto must be serializable for
        // this to work; the reader casts it back.
        dest.writeSerializable(this.activitys);
        dest.writeList(this.topList);
        dest.writeList(this.bottomList);
        dest.writeTypedList(this.filters);
    }

    protected CourseMarketIndexDto(Parcel in) {
        this.activitys = (CommonListDto)in.readSerializable();
        // Both lists are created fresh before readList fills them, so topList and bottomList are
        // never null after unparceling.
        this.topList = new ArrayList<CommonListDto>();
        in.readList(this.topList, CommonListDto.class.getClassLoader());
        this.bottomList = new ArrayList<CommonListDto>();
        in.readList(this.bottomList, CommonListDto.class.getClassLoader());
        // Read with CourseMarketFilterDto.CREATOR to match writeTypedList; a null list written on
        // one side comes back as null here.
        this.filters = in.createTypedArrayList(CourseMarketFilterDto.CREATOR);
    }

    public static final Creator<CourseMarketIndexDto> CREATOR = new Creator<CourseMarketIndexDto>() {
        @Override
        public CourseMarketIndexDto createFromParcel(Parcel source) {
            return new CourseMarketIndexDto(source);
        }

        @Override
        public CourseMarketIndexDto[] newArray(int size) {
            return new CourseMarketIndexDto[size];
        }
    };



}
