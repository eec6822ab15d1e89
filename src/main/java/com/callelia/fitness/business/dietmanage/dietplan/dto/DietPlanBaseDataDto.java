/*
 * Holds a diet plan's summary values (calories, intake counts, meal time, weight, plan name,
 * effect, stage name, link and id) and makes them Parcelable so they can pass through Android
 * intents or bundles. writeToParcel and the Parcel constructor form the wire format, so they must
 * write and read the same fields in the same order and types. planId is declared second but
 * travels last in both.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class DietPlanBaseDataDto implements Parcelable {
    private int calorie;
    private String planId;
    private int inTake;
    private int mealTime;
    private int totalInTake;
    private double weight;
    private String planName;
    private String effect;
    private String stageName;
    private String planUrl;

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public int getInTake() {
        return inTake;
    }

    public void setInTake(int inTake) {
        this.inTake = inTake;
    }

    public int getMealTime() {
        return mealTime;
    }

    public void setMealTime(int mealTime) {
        this.mealTime = mealTime;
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

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getPlanUrl() {
        return planUrl;
    }

    public void setPlanUrl(String planUrl) {
        this.planUrl = planUrl;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is calorie, inTake, mealTime and totalInTake as ints, then weight as a
        // double, then planName, effect, stageName, planUrl and planId as strings. Any change here
        // must be mirrored in the Parcel constructor, or later values land in the wrong fields.
        dest.writeInt(this.calorie);
        dest.writeInt(this.inTake);
        dest.writeInt(this.mealTime);
        dest.writeInt(this.totalInTake);
        dest.writeDouble(this.weight);
        dest.writeString(this.planName);
        dest.writeString(this.effect);
        dest.writeString(this.stageName);
        dest.writeString(this.planUrl);
        dest.writeString(this.planId);
    }

    /**
     * Used when filling the object through setters; numbers start at 0 and strings at null until
     * set.
     */
    public DietPlanBaseDataDto() {
    }

    /**
     * Reads in exactly the writer's order; a string written as null comes back as null.
     */
    protected DietPlanBaseDataDto(Parcel in) {
        this.calorie = in.readInt();
        this.inTake = in.readInt();
        this.mealTime = in.readInt();
        this.totalInTake = in.readInt();
        this.weight = in.readDouble();
        this.planName = in.readString();
        this.effect = in.readString();
        this.stageName = in.readString();
        this.planUrl = in.readString();
        this.planId = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances; newArray only
     * allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<DietPlanBaseDataDto> CREATOR = new Parcelable.Creator<DietPlanBaseDataDto>() {
        @Override
        public DietPlanBaseDataDto createFromParcel(Parcel source) {
            return new DietPlanBaseDataDto(source);
        }

        @Override
        public DietPlanBaseDataDto[] newArray(int size) {
            return new DietPlanBaseDataDto[size];
        }
    };
}
