/*
 * Carries one meal record: its meal slot, food items, picture list, title, text, total kcal and
 * user id. It can travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same seven fields in the same order, and CREATOR is what rebuilds an
 * instance. Meal slots are the int constants below, with two label arrays for display.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DietRecordDto implements Parcelable {

    public static final int DEFAULT = 0; //还未设置餐次时间
    public static final int BREAKFAST = 1; //早餐
    public static final int LUNCH = 2; //午餐
    public static final int SUPPER = 3; //晚餐
    public static final int EXTRA_MEAL = 4; //加餐

    /**
     * Holds four labels in the order BREAKFAST, LUNCH, SUPPER, EXTRA_MEAL, with no entry for
     * DEFAULT. Index 0 is breakfast, even though the BREAKFAST constant is 1.
     */
    public static final String[] mealTimesWithPoint = {"早餐 · ", "午餐 · ", "晚餐 · ", "加餐 · "};
    /**
     * The same four labels in the same order, without the trailing separator.
     */
    public static final String[] mealTimes = {"早餐", "午餐", "晚餐", "加餐"};


    public DietRecordDto() {

    }

    /**
     * Stores the given lists by reference, so later changes to those lists show through this
     * object.
     */
    public DietRecordDto(int totalKcal, String content, List<MealItemDto> mealItems, int mealTime, List<String> pics, String title, String userId) {
        this.totalKcal = totalKcal;
        this.content = content;
        this.mealItems = mealItems;
        this.mealTime = mealTime;
        this.pics = pics;
        this.title = title;
        this.userId = userId;
    }

    /**
     * totalKcal and userId are printed inside quotes even though totalKcal is an int. mealItems
     * prints through MealItemDto.toString.
     */
    @Override
    public String toString() {
        return "DietRecordDto{" +
                "content='" + content + '\'' +
                ", mealItems=" + mealItems +
                ", mealTime=" + mealTime +
                ", pics=" + pics +
                ", title='" + title + '\'' +
                ", totalKcal='" + totalKcal + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    private String content;

    private List<MealItemDto> mealItems;

    /**
     * Expected to be one of DEFAULT through EXTRA_MEAL; nothing in this class checks the range.
     */
    private int mealTime;

    private List<String> pics;

    private String title;

    private int totalKcal;

    private String userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MealItemDto> getMealItems() {
        return mealItems;
    }

    public void setMealItems(List<MealItemDto> mealItems) {
        this.mealItems = mealItems;
    }

    public int getMealTime() {
        return mealTime;
    }

    public void setMealTime(int mealTime) {
        this.mealTime = mealTime;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalKcal() {
        return totalKcal;
    }

    public void setTotalKcal(int totalKcal) {
        this.totalKcal = totalKcal;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. A parcel stores no field
        // names, so swapping two writes silently reads the wrong values back.
        dest.writeString(this.content);
        // writeList tags each element with its class, which is why the reader must supply
        // MealItemDto's class loader.
        dest.writeList(this.mealItems);
        dest.writeInt(this.mealTime);
        dest.writeStringList(this.pics);
        dest.writeString(this.title);
        dest.writeInt(this.totalKcal);
        dest.writeString(this.userId);
    }

    protected DietRecordDto(Parcel in) {
        this.content = in.readString();
        // A fresh list is needed because readList adds into an existing list. A null mealItems is
        // written as a negative count, so it comes back as an empty list rather than null.
        this.mealItems = new ArrayList<MealItemDto>();
        in.readList(this.mealItems, MealItemDto.class.getClassLoader());
        this.mealTime = in.readInt();
        // Pairs with writeStringList. A null pics comes back as null.
        this.pics = in.createStringArrayList();
        this.title = in.readString();
        this.totalKcal = in.readInt();
        this.userId = in.readString();
    }

    /**
     * Used by the platform to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<DietRecordDto> CREATOR = new Creator<DietRecordDto>() {
        @Override
        public DietRecordDto createFromParcel(Parcel source) {
            return new DietRecordDto(source);
        }

        @Override
        public DietRecordDto[] newArray(int size) {
            return new DietRecordDto[size];
        }
    };
}
