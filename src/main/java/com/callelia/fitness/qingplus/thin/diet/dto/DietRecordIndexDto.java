/*
 * Carries a diet summary: an allowed intake, the recorded intake and the sport burn as ints, two
 * page addresses, and two string-keyed maps, one of suggested intake texts and one of meal item
 * lists. The only constructor takes a Parcel, so instances come through CREATOR. writeToParcel and
 * that constructor handle canEat, intake, sportConsume, sevenDietUrl and introduceUrl in the same
 * fixed order, which both sides must keep in step. Everything else is plain getters and setters.
 */
package com.callelia.fitness.qingplus.thin.diet.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

public class DietRecordIndexDto implements Parcelable {

    /**
     * Static CREATOR the Parcel framework uses to rebuild this type; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<DietRecordIndexDto> CREATOR = new Creator<DietRecordIndexDto>() {
        @Override
        public DietRecordIndexDto createFromParcel(Parcel in) {
            return new DietRecordIndexDto(in);
        }

        @Override
        public DietRecordIndexDto[] newArray(int size) {
            return new DietRecordIndexDto[size];
        }
    };
    private int canEat;

    private int intake;
    private int sportConsume;
    private String sevenDietUrl;
    private String introduceUrl;
    private Map<String, String> suggestIntakeMap;
    private Map<String, List<MealItemDto>> mealItemMap;

    /**
     * Field order here must stay identical to writeToParcel: three ints, then the two strings.
     */
    protected DietRecordIndexDto(Parcel in) {
        this.canEat = in.readInt();
        this.intake = in.readInt();
        this.sportConsume = in.readInt();
        this.sevenDietUrl = in.readString();
        this.introduceUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.canEat);
        dest.writeInt(this.intake);
        dest.writeInt(this.sportConsume);
        dest.writeString(this.sevenDietUrl);
        dest.writeString(this.introduceUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
}
