/*
 * Holds one tracking step of a parcel: two time strings, time and ftime, and the step's text in
 * context. It has no logic, and the values keep the producer's format.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import java.io.Serializable;

/**
 * One tracking step of a parcel.
 */
public class LogisticsItemVO implements Serializable {

    private String time;
    private String ftime;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

}
