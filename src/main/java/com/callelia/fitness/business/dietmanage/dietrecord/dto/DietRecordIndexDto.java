/*
 * Holds the daily diet summary: calories that can still be eaten, intake, exercise burn, two link
 * strings, food items grouped per meal, suggested nutrient shares and a nested recommendation
 * object. It is a Parcelable. The two maps are flattened by hand into a count followed by
 * key/value pairs, and the Parcel constructor reads every field back in the same order. The
 * recommendation object goes last in both directions.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DietRecordIndexDto implements Parcelable {

    public DietRecordIndexDto() {

    }

    /**
     * May be null. writeParcelable and readParcelable carry a null through as null.
     */
    private DietRecommendDto dietRecommendDto;

    public DietRecommendDto getDietRecommendDto() {
        return dietRecommendDto;
    }

    public void setDietRecommendDto(DietRecommendDto dietRecommendDto) {
        this.dietRecommendDto = dietRecommendDto;
    }

    private int canEat; //预计可吃

    private int intake; //饮食摄入

    private int sportConsume; //运动消耗

    private String sevenDietUrl;                  //饮食清单链接

    private String introduceUrl;                        //营养知识链接

    /**
     * 已添加的食材数据【不预定义，以后台返回的为准】
     * key=早餐、午餐、晚餐、加餐
     */
    private Map<String, List<MealItemDto>> mealItemMap;

    /**
     * 营养摄入建议
     * key=蛋白质、碳水化合物、脂肪
     * val= 占摄入比
     */
    private Map<String, String> suggestIntakeMap;

    public int getCanEat() {
        return canEat;
    }

    public void setCanEat(int canEat) {
        this.canEat = canEat;
    }

    public int getIntake() {
        return intake;
    }

    public void setIntake(int intake) {
        this.intake = intake;
    }

    public int getSportConsume() {
        return sportConsume;
    }

    public void setSportConsume(int sportConsume) {
        this.sportConsume = sportConsume;
    }

    public String getSevenDietUrl() {
        return sevenDietUrl;
    }

    public void setSevenDietUrl(String sevenDietUrl) {
        this.sevenDietUrl = sevenDietUrl;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public Map<String, List<MealItemDto>> getMealItemMap() {
        return mealItemMap;
    }

    public void setMealItemMap(Map<String, List<MealItemDto>> mealItemMap) {
        this.mealItemMap = mealItemMap;
    }

    public Map<String, String> getSuggestIntakeMap() {
        return suggestIntakeMap;
    }

    public void setSuggestIntakeMap(Map<String, String> suggestIntakeMap) {
        this.suggestIntakeMap = suggestIntakeMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.canEat);
        dest.writeInt(this.intake);
        dest.writeInt(this.sportConsume);
        dest.writeString(this.sevenDietUrl);
        dest.writeString(this.introduceUrl);
        // A null map is written with a count of 0, so after a round trip it comes back as an empty
        // HashMap, not null. Example: a map {早餐:[a,b], 午餐:[]} writes 2, then 早餐 with a two-item
        // list, then 午餐 with an empty list. The pairs appear in the map's own iteration order.
        dest.writeInt(this.mealItemMap == null ? 0 : this.mealItemMap.size());
        for (Map.Entry<String, List<MealItemDto>> entry : (this.mealItemMap == null
                ? new HashMap<String, List<MealItemDto>>() : this.mealItemMap).entrySet()) {
            dest.writeString(entry.getKey());
            // writeTypedList stores the items without class tags, so it must be paired with
            // createTypedArrayList and MealItemDto.CREATOR on the reading side. A null list comes
            // back as null.
            dest.writeTypedList(entry.getValue());
        }

        // The nutrient suggestions use the same count-then-pairs layout, with each key and value
        // written as a string.
        dest.writeInt(this.suggestIntakeMap == null ? 0 : this.suggestIntakeMap.size());
        for (Map.Entry<String, String> entry : (this.suggestIntakeMap == null
                ? new HashMap<String, String>() : this.suggestIntakeMap).entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }

        // writeParcelable records the class name, so the reader must pass a class loader that can
        // find DietRecommendDto.
        dest.writeParcelable(dietRecommendDto,flags);
    }

    protected DietRecordIndexDto(Parcel in) {
        this.canEat = in.readInt();
        this.intake = in.readInt();
        this.sportConsume = in.readInt();
        this.sevenDietUrl = in.readString();
        this.introduceUrl = in.readString();
        int mealItemMapSize = in.readInt();
        // Sized from the count read just before it. Reads must follow the write order exactly, or
        // every later field is shifted.
        this.mealItemMap = new HashMap<String, List<MealItemDto>>(mealItemMapSize);
        for (int i = 0; i < mealItemMapSize; i++) {
            String key = in.readString();
            List<MealItemDto> value = in.createTypedArrayList(MealItemDto.CREATOR);
            this.mealItemMap.put(key, value);
        }

        int suggestIntakeMapSize = in.readInt();
        this.suggestIntakeMap = new HashMap<String, String>(suggestIntakeMapSize);
        for (int i = 0; i < suggestIntakeMapSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.suggestIntakeMap.put(key, value);
        }

        // Read last, matching its position on the write side.
        dietRecommendDto = in.readParcelable(DietRecommendDto.class.getClassLoader());
    }

    public static final Creator<DietRecordIndexDto> CREATOR = new Creator<DietRecordIndexDto>() {
        @Override
        public DietRecordIndexDto createFromParcel(Parcel source) {
            return new DietRecordIndexDto(source);
        }

        @Override
        public DietRecordIndexDto[] newArray(int size) {
            return new DietRecordIndexDto[size];
        }
    };
}
