/*
 * Holds one food's server data together with the user's current picks, and moves it between
 * screens as a Parcelable or by clone. writeToParcel and the Parcel constructor handle all
 * eighteen fields in the same order. A field added to only one of them, or at a different
 * position, shifts every later value, so each one is read as the wrong type. clone copies the
 * plain fields but shares the unit objects and the unit list with the original.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One food as the server lists it (name, calories and nutrients per unit, units to choose from), plus
 * what the user picked on the screen: the meal, the unit and the amount. Parcelled whole between the
 * record screens.
 */
public class FitNutrientV4VO implements Parcelable, Cloneable {

    private String foodId;
    private String foodname;
    /**
     * Shown as whole kcal beside unit when no unit is checked; the added-food row truncates it, so
     * 116.7 shows as 116.
     */
    private double calories;
    /**
     * Nutrient amounts stay as the server's text; nothing here parses them.
     */
    private String carbohydrate;
    private String fat;
    private String protein;
    private String cellulose;
    private String unit;
    private float weight;
    private String pic;
    private String desc;
    private String dietUrl;
    private int type;
    private int mealTime;
    private boolean checked;
    /**
     * The unit the user picked; null means none, and the added-food row then falls back to unit
     * and calories.
     */
    private FoodUnitDto checkedUint;
    /**
     * Amount entered in the checked unit. For 150 in a unit of amount 100 worth 52 kcal, the row
     * shows 78 kcal.
     */
    private float currentValue;
    /**
     * May be null; a null list comes back as null after parcelling.
     */
    private List<FoodUnitDto> units;

    public FitNutrientV4VO() {
    }

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getFoodname() {
        return foodname;
    }

    public void setFoodname(String foodname) {
        this.foodname = foodname;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public String getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(String carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public String getFat() {
        return fat;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getCellulose() {
        return cellulose;
    }

    public void setCellulose(String cellulose) {
        this.cellulose = cellulose;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDietUrl() {
        return dietUrl;
    }

    public void setDietUrl(String dietUrl) {
        this.dietUrl = dietUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public FoodUnitDto getCheckedUint() {
        return checkedUint;
    }

    public void setCheckedUint(FoodUnitDto checkedUint) {
        this.checkedUint = checkedUint;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }

    public List<FoodUnitDto> getUnits() {
        return units;
    }

    public void setUnits(List<FoodUnitDto> units) {
        this.units = units;
    }

    protected FitNutrientV4VO(Parcel in) {
        foodId = in.readString();
        foodname = in.readString();
        calories = in.readDouble();
        carbohydrate = in.readString();
        fat = in.readString();
        protein = in.readString();
        cellulose = in.readString();
        unit = in.readString();
        weight = in.readFloat();
        pic = in.readString();
        desc = in.readString();
        dietUrl = in.readString();
        type = in.readInt();
        mealTime = in.readInt();
        // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
        checked = in.readByte() != 0;
        // Uses FoodUnitDto's class loader to find its CREATOR; a null written by writeParcelable
        // reads back as null.
        checkedUint = in.readParcelable(FoodUnitDto.class.getClassLoader());
        currentValue = in.readFloat();
        // Pairs with writeTypedList: a null list is read back as null and an empty list as empty.
        units = in.createTypedArrayList(FoodUnitDto.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(foodId);
        dest.writeString(foodname);
        dest.writeDouble(calories);
        dest.writeString(carbohydrate);
        dest.writeString(fat);
        dest.writeString(protein);
        dest.writeString(cellulose);
        dest.writeString(unit);
        dest.writeFloat(weight);
        dest.writeString(pic);
        dest.writeString(desc);
        dest.writeString(dietUrl);
        dest.writeInt(type);
        dest.writeInt(mealTime);
        dest.writeByte((byte) (checked ? 1 : 0));
        // Passes flags on to the unit, so it is parcelled under the same conditions as this
        // object.
        dest.writeParcelable(checkedUint, flags);
        dest.writeFloat(currentValue);
        dest.writeTypedList(units);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FitNutrientV4VO> CREATOR = new Creator<FitNutrientV4VO>() {
        @Override
        public FitNutrientV4VO createFromParcel(Parcel in) {
            return new FitNutrientV4VO(in);
        }

        @Override
        public FitNutrientV4VO[] newArray(int size) {
            return new FitNutrientV4VO[size];
        }
    };

    /** A copy of this food with the same picks, so the record popup can change it freely. */
    @Override
    public FitNutrientV4VO clone() {
        try {
            // Object.clone copies fields shallowly. Strings and numbers become independent, but
            // checkedUint and units are the same objects in both copies.
            return (FitNutrientV4VO) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
