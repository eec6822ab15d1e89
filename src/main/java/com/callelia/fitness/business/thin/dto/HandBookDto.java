/*
 * Carries four plain values, time, count, calorie and pic, each with a getter and a setter that do
 * no checks. The int fields read 0 and the strings read null until set, so a 0 cannot tell "unset"
 * from a real zero.
 */
package com.callelia.fitness.business.thin.dto;

import java.io.Serializable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class HandBookDto implements Serializable {

    private String time;
    private int count;
    private int calorie;
    private String pic;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
