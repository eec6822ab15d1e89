/*
 * Parses a whole sport-log server response into totals plus a list of daily entries. parse first
 * reads the envelope through Result.parse and stores it. Only when result.OK() is true and a data
 * object is present does it copy total coin, total calorie and planned calorie, then walk the
 * sportlogs array, turning each element into a SportDayLogVO. The week's calorie total is summed
 * from at most the first seven days through setWeekCalorie.
 */
package com.callelia.fitness.business.personal.vo;

import com.callelia.fitness.api.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 周运动详情
 */
public class SportWeekLogVO implements Serializable {

    private static final long serialVersionUID = 4393960748096763030L;

    // 累计电量
    private int totalCoin;

    // 累计热量
    private int totalCalorie;

    // 本周热量
    private int weekCalorie;

    // 本周电量
    private int weekCoin;

    //计划热量
    private double planCalorie;

    //运动详情
    private List<SportDayLogVO> sportDayLogList;

    private Result result;

    public int getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }

    public int getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(int totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public int getWeekCalorie() {
        return weekCalorie;
    }

    /**
     * Adds to the current value instead of replacing it, which is what lets parse accumulate the
     * days. Calling it again on a filled object raises the total further.
     */
    public void setWeekCalorie(int weekCalorie) {
        this.weekCalorie += weekCalorie;
    }

    public int getWeekCoin() {
        return weekCoin;
    }

    public void setWeekCoin(int weekCoin) {
        this.weekCoin = weekCoin;
    }

    public List<SportDayLogVO> getSportDayLogList() {
        return sportDayLogList;
    }

    public void setSportDayLogList(List<SportDayLogVO> sportDayLogList) {
        this.sportDayLogList = sportDayLogList;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public double getPlanCalorie() {
        return planCalorie;
    }

    public void setPlanCalorie(double planCalorie) {
        this.planCalorie = planCalorie;
    }

    public static SportWeekLogVO parse(JSONObject weekObject) {
        SportWeekLogVO sportWeekLogVO = new SportWeekLogVO();

        List<SportDayLogVO> sportDayList = new ArrayList<SportDayLogVO>();

        try {
            Result result = Result.parse(weekObject.toString());

            sportWeekLogVO.setResult(result);

            // On a failed result or missing data, the object keeps its zero totals and receives an
            // empty day list. The stored Result is left for the caller to inspect.
            if (result.OK() && weekObject.has("data")) {

                JSONObject dataObject = weekObject.getJSONObject("data");

                sportWeekLogVO.setTotalCoin(dataObject.optInt("coin"));

                sportWeekLogVO.setTotalCalorie(dataObject.optInt("calorie"));

                sportWeekLogVO.setPlanCalorie(dataObject.optDouble("plancalorie"));

                if (dataObject.has("sportlogs")) {
                    JSONArray sportLogsArray = dataObject.getJSONArray("sportlogs");

                    for (int j = 0; j < sportLogsArray.length(); j++) {

                        SportDayLogVO sportDayLog = SportDayLogVO.parse(sportLogsArray.getJSONObject(j));

                        // Only indices 0 to 6 count toward weekCalorie. With ten entries, entries
                        // 7 to 9 are still added to the list but not to the total.
                        if (j < 7) {
                            sportWeekLogVO.setWeekCalorie(sportDayLog.getDayCalorie());
                        }
                        sportDayList.add(sportDayLog);
                    }
                }
            }

            sportWeekLogVO.setSportDayLogList(sportDayList);

        } catch (JSONException e) {
            // A JSONException reaching here skips setSportDayLogList, leaving that list null while
            // any totals already set remain.
            e.printStackTrace();
        }

        return sportWeekLogVO;
    }
}
