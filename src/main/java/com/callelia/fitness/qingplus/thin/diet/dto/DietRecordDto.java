/*
 * Holds one meal record (calories, text, eaten items, meal slot, picture addresses, title and user
 * id) and passes it between Android components as a Parcelable. CREATOR rebuilds an instance
 * through the protected Parcel constructor. That constructor must read fields in exactly the order
 * writeToParcel writes them: content, meal items, meal time, pictures, title, total kcal, user id.
 * Meal items travel as a generic list, so each MealItemDto goes through its own Parcelable write
 * and read.
 */
package com.callelia.fitness.qingplus.thin.diet.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DietRecordDto implements Parcelable {
    /* 餐次类型 */
    public static final int BREAKFAST = 1;// 早餐
    public static final int LUNCH = 2;// 午餐
    public static final int SUPPER = 3;// 晚餐
    public static final int EXTRA_MEAL = 4;// 加餐


    /**
     * The Parcel framework looks up this static CREATOR by name to rebuild records. newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<DietRecordDto> CREATOR = new Parcelable.Creator<DietRecordDto>() {
        @Override
        public DietRecordDto createFromParcel(Parcel source) {
            return new DietRecordDto(source);
        }

        @Override
        public DietRecordDto[] newArray(int size) {
            return new DietRecordDto[size];
        }
    };
    /**
     * 总卡路里
     */
    private int totalKcal;
    /**
     * 文字描述
     */
    private String content;
    /**
     * 饮食项
     */
    private List<MealItemDto> mealItems;
    /**
     * 餐次 1=早餐 2=午餐 3=晚餐 4=加餐
     */
    private int mealTime;
    /**
     * 图片地址
     */
    private List<String> pics;
    /**
     * 标题
     */
    private String title;
    /**
     * 用户id
     */
    private String userId;

    public DietRecordDto() {

    }

    /**
     * Both lists are stored by reference, not copied, so later changes the caller makes to them
     * show through this record.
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
        // 0 tells Parcel the record holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        // writeList writes each element with its class, so the read side needs MealItemDto's class
        // loader to find its CREATOR.
        dest.writeList(this.mealItems);
        dest.writeInt(this.mealTime);
        // Pairs with createStringArrayList in the Parcel constructor; swapping either call breaks
        // the read order for every field after it.
        dest.writeStringList(this.pics);
        dest.writeString(this.title);
        dest.writeInt(this.totalKcal);
        dest.writeString(this.userId);
    }

    /**
     * Reads must mirror writeToParcel one for one; any reordering shifts every later value into
     * the wrong field.
     */
    protected DietRecordDto(Parcel in) {
        this.content = in.readString();
        // readList appends into an existing list, so a fresh ArrayList is created first; the
        // rebuilt record therefore always has a non-null mealItems.
        this.mealItems = new ArrayList<MealItemDto>();
        in.readList(this.mealItems, MealItemDto.class.getClassLoader());
        this.mealTime = in.readInt();
        this.pics = in.createStringArrayList();
        this.title = in.readString();
        this.totalKcal = in.readInt();
        this.userId = in.readString();
    }
}
