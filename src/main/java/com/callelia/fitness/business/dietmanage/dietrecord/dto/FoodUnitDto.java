/*
 * Describes one serving unit of a food: a count of the unit, the unit's name, a weight, a calorie
 * figure and an eaten weight. Equality compares all five fields by value. It can be passed as a
 * Parcelable, and the Parcel constructor reads the fields back in the order they were written.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodUnitDto implements Parcelable {

    private float amount;

    private String unit;

    private double weight;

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

    private double calory;

    public double getEatWeight() {
        return eatWeight;
    }

    public void setEatWeight(double eatWeight) {
        this.eatWeight = eatWeight;
    }

    private double eatWeight;

    /**
     * Floats and doubles are compared with Float.compare and Double.compare, unlike ==. As a
     * result NaN equals NaN and 0.0 differs from -0.0. unit may be null on both sides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FoodUnitDto that = (FoodUnitDto) o;

        if (Float.compare(that.amount, amount) != 0) return false;
        if (Double.compare(that.weight, weight) != 0) return false;
        if (Double.compare(that.calory, calory) != 0) return false;
        if (Double.compare(that.eatWeight, eatWeight) != 0) return false;
        return unit != null ? unit.equals(that.unit) : that.unit == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Both 0.0f and -0.0f compare equal to +0.0f here, so both hash to 0. Since equals treats
        // them as different, this only adds a hash collision; equal objects still get equal
        // hashes.
        result = (amount != +0.0f ? Float.floatToIntBits(amount) : 0);
        result = 31 * result + (unit != null ? unit.hashCode() : 0);
        // Each double is folded into an int by XORing its high and low 32 bits. The result is then
        // mixed in with the multiplier 31.
        temp = Double.doubleToLongBits(weight);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(calory);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(eatWeight);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public FoodUnitDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // amount is written as a float and the rest as doubles. The constructor below must read
        // the same types in the same order.
        dest.writeFloat(this.amount);
        dest.writeString(this.unit);
        dest.writeDouble(this.weight);
        dest.writeDouble(this.calory);
        dest.writeDouble(this.eatWeight);
    }

    protected FoodUnitDto(Parcel in) {
        this.amount = in.readFloat();
        this.unit = in.readString();
        this.weight = in.readDouble();
        this.calory = in.readDouble();
        this.eatWeight = in.readDouble();
    }

    public static final Creator<FoodUnitDto> CREATOR = new Creator<FoodUnitDto>() {
        @Override
        public FoodUnitDto createFromParcel(Parcel source) {
            return new FoodUnitDto(source);
        }

        @Override
        public FoodUnitDto[] newArray(int size) {
            return new FoodUnitDto[size];
        }
    };
}
