/*
 * Carries one entry's name, date and amount, and can pass between Android components as a Parcel.
 * writeToParcel writes the three fields, and the Parcel constructor, reached through CREATOR,
 * reads them back.
 */
package com.callelia.fitness.business.property.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Detail of a cash back entry: where it came from, when, and the amount (negative when paid out).
 */
public class ExtDto implements Parcelable {

    private String name;
    private String date;
    private double price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public ExtDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order name, date, price; the Parcel constructor must read them
        // in the same order or values land in the wrong fields.
        dest.writeString(this.name);
        dest.writeString(this.date);
        dest.writeDouble(this.price);
    }

    protected ExtDto(Parcel in) {
        this.name = in.readString();
        this.date = in.readString();
        this.price = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR to rebuild ExtDto objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ExtDto> CREATOR = new Parcelable.Creator<ExtDto>() {
        @Override
        public ExtDto createFromParcel(Parcel source) {
            return new ExtDto(source);
        }

        @Override
        public ExtDto[] newArray(int size) {
            return new ExtDto[size];
        }
    };

}
