/*
 * Describes one serving unit of a food: a count, the unit name, gross weight in grams, calories
 * and edible weight in grams. equals compares all five fields, and hashCode mixes the same five
 * with the usual 31 multiplier, so equal units always hash alike. Parceling writes the float, the
 * string, then the three doubles, and the Parcel constructor reads them back in that same order.
 */
package com.callelia.fitness.qingplus.thin.diet.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodUnitDto implements Parcelable {

    public static final Parcelable.Creator<FoodUnitDto> CREATOR = new Parcelable.Creator<FoodUnitDto>() {
        @Override
        public FoodUnitDto createFromParcel(Parcel source) {
            return new FoodUnitDto(source);
        }

        @Override
        public FoodUnitDto[] newArray(int size) {
            return new FoodUnitDto[size];
        }
    };
    /**
     * 数量
     */
    private float amount;

    /**
     * 单位
     */
    private String unit;

    /**
     * 重量(g)
     */
    private double weight;

    /**
     * 热量(cal)
     */
    private double calory;

    /**
     * 可食用重量(g)
     */
    private double eatWeight;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getCalory() {
        return calory;
    }

    public void setCalory(double calory) {
        this.calory = calory;
    }

    public double getEatWeight() {
        return eatWeight;
    }

    public void setEatWeight(double eatWeight) {
        this.eatWeight = eatWeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FoodUnitDto that = (FoodUnitDto) o;

        // Float.compare and Double.compare are used instead of ==, so NaN matches NaN and equals
        // stays reflexive, while 0.0 and -0.0 count as different.
        if (Float.compare(that.amount, amount) != 0) return false;
        if (Double.compare(that.weight, weight) != 0) return false;
        if (Double.compare(that.calory, calory) != 0) return false;
        if (Double.compare(that.eatWeight, eatWeight) != 0) return false;
        // Null-safe unit check: two null units match, while null against a non-null unit does not.
        return !(unit != null ? !unit.equals(that.unit) : that.unit != null);

    }

    @Override
    public int hashCode() {
        // Both +0.0f and -0.0f hash to 0 here, because -0.0f != +0.0f is false. Unequal objects
        // may share a hash, so this stays consistent with equals.
        int result = (amount != +0.0f ? Float.floatToIntBits(amount) : 0);
        result = 31 * result + (unit != null ? unit.hashCode() : 0);
        long temp;
        temp = Double.doubleToLongBits(weight);
        // Folds the 64-bit pattern into 32 bits by XORing its high and low halves, the same way
        // Double.hashCode does.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(calory);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(eatWeight);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public FoodUnitDto() {

    }

    /**
     * Reads must mirror writeToParcel: float, string, then weight, calory and eatWeight as
     * doubles.
     */
    protected FoodUnitDto(Parcel in) {
        this.amount = in.readFloat();
        this.unit = in.readString();
        this.weight = in.readDouble();
        this.calory = in.readDouble();
        this.eatWeight = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.amount);
        dest.writeString(this.unit);
        dest.writeDouble(this.weight);
        dest.writeDouble(this.calory);
        dest.writeDouble(this.eatWeight);
    }
}
