/*
 * Serializable value object for a sign-in record, holding an id, a URL, a day count, a user id and
 * a list of SginVO entries, each with a plain getter and setter; parseObject builds one from a
 * JSON string with fastjson, which fills the fields by matching JSON keys to these properties.
 */
package com.callelia.fitness.ui.my.goldcenter.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class SginInfoVO implements Serializable {

    private String sginId;

    private String sginUrl;

    private int day;

    private String userId;

    private List<SginVO> data;

    public String getSginId() {
        return sginId;
    }

    public void setSginId(String sginId) {
        this.sginId = sginId;
    }

    public String getSginUrl() {
        return sginUrl;
    }

    public void setSginUrl(String sginUrl) {
        this.sginUrl = sginUrl;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<SginVO> getData() {
        return data;
    }

    public void setData(List<SginVO> data) {
        this.data = data;
    }

    /**
     * Keys absent from the JSON leave their fields at Java defaults, meaning null for the strings
     * and the list and 0 for day.
     */
    public static SginInfoVO parseObject(String json) {
        return JSON.parseObject(json, SginInfoVO.class);
    }
}
