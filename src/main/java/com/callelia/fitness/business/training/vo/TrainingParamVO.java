/*
 * Bundles what a finished lesson reports: course id and name, item id, index, day, play count,
 * time, calories, a start-time string and an optional FDAdvertVO popup advert. All ten fields go
 * through a Parcel in a fixed order: three strings, five ints, a string, then the advert. The
 * Parcel constructor reads them back in that order. The advert is written as a nested Parcelable,
 * so FDAdvertVO is Parcelable itself.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a lesson sends when it is finished.
 */
public class TrainingParamVO implements Parcelable {

    private String courseId;
    private String courseName;
    private String itemId;
    private int index;
    private int day;
    private int playNumber;
    private int time;
    private int calorie;
    /**
     * Kept as text; nothing here parses it.
     */
    private String startTime;
    private FDAdvertVO popupAdInfo;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getPlayNumber() {
        return playNumber;
    }

    public void setPlayNumber(int playNumber) {
        this.playNumber = playNumber;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public FDAdvertVO getPopupAdInfo() {
        return popupAdInfo;
    }

    public void setPopupAdInfo(FDAdvertVO popupAdInfo) {
        this.popupAdInfo = popupAdInfo;
    }

    public TrainingParamVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseId);
        dest.writeString(this.courseName);
        dest.writeString(this.itemId);
        // Five ints in a row: reading them in another order would mix the values with no error,
        // since all share one type.
        dest.writeInt(this.index);
        dest.writeInt(this.day);
        dest.writeInt(this.playNumber);
        dest.writeInt(this.time);
        dest.writeInt(this.calorie);
        dest.writeString(this.startTime);
        // writeParcelable stores the class name with the data and writes a null marker when there
        // is no advert, so readParcelable gives null back.
        dest.writeParcelable(this.popupAdInfo, flags);
    }

    protected TrainingParamVO(Parcel in) {
        this.courseId = in.readString();
        this.courseName = in.readString();
        this.itemId = in.readString();
        this.index = in.readInt();
        this.day = in.readInt();
        this.playNumber = in.readInt();
        this.time = in.readInt();
        this.calorie = in.readInt();
        this.startTime = in.readString();
        // FDAdvertVO's class loader is passed so readParcelable can load that class by the stored
        // name.
        this.popupAdInfo = in.readParcelable(FDAdvertVO.class.getClassLoader());
    }

    public static final Creator<TrainingParamVO> CREATOR = new Creator<TrainingParamVO>() {
        @Override
        public TrainingParamVO createFromParcel(Parcel source) {
            return new TrainingParamVO(source);
        }

        @Override
        public TrainingParamVO[] newArray(int size) {
            return new TrainingParamVO[size];
        }
    };
}
