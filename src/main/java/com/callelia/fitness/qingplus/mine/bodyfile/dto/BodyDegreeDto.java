/*
 * Holds one user's body measurements: height as an int and six girths as doubles. Callers can read
 * or write any of them through a Chinese label as well as through the plain getters and setters.
 * The class is Parcelable, so writeToParcel and the Parcel constructor must keep the same field
 * order and types.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyDegreeDto implements Parcelable {
    /**
     * 身高
     */
    private int height;
    /**
     * 臂围
     */
    private double arm;
    /**
     * 胸围
     */
    private double chest;
    /**
     * 腰围
     */
    private double waist;
    /**
     * 臀围
     */
    private double hipline;
    /**
     * 小腿围
     */
    private double crus;
    /**
     * 大腿围
     */
    private double thigh;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getArm() {
        return arm;
    }

    public void setArm(double arm) {
        this.arm = arm;
    }

    public double getChest() {
        return chest;
    }

    public void setChest(double chest) {
        this.chest = chest;
    }

    public double getWaist() {
        return waist;
    }

    public void setWaist(double waist) {
        this.waist = waist;
    }

    public double getHipline() {
        return hipline;
    }

    public void setHipline(double hipline) {
        this.hipline = hipline;
    }

    public double getCrus() {
        return crus;
    }

    public void setCrus(double crus) {
        this.crus = crus;
    }

    public double getThigh() {
        return thigh;
    }

    public void setThigh(double thigh) {
        this.thigh = thigh;
    }

    /**
     * Picks the field whose label matches type; the labels are the same strings as the name values
     * in BodyDegreeDataTypeEnums. Doubles are cut to int by truncation, so an arm of 31.8 returns
     * 31. An unknown or null type matches no branch and returns 0, which looks the same as a
     * stored zero.
     */
    public int getValue(String type) {
        int value = 0;

        if ("身高".equals(type)) {
            value = height;
        } else if ("臂围".equals(type)) {
            value = (int) arm;
        } else if ("胸围".equals(type)) {
            value = (int) chest;
        }else if("腰围".equals(type)){
            value = (int)waist;
        }else if("臀围".equals(type)){
            value = (int)hipline;
        }else if("小腿围".equals(type)){
            value = (int)crus;
        }else if("大腿围".equals(type)){
            value = (int)thigh;
        }

        return value;
    }

    /**
     * Counterpart to getValue, using the same labels. The int is widened to double for the girths,
     * so values set here are always whole numbers. An unknown or null type changes nothing.
     */
    public void setValue(String type, int value) {
        if ("身高".equals(type)) {
            height = value;
        } else if ("臂围".equals(type)) {
            arm = value;
        } else if ("胸围".equals(type)) {
            chest = value;
        }else if("腰围".equals(type)){
            waist = value;
        }else if("臀围".equals(type)){
            hipline = value;
        }else if("小腿围".equals(type)){
            crus = value;
        }else if("大腿围".equals(type)){
            thigh = value;
        }
    }

    public BodyDegreeDto() {
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, one int then six doubles, is what the Parcel constructor reads back. Adding
        // or reordering a field needs the same change in both places.
        dest.writeInt(this.height);
        dest.writeDouble(this.arm);
        dest.writeDouble(this.chest);
        dest.writeDouble(this.waist);
        dest.writeDouble(this.hipline);
        dest.writeDouble(this.crus);
        dest.writeDouble(this.thigh);
    }

    protected BodyDegreeDto(Parcel in) {
        this.height = in.readInt();
        this.arm = in.readDouble();
        this.chest = in.readDouble();
        this.waist = in.readDouble();
        this.hipline = in.readDouble();
        this.crus = in.readDouble();
        this.thigh = in.readDouble();
    }

    /**
     * Used by Parcel and Intent extras to rebuild the object through the protected constructor.
     */
    public static final Creator<BodyDegreeDto> CREATOR = new Creator<BodyDegreeDto>() {
        @Override
        public BodyDegreeDto createFromParcel(Parcel source) {
            return new BodyDegreeDto(source);
        }

        @Override
        public BodyDegreeDto[] newArray(int size) {
            return new BodyDegreeDto[size];
        }
    };
}
