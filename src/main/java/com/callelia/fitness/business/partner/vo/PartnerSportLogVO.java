/*
 * Holds one sport log entry of a sport partner and builds it from JSON in two ways. parse reads an
 * org.json object key by key and fills sportTypeName through parseSportType. parseArray hands a
 * JSON array string to fastjson, which binds properties through the setters and never calls
 * parseSportType.
 */
package com.callelia.fitness.business.partner.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 运动伙伴运动日志
 */
public class PartnerSportLogVO implements Serializable {
    private static final long serialVersionUID = 5083860505181552011L;

    private String                           userid;
    private int                              sportType;
    private String                           sportname;
    private String                           sportTypeName;
    private String                           date;
    private int                              calorie;
    private String                           name;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getSportname() {
        return sportname;
    }

    public void setSportname(String sportname) {
        this.sportname = sportname;
    }

    public String getSportTypeName() {
        return sportTypeName;
    }

    public void setSportTypeName(String sportTypeName) {
        this.sportTypeName = sportTypeName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static PartnerSportLogVO parse(JSONObject jsonObject) {

        PartnerSportLogVO model = new PartnerSportLogVO();
        model.setUserid(jsonObject.optString("userid"));
        // Both sportType and sportTypeName come from the "sporttypename" key. optInt yields 0 when
        // that key is absent or not numeric, so such a record gets type 0 and the label 局部运动.
        model.setSportType(jsonObject.optInt("sporttypename"));
        model.setSportTypeName(parseSportType(jsonObject.optInt("sporttypename")));
        model.setSportname(jsonObject.optString("sportname"));
        model.setDate(jsonObject.optString("date"));
        model.setCalorie(jsonObject.optInt("calorie"));
        model.setName(jsonObject.optString("name"));

        return model;
    }

    /**
     * Unlike parse, this fills sportTypeName only if the JSON carries a matching property, because
     * fastjson sets fields by name and does not derive the label from the type code.
     */
    public static List<PartnerSportLogVO> parseArray(String str) {
        return JSON.parseArray(str, PartnerSportLogVO.class);
    }

    /**
     * Maps the numeric type code to its display label; for example, 3 gives GPS伴随. Codes outside 0
     * to 4 match no case and return null.
     */
    private static String parseSportType(int type) {

        String value = null;

        switch (type) {
            case 0:
                value = "局部运动";
                break;
            case 1:
                value = "PK";
                break;
            case 2:
                value = "专业运动";
                break;
            case 3:
                value = "GPS伴随";
                break;
            case 4:
                value = "个性运动";
                break;
        }

        return value;
    }
}
