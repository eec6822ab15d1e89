/*
 * Represents one food item within a meal: amount text, kcal, name, meal slot and a list of serving
 * units. It also holds selection state: a checked flag, the chosen unit name and the chosen
 * amount. It can be passed as a Parcelable or through Java serialization. Only the first five
 * fields go into a parcel, so a copy rebuilt from a parcel has its selection state reset to false,
 * null and 0.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MealItemDto implements Parcelable, Serializable {

    /**
     * Fixing this value keeps already serialized objects readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 2228261723633051927L;
    private String amount;

    private int kcal;

    private String name;

    private int mealTime;

    /**
     * The name is spelled uints throughout, including in the accessors. It is written with
     * writeList and read with readArrayList, so a null list comes back as null.
     */
    private List<FoodUnitDto> uints;

    public MealItemDto() {

    }

    /**
     * Leaves uints null and the selection state at its defaults.
     */
    public MealItemDto(String amount, int kcal, String name, int mealTime) {
        this.amount = amount;
        this.kcal = kcal;
        this.name = name;
        this.mealTime = mealTime;
    }

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 选中的单位
     */
    private String checkedUintName; // 选中的单位名称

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

    private float checkedAmount; // 选中的数量

    public List<FoodUnitDto> getUints() {
        return uints;
    }

    public void setUints(List<FoodUnitDto> uints) {
        this.uints = uints;
    }

    /**
     * Leaves out uints and the selection state.
     */
    @Override
    public String toString() {
        return "MealItemDto{" +
                "amount='" + amount + '\'' +
                ", kcal=" + kcal +
                ", name='" + name + '\'' +
                ", mealTime=" + mealTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor. checked, checkedUintName and
        // checkedAmount are not written.
        dest.writeString(this.amount);
        dest.writeInt(this.kcal);
        dest.writeString(this.name);
        dest.writeInt(this.mealTime);
        dest.writeList(this.uints);
    }

    protected MealItemDto(Parcel in) {
        this.amount = in.readString();
        this.kcal = in.readInt();
        this.name = in.readString();
        this.mealTime = in.readInt();
        // readArrayList needs FoodUnitDto's class loader because writeList tags each element with
        // its class.
        this.uints = in.readArrayList(FoodUnitDto.class.getClassLoader());
    }

    public static final Creator<MealItemDto> CREATOR = new Creator<MealItemDto>() {
        @Override
        public MealItemDto createFromParcel(Parcel source) {
            return new MealItemDto(source);
        }

        @Override
        public MealItemDto[] newArray(int size) {
            return new MealItemDto[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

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
}
