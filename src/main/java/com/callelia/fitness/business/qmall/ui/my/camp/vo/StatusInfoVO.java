/*
 * Carries a single report status code read from the key "hasReport"; a missing or non-numeric
 * value gives 0 through optInt.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class StatusInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private int hasReport;

    public int getHasReport() {
        return hasReport;
    }

    public void setHasReport(int hasReport) {
        this.hasReport = hasReport;
    }

    public static StatusInfoVO parseVO(JSONObject jsonObject){

        StatusInfoVO vo = new StatusInfoVO();
        vo.setHasReport(jsonObject.optInt("hasReport"));
        return vo;
    }
}
