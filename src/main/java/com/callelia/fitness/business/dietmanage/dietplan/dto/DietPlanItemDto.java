/*
 * Represents one entry of a diet plan list, holding its number, name, calories, meal time, intake
 * counts, weight and link. It implements Parcelable so lists of entries can be written with
 * writeTypedList and read back through CREATOR, as DietPlanIndexDto does. The only constructor
 * declared takes a Parcel and is protected, so other code in other packages cannot call new on it
 * directly.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 饮食计划list数据
 */
public class DietPlanItemDto implements Parcelable {
    private String dietNumber;
    private int calorie;
    private String name;
    private int mealTime;
    private int inTake;
    private int totalInTake;
    private double weight;
    private String dietUrl;

    /**
     * Read order is dietNumber, calorie, name, mealTime, inTake, totalInTake, weight, dietUrl, and
     * writeToParcel must keep this sequence and these types.
     */
    protected DietPlanItemDto(Parcel in) {
        this.dietNumber = in.readString();
        this.calorie = in.readInt();
        this.name = in.readString();
        this.mealTime = in.readInt();
        this.inTake = in.readInt();
        this.totalInTake = in.readInt();
        this.weight = in.readDouble();
        this.dietUrl = in.readString();
    }

    public String getDietNumber() {
        return dietNumber;
    }

    public void setDietNumber(String dietNumber) {
        this.dietNumber = dietNumber;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMealTime() {
        return mealTime;
    }

    public void setMealTime(int mealTime) {
        this.mealTime = mealTime;
    }

    public int getInTake() {
        return inTake;
    }

    public void setInTake(int inTake) {
        this.inTake = inTake;
    }

    public int getTotalInTake() {
        return totalInTake;
    }

    public void setTotalInTake(int totalInTake) {
        this.totalInTake = totalInTake;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getDietUrl() {
        return dietUrl;
    }

    public void setDietUrl(String dietUrl) {
        this.dietUrl = dietUrl;
    }

    /**
     * createTypedArrayList calls createFromParcel once for each element of a list written by
     * writeTypedList.
     */
    public static final Creator<DietPlanItemDto> CREATOR = new Creator<DietPlanItemDto>() {
        @Override
        public DietPlanItemDto createFromParcel(Parcel in) {
            return new DietPlanItemDto(in);
        }

        @Override
        public DietPlanItemDto[] newArray(int size) {
            return new DietPlanItemDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor's read order; weight is the only double, so moving it past an
        // int would misalign every later read.
        dest.writeString(this.dietNumber);
        dest.writeInt(this.calorie);
        dest.writeString(this.name);
        dest.writeInt(this.mealTime);
        dest.writeInt(this.inTake);
        dest.writeInt(this.totalInTake);
        dest.writeDouble(this.weight);
        dest.writeString(this.dietUrl);
    }
}
