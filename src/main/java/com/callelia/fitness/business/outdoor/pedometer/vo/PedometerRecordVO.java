/*
 * Holds one month's pedometer summary: a month label, a day count and that month's sport records.
 * It can be built empty and filled through setters, or filled at once by the three-argument
 * constructor, and is passed around as a serializable value object.
 */
package com.callelia.fitness.business.outdoor.pedometer.vo;

import com.callelia.fitness.db.SportRecordModel;

import java.io.Serializable;
import java.util.List;

public class PedometerRecordVO implements Serializable {
    /**
     * A fixed serialization id, so serialized instances stay readable for as long as this value
     * does not change.
     */
    private static final long serialVersionUID = 1708609446144557905L;

    private String sportMonthDate;  //运动月份

    private int sportMonthNum;      //运动天数

    /**
     * The list reference is stored and returned as given; neither the constructor, getter nor
     * setter copies it.
     */
    private List<SportRecordModel> sportRecordModels;   //运动记录

    public PedometerRecordVO() {
    }

    public PedometerRecordVO(String sportMonthDate, int sportMonthNum, List<SportRecordModel> sportRecordModels) {
        this.sportMonthDate = sportMonthDate;
        this.sportMonthNum = sportMonthNum;
        this.sportRecordModels = sportRecordModels;
    }

    public String getSportMonthDate() {
        return sportMonthDate;
    }

    public void setSportMonthDate(String sportMonthDate) {
        this.sportMonthDate = sportMonthDate;
    }

    public int getSportMonthNum() {
        return sportMonthNum;
    }

    public void setSportMonthNum(int sportMonthNum) {
        this.sportMonthNum = sportMonthNum;
    }

    public List<SportRecordModel> getSportRecordModels() {
        return sportRecordModels;
    }

    public void setSportRecordModels(List<SportRecordModel> sportRecordModels) {
        this.sportRecordModels = sportRecordModels;
    }
}
