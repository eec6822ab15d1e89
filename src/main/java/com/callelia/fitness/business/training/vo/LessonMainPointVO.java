/*
 * Carries a lesson's key points (training time, kk, description, name, extra names, required
 * equipment and calories) and passes them between components as a Parcelable. equals compares all
 * seven fields, and hashCode combines the same seven, so instances that are equal also hash alike
 * and can serve as set elements or map keys. writeToParcel and the Parcel constructor share one
 * fixed field order that ends with kcal, and any new field must be added to both at the same
 * position.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LessonMainPointVO implements Parcelable {

    private int trainingTime;

    private double kk;

    private String desc;

    private String name;

    private List<String> extNames;

    private List<RequiredEquVO> requiredEqu;

    private int kcal;

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public int getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }

    public double getKk() {
        return kk;
    }

    public void setKk(double kk) {
        this.kk = kk;
    }

    public List<String> getExtNames() {
        return extNames;
    }

    public void setExtNames(List<String> extNames) {
        this.extNames = extNames;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RequiredEquVO> getRequiredEqu() {
        return requiredEqu;
    }

    public void setRequiredEqu(List<RequiredEquVO> requiredEqu) {
        this.requiredEqu = requiredEqu;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LessonMainPointVO that = (LessonMainPointVO) o;

        if (trainingTime != that.trainingTime) return false;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches the
        // doubleToLongBits value that hashCode uses.
        if (Double.compare(that.kk, kk) != 0) return false;
        if (kcal != that.kcal) return false;
        // Null-safe check: two null values count as equal, while a null and a non-null value do
        // not.
        if (desc != null ? !desc.equals(that.desc) : that.desc != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (extNames != null ? !extNames.equals(that.extNames) : that.extNames != null)
            return false;
        // List equality is ordered and element by element, so for requiredEqu it relies on
        // RequiredEquVO's own equals.
        return requiredEqu != null ? requiredEqu.equals(that.requiredEqu) : that.requiredEqu == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Each step multiplies by 31 and adds the next field; int overflow wraps silently, which
        // is normal for a hash.
        result = trainingTime;
        temp = Double.doubleToLongBits(kk);
        // Folds the 64-bit pattern of kk into 32 bits by XOR-ing its high and low halves, the same
        // result Double.hashCode gives.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (extNames != null ? extNames.hashCode() : 0);
        result = 31 * result + (requiredEqu != null ? requiredEqu.hashCode() : 0);
        result = 31 * result + kcal;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.trainingTime);
        dest.writeDouble(this.kk);
        dest.writeString(this.desc);
        dest.writeString(this.name);
        // A null list is written as a null marker, so on the reading side createStringArrayList
        // and createTypedArrayList give back null rather than an empty list.
        dest.writeStringList(this.extNames);
        // writeTypedList writes each element through its own writeToParcel without a class name,
        // which is why reading needs RequiredEquVO.CREATOR.
        dest.writeTypedList(this.requiredEqu);
        dest.writeInt(this.kcal);
    }

    public LessonMainPointVO() {
    }

    /**
     * Reads must follow the write order: int, double, two strings, string list, typed list, then
     * int. A mismatch shifts every later value.
     */
    protected LessonMainPointVO(Parcel in) {
        this.trainingTime = in.readInt();
        this.kk = in.readDouble();
        this.desc = in.readString();
        this.name = in.readString();
        this.extNames = in.createStringArrayList();
        this.requiredEqu = in.createTypedArrayList(RequiredEquVO.CREATOR);
        this.kcal = in.readInt();
    }

    public static final Creator<LessonMainPointVO> CREATOR = new Creator<LessonMainPointVO>() {
        @Override
        public LessonMainPointVO createFromParcel(Parcel source) {
            return new LessonMainPointVO(source);
        }

        @Override
        public LessonMainPointVO[] newArray(int size) {
            return new LessonMainPointVO[size];
        }
    };
}
