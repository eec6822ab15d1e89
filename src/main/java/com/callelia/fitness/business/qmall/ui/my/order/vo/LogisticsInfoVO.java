/*
 * Holds a parcel's tracking answer: a message, the tracking number and carrier code, a state code
 * and the tracking steps in data. getStateInfo is its one derived value, turning the state code
 * into display text.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Tracking answer for one parcel, read with fastjson.
 */
public class LogisticsInfoVO implements Serializable {

    private String message;
    private String nu;
    private String com;
    private String state;
    private List<LogisticsItemVO> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<LogisticsItemVO> getData() {
        return data;
    }

    public void setData(List<LogisticsItemVO> data) {
        this.data = data;
    }

    /**
     * The state code in words; an unknown or missing code reads as in transit.
     */
    public String getStateInfo() {
        // The literals are the receivers of equals, so a null state matches none of them and falls
        // through to the last return without throwing.
        if ("1".equals(state)) return "已揽件";
        if ("2".equals(state)) return "疑难件";
        if ("3".equals(state)) return "已签收";
        if ("4".equals(state)) return "退签";
        if ("5".equals(state)) return "派件中";
        if ("6".equals(state)) return "退回";
        // Codes outside 1 to 6, such as "0" or "7", also land here.
        return "运输中";
    }

}
