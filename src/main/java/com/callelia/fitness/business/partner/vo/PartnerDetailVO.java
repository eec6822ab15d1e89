/*
 * Builds one partner's detail from a server JSON object through parse. The weights are kept as
 * strings and the week's calories as a fixed array of seven slots. Apart from the setters, parse
 * is the only place the fields are filled. It returns a new object every time and does not throw
 * on missing keys.
 */
package com.callelia.fitness.business.partner.vo;

import java.io.Serializable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One partner of a partner pair: who he is, his weights, and the calories he burnt this week (weekCalorie, Monday to Sunday).
 */
public class PartnerDetailVO implements Serializable {

    private String userid;
    private String name;
    private String logo;
    private String sex;
    private String currentweight;
    private String targetweight;
    private int sumCalorie;
    private int[] weekCalorie;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCurrentweight() {
        return currentweight;
    }

    public void setCurrentweight(String currentweight) {
        this.currentweight = currentweight;
    }

    public String getTargetweight() {
        return targetweight;
    }

    public void setTargetweight(String targetweight) {
        this.targetweight = targetweight;
    }

    public int getSumCalorie() {
        return sumCalorie;
    }

    public void setSumCalorie(int sumCalorie) {
        this.sumCalorie = sumCalorie;
    }

    public int[] getWeekCalorie() {
        return weekCalorie;
    }

    public void setWeekCalorie(int[] weekCalorie) {
        this.weekCalorie = weekCalorie;
    }

    /**
     * Reads one partner from the server's JSON; missing keys take org.json's defaults.
     */
    public static PartnerDetailVO parse(JSONObject jsonObject) {
        PartnerDetailVO vo = new PartnerDetailVO();
        vo.setUserid(jsonObject.optString("userid"));
        vo.setName(jsonObject.optString("name"));
        vo.setLogo(jsonObject.optString("logo"));
        vo.setSex(jsonObject.optString("sex"));
        vo.setCurrentweight(jsonObject.optString("currentweight"));
        vo.setTargetweight(jsonObject.optString("targetweight"));
        // sumCalorie is read on its own and is not checked against the sum of weekCalorie.
        vo.setSumCalorie(jsonObject.optInt("sumCalorie"));
        JSONArray week = jsonObject.optJSONArray("weekCalorie");
        // The array always has seven slots, so callers can index days 0 to 6 even when the server
        // sends fewer values or none.
        int[] weekCalorie = new int[7];
        // Stops at the shorter of the two lengths. A missing array leaves all zeros, a three-value
        // array fills slots 0 to 2 and leaves 3 to 6 at 0, and an eighth or later value is
        // dropped. Non-numeric entries become 0 through optInt.
        for (int i = 0; week != null && i < week.length() && i < weekCalorie.length; i++) {
            weekCalorie[i] = week.optInt(i);
        }
        vo.setWeekCalorie(weekCalorie);
        return vo;
    }
}
