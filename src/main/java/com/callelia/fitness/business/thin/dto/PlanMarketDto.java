/*
 * Groups diet and exercise menu lists with a map from string keys to PlanDto details and moves
 * them across Android parcels. writeToParcel writes the two lists, then the map as a count
 * followed by key and value pairs. The protected constructor reads the same sequence back, so the
 * two must change together.
 */
package com.callelia.fitness.business.thin.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.plan.dto.PlanDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanMarketDto implements Parcelable {


    /**
     * 饮食列表
     */
    private List<PlanMarketMenuDto> diet;
    /**
     * 运动列表
     */
    private List<PlanMarketMenuDto> exercise;

    /**
     * 详情map
     */
    private Map<String, PlanDto> itemMap;

    public List<PlanMarketMenuDto> getDiet() {
        return diet;
    }

    public void setDiet(List<PlanMarketMenuDto> diet) {
        this.diet = diet;
    }

    public List<PlanMarketMenuDto> getExercise() {
        return exercise;
    }

    public void setExercise(List<PlanMarketMenuDto> exercise) {
        this.exercise = exercise;
    }

    public Map<String, PlanDto> getItemMap() {
        return itemMap;
    }

    public void setItemMap(Map<String, PlanDto> itemMap) {
        this.itemMap = itemMap;
    }

    @Override
    public String toString() {
        return "PlanMarketDto{" +
                "diet=" + diet +
                ", exercise=" + exercise +
                ", itemMap=" + itemMap +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Lists go through Parcel's generic list writing, so every PlanMarketMenuDto element must
        // be a type Parcel can write.
        dest.writeList(this.diet);
        dest.writeList(this.exercise);

        // A null itemMap is written as an empty one. Its size goes first so the reader knows how many
        // key/value pairs follow.
        if (this.itemMap == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(this.itemMap.size());
        for(Map.Entry<String, PlanDto> entry : this.itemMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    public PlanMarketDto() {
    }

    protected PlanMarketDto(Parcel in) {
        // Fresh lists are created first and readList fills them in place, so diet and exercise are
        // never null after unparcelling.
        this.diet = new ArrayList<PlanMarketMenuDto>();
        in.readList(this.diet, PlanMarketMenuDto.class.getClassLoader());

        this.exercise = new ArrayList<PlanMarketMenuDto>();
        in.readList(this.exercise, PlanMarketMenuDto.class.getClassLoader());

        // The count read here sizes the HashMap and bounds the loop; a count of 0 yields an empty,
        // non-null map.
        int itemMapSize = in.readInt();
        this.itemMap = new HashMap<String, PlanDto>(itemMapSize);
        for(int i = 0; i < itemMapSize; i++) {
            String key = in.readString();
            // Keys cannot repeat because they came from a map, and the order they were written in
            // does not matter since the result is a HashMap.
            PlanDto value = in.readParcelable(PlanDto.class.getClassLoader());
            this.itemMap.put(key, value);
        }
    }

    public static final Creator<PlanMarketDto> CREATOR = new Creator<PlanMarketDto>() {
        @Override
        public PlanMarketDto createFromParcel(Parcel source) {
            return new PlanMarketDto(source);
        }

        @Override
        public PlanMarketDto[] newArray(int size) {
            return new PlanMarketDto[size];
        }
    };
}
