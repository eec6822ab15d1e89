package com.callelia.fitness.business.qmall.ui.my.welfare.vo;

import java.io.Serializable;

/**
 * One step in the history of a cash back reward.
 */
public class ProfitLogVO implements Serializable {

    private int status;
    private String date;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
