/*
 * Carries a course market's data as a Parcelable: filter groups, a list of CommonListDto entries,
 * and PlanDto items keyed by string. The parcel holds filters as a typed list, then thinList as a
 * generic list, then itemMap as a count followed by key and value pairs. The Parcel constructor
 * reads them back in that same order. After unparcelling, thinList and itemMap are always new,
 * non-null collections.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseMarketDto implements Parcelable {

    /**
     * 筛选器
     */
    private List<CourseMarketFilterDto> filters;

    /**
     * thin详情列表
     */
    private List<CommonListDto> thinList;

    /**
     * 列表项
     */
    private Map<String, PlanDto> itemMap;

    public CourseMarketDto() {

    }

    /**
     * Takes a HashMap, while setItemMap accepts any Map.
     */
    public CourseMarketDto(List<CourseMarketFilterDto> filters, List<CommonListDto> thinList, HashMap<String, PlanDto> itemMap) {
        this.filters = filters;
        this.thinList = thinList;
        this.itemMap = itemMap;
    }

    public List<CourseMarketFilterDto> getFilters() {
        return filters;
    }

    public void setFilters(List<CourseMarketFilterDto> filters) {
        this.filters = filters;
    }

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }

    public Map<String, PlanDto> getItemMap() {
        return itemMap;
    }

    public void setItemMap(Map<String, PlanDto> itemMap) {
        this.itemMap = itemMap;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes no class names, so the reader must use
        // CourseMarketFilterDto.CREATOR directly.
        dest.writeTypedList(this.filters);
        // writeList tags each element with its type. readList must therefore be given a class
        // loader that can load CommonListDto.
        dest.writeList(thinList);

        // A null itemMap writes a count of 0 and is read back as an empty map. For example, two
        // entries write 2, k1, v1, k2, v2.
        if (itemMap == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(itemMap.size());
        for (Map.Entry<String, PlanDto> entry: itemMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }

    }

    protected CourseMarketDto(Parcel in) {
        // Must match writeTypedList above. A list written as null comes back as null here.
        this.filters = in.createTypedArrayList(CourseMarketFilterDto.CREATOR);

        // A new list is filled in place, so thinList is a list even when the written one was
        // empty.
        this.thinList = new ArrayList<>();
        in.readList(this.thinList, CommonListDto.class.getClassLoader());

        int size = in.readInt();
        // Sized by the count written first. Exactly that many key and value pairs follow.
        this.itemMap = new HashMap<>(size);

        for (int i = 0; i < size; i++) {
            String key = in.readString();
            PlanDto value = in.readParcelable(PlanDto.class.getClassLoader());
            itemMap.put(key, value);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CourseMarketDto> CREATOR = new Creator<CourseMarketDto>() {
        @Override
        public CourseMarketDto createFromParcel(Parcel in) {
            return new CourseMarketDto(in);
        }

        @Override
        public CourseMarketDto[] newArray(int size) {
            return new CourseMarketDto[size];
        }
    };
}
