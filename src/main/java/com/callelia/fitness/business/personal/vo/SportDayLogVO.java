/*
 * Builds one day's entry of the sport log from a JSON object. It reads the day's calorie and coin
 * totals and its date, and builds the list of individual sport records through SportLogVO.parse.
 * SportWeekLogVO.parse calls it for each element of the week's sportlogs array.
 */
package com.callelia.fitness.business.personal.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 周运行详情
 * 按天
 */
public class SportDayLogVO implements Serializable {

    private static final long serialVersionUID = 103053036762244399L;

    //卡路里
    private int dayCalorie;

    //电量
    private int dayCoin;

    //日期
    private String date;

    private List<SportLogVO> sportLogList;

    public int getDayCoin() {
        return dayCoin;
    }

    public void setDayCoin(int dayCoin) {
        this.dayCoin = dayCoin;
    }

    public int getDayCalorie() {
        return dayCalorie;
    }

    public void setDayCalorie(int dayCalorie) {
        this.dayCalorie = dayCalorie;
    }

    public List<SportLogVO> getSportLogList() {
        return sportLogList;
    }

    public void setSportLogList(List<SportLogVO> sportLogList) {
        this.sportLogList = sportLogList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public static SportDayLogVO parse(JSONObject dataObject) {
        SportDayLogVO sportDayLogVO = new SportDayLogVO();
        List<SportLogVO> sportLogList = new ArrayList<SportLogVO>();

        // Calorie, coin and date use opt methods, so missing keys give 0 or an empty string. The
        // sports key uses getJSONArray, which throws if it is absent. The catch then leaves
        // sportLogList null while keeping the three values already set. A throw partway through
        // the loop also drops the records parsed so far.
        try {
            sportDayLogVO.setDayCalorie(dataObject.optInt("calorie"));

            sportDayLogVO.setDayCoin(dataObject.optInt("coin"));

            sportDayLogVO.setDate(dataObject.optString("date"));

            JSONArray sportArray = dataObject.getJSONArray("sports");

            for (int i = 0; i < sportArray.length(); i++) {

                sportLogList.add(SportLogVO.parse(sportArray.getJSONObject(i)));
            }

            sportDayLogVO.setSportLogList(sportLogList);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sportDayLogVO;
    }
}
