/*
 * Carries an amount received for a given day and order, together with an exercise type. It can be
 * passed between Android components as a Parcelable or built from a JSON array through fastjson.
 */
package com.callelia.fitness.business.m7exercise.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class ReceiveAmountVO implements Parcelable {

    private int day;
    private String orderNo;
    private double receiveAmount;
    private int exerciseType;

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    /**
     * Maps each array element onto a ReceiveAmountVO through fastjson; null or malformed input
     * gets whatever JSON.parseArray returns or throws.
     */
    public static List<ReceiveAmountVO> parseArray(String jsonStr) {
        return JSON.parseArray(jsonStr, ReceiveAmountVO.class);
    }

    public ReceiveAmountVO() {
    }

    /**
     * Writes the four fields in the order day, orderNo, receiveAmount, exerciseType, and the
     * Parcel constructor reads them back in that same order. A field added to one side must be
     * added at the same position in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.day);
        dest.writeString(this.orderNo);
        dest.writeDouble(this.receiveAmount);
        dest.writeInt(this.exerciseType);
    }

    protected ReceiveAmountVO(Parcel in) {
        this.day = in.readInt();
        this.orderNo = in.readString();
        this.receiveAmount = in.readDouble();
        this.exerciseType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReceiveAmountVO> CREATOR = new Creator<ReceiveAmountVO>() {
        @Override
        public ReceiveAmountVO createFromParcel(Parcel source) {
            return new ReceiveAmountVO(source);
        }

        @Override
        public ReceiveAmountVO[] newArray(int size) {
            return new ReceiveAmountVO[size];
        }
    };
}
