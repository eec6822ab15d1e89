/*
 * Bean for one ranking row, filled from JSON by fastjson, which matches the keys userId, userName,
 * userPic, campDec and weekDec to the setters of the same names.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.util.List;
import com.alibaba.fastjson.JSON;
import java.io.Serializable;

/**
 * A camp member in the weight loss ranking: kilos lost in the camp and this week.
 */
public class PKListDto implements Serializable {

    private String userId;
    private String userName;
    private String userPic;
    private double campDec;
    private double weekDec;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public double getCampDec() {
        return campDec;
    }

    public void setCampDec(double campDec) {
        this.campDec = campDec;
    }

    public double getWeekDec() {
        return weekDec;
    }

    public void setWeekDec(double weekDec) {
        this.weekDec = weekDec;
    }

    /**
     * Returns fastjson's result as is: nothing here catches its exceptions on malformed text or
     * replaces a null, so callers must handle both. A row missing campDec or weekDec reads 0.0.
     */
    public static List<PKListDto> parse(String json) {
        return JSON.parseArray(json, PKListDto.class);
    }

}
