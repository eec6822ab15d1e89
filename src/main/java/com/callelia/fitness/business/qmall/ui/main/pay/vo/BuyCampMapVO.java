/*
 * Holds a camp type id, a recruit id and a list of time strings. parseObject builds one from JSON
 * text with fastjson, which fills the public fields and the setters by name.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuyCampMapVO implements Serializable{
    public String camptypeid;
    public String camprecruitid;
    /**
     * Starts empty, so getTimeList gives a list until setTimeList or the JSON sets it to null.
     */
    private List<String> timeList=new ArrayList<>();

    public String getCamptypeid() {
        return camptypeid;
    }

    public void setCamptypeid(String camptypeid) {
        this.camptypeid = camptypeid;
    }

    public String getCamprecruitid() {
        return camprecruitid;
    }

    public void setCamprecruitid(String camprecruitid) {
        this.camprecruitid = camprecruitid;
    }

    public List<String> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<String> timeList) {
        this.timeList = timeList;
    }

    /**
     * Malformed text makes fastjson throw, and nothing here catches it.
     */
    public static BuyCampMapVO parseObject(String res) {
        return JSON.parseObject(res,BuyCampMapVO.class);
    }
}
