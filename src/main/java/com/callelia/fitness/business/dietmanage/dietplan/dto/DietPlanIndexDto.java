/*
 * Bundles the data for a diet plan page: today's and tomorrow's item lists keyed by string,
 * per-key suggestions, base data and a banner entry. It flattens all of this into a Parcel. Each
 * map is written as its size followed by that many key and value pairs. The constructor rebuilds
 * HashMaps by reading the same count of pairs in the same order. The three maps come first, then
 * the two nested Parcelables.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.plan.dto.GroupEntryDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DietPlanIndexDto implements Parcelable {
    private Map<String, List<DietPlanItemDto>> dietPlanData;
    private Map<String, List<DietPlanItemDto>> tomorrowDietPlanData;
    private Map<String,DietSuggestionDto> suggestionData;
    private DietPlanBaseDataDto baseData;
    private GroupEntryDto dietPlanBannerDto;

    public Map<String, List<DietPlanItemDto>> getTomorrowDietPlanData() {
        return tomorrowDietPlanData;
    }

    public void setTomorrowDietPlanData(Map<String, List<DietPlanItemDto>> tomorrowDietPlanData) {
        this.tomorrowDietPlanData = tomorrowDietPlanData;
    }

    public Map<String, List<DietPlanItemDto>> getDietPlanData() {
        return dietPlanData;
    }

    public void setDietPlanData(Map<String, List<DietPlanItemDto>> dietPlanData) {
        this.dietPlanData = dietPlanData;
    }

    public Map<String, DietSuggestionDto> getSuggestionData() {
        return suggestionData;
    }

    public void setSuggestionData(Map<String, DietSuggestionDto> suggestionData) {
        this.suggestionData = suggestionData;
    }

    public DietPlanBaseDataDto getBaseData() {
        return baseData;
    }

    public void setBaseData(DietPlanBaseDataDto baseData) {
        this.baseData = baseData;
    }

    public GroupEntryDto getDietPlanBannerDto() {
        return dietPlanBannerDto;
    }

    public void setDietPlanBannerDto(GroupEntryDto dietPlanBannerDto) {
        this.dietPlanBannerDto = dietPlanBannerDto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three maps must be non-null before writing, since size() is called on each; an empty
        // map writes just a 0 count and no pairs.
        dest.writeInt(this.dietPlanData.size());
        for (Map.Entry<String, List<DietPlanItemDto>> entry : this.dietPlanData.entrySet()) {
            dest.writeString(entry.getKey());
            // writeTypedList writes a length and then each item's fields, which
            // createTypedArrayList reads back; a null list round-trips as null.
            dest.writeTypedList(entry.getValue());
        }
        dest.writeInt(this.tomorrowDietPlanData.size());
        for (Map.Entry<String, List<DietPlanItemDto>> entry : this.tomorrowDietPlanData.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
        dest.writeInt(this.suggestionData.size());
        for (Map.Entry<String, DietSuggestionDto> entry : this.suggestionData.entrySet()) {
            dest.writeString(entry.getKey());
            // writeParcelable also records the value's class name, which is why the reader
            // supplies a class loader.
            dest.writeParcelable(entry.getValue(), flags);
        }
        // Either object may be null; writeParcelable then writes a null marker and readParcelable
        // returns null.
        dest.writeParcelable(this.baseData, flags);
        dest.writeParcelable(this.dietPlanBannerDto,flags);
    }

    public DietPlanIndexDto() {
    }

    protected DietPlanIndexDto(Parcel in) {
        int dietPlanDataSize = in.readInt();
        // The map is sized from the stored count, so a count of 3 reads exactly three key and list
        // pairs, keeping the parcel in step with the writer. Rebuilt maps are HashMaps, so their
        // iteration order need not match the original map.
        this.dietPlanData = new HashMap<String, List<DietPlanItemDto>>(dietPlanDataSize);
        for (int i = 0; i < dietPlanDataSize; i++) {
            String key = in.readString();
            List<DietPlanItemDto> value = in.createTypedArrayList(DietPlanItemDto.CREATOR);
            this.dietPlanData.put(key, value);
        }
        int tomorrowDietPlanDataSize = in.readInt();
        this.tomorrowDietPlanData = new HashMap<String, List<DietPlanItemDto>>(tomorrowDietPlanDataSize);
        for (int i = 0; i < tomorrowDietPlanDataSize; i++) {
            String key = in.readString();
            List<DietPlanItemDto> value = in.createTypedArrayList(DietPlanItemDto.CREATOR);
            this.tomorrowDietPlanData.put(key, value);
        }
        int suggestionDataSize = in.readInt();
        this.suggestionData = new HashMap<String, DietSuggestionDto>(suggestionDataSize);
        for (int i = 0; i < suggestionDataSize; i++) {
            String key = in.readString();
            // The loader lets readParcelable resolve the class name written beside each
            // suggestion.
            DietSuggestionDto value = in.readParcelable(DietSuggestionDto.class.getClassLoader());
            this.suggestionData.put(key, value);
        }
        // These two reads must stay last, matching the writer's final two writeParcelable calls.
        this.baseData = in.readParcelable(DietPlanBaseDataDto.class.getClassLoader());
        this.dietPlanBannerDto = in.readParcelable(GroupEntryDto.class.getClassLoader());
    }

    public static final Parcelable.Creator<DietPlanIndexDto> CREATOR = new Parcelable.Creator<DietPlanIndexDto>() {
        @Override
        public DietPlanIndexDto createFromParcel(Parcel source) {
            return new DietPlanIndexDto(source);
        }

        @Override
        public DietPlanIndexDto[] newArray(int size) {
            return new DietPlanIndexDto[size];
        }
    };
}
