/*
 * One food or exercise entry (amount text, kcal, name and meal time) plus selection state: a
 * checked flag, the chosen unit name and amount, and the list of available units. writeToParcel
 * and the Parcel constructor carry amount, kcal, name and mealTime, in that order. toString shows
 * only amount, kcal and name.
 */
package com.callelia.fitness.qingplus.thin.diet.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MealItemDto implements Parcelable {
    /**
     * DietRecordDto's readList uses this CREATOR, found through MealItemDto's class loader, to
     * rebuild each item.
     */
    public static final Parcelable.Creator<MealItemDto> CREATOR = new Parcelable.Creator<MealItemDto>() {
        @Override
        public MealItemDto createFromParcel(Parcel in) {
            return new MealItemDto(in);
        }

        @Override
        public MealItemDto[] newArray(int size) {
            return new MealItemDto[size];
        }
    };
    /**
     * 量
     */
    private String amount;
    /**
     * 热量
     */
    private int kcal;
    /**
     * 饮食或运动名称
     */
    private String name;
    /**
     * 进食时间
     */
    private int mealTime;
    /**
     * 选中的食物量单位的名称
     */
    private String checkedUintName;
    /**
     * 选中的食物量
     */
    private float checkedAmount;
    /**
     * 是否被选中
     */
    private boolean checked;
    /**
     * 食物量单位
     */
    private List<FoodUnitDto> uints;

    /**
     * The read order string, int, string, int must match writeToParcel exactly.
     */
    protected MealItemDto(Parcel in) {
        this.amount = in.readString();
        this.kcal = in.readInt();
        this.name = in.readString();
        this.mealTime = in.readInt();
    }

    public MealItemDto() {

    }

    /**
     * mealTime and all selection fields keep their defaults (0, null, false) until the matching
     * setters are called.
     */
    public MealItemDto(String amount, int kcal, String name) {
        this.amount = amount;
        this.kcal = kcal;
        this.name = name;
    }

    @Override
    public String toString() {
        return "MealItemDto{" +
                "amount='" + amount + '\'' +
                ", kcal=" + kcal +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeInt(this.kcal);
        dest.writeString(this.name);
        dest.writeInt(this.mealTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * DietRecordListItemModel sums these values per slot. A slot whose total stays 0 shows its
     * suggestion text instead of the recorded count.
     */
    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCheckedUintName() {
        return checkedUintName;
    }

    public void setCheckedUintName(String checkedUintName) {
        this.checkedUintName = checkedUintName;
    }

    public float getCheckedAmount() {
        return checkedAmount;
    }

    public void setCheckedAmount(float checkedAmount) {
        this.checkedAmount = checkedAmount;
    }

    public List<FoodUnitDto> getUints() {
        return uints;
    }

    public void setUints(List<FoodUnitDto> uints) {
        this.uints = uints;
    }

}
