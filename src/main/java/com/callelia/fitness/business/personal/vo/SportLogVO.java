/*
 * Holds one sport record within a day and converts it from a JSON object. Name, count, coin,
 * calories and date are read with opt methods, so absent keys become 0 or an empty string. The
 * numeric type is also turned into a display label by parseSportType.
 */
package com.callelia.fitness.business.personal.vo;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 周运动记录
 */
public class SportLogVO implements Serializable {

    private static final long serialVersionUID = -2544866381802597130L;

    //运动名称
    private String sportName;

    //运动类型
    private int sportType;

    //运动类型名称
    private String sportTypeName;

    //运动次数
    private int sportCount;

    //运动电量
    private int sportCoin;

    //卡路里
    private int sportCalorie;

    //运动时间
    private String sportDate;

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getSportTypeName() {
        return sportTypeName;
    }

    public void setSportTypeName(String sportTypeName) {
        this.sportTypeName = sportTypeName;
    }

    public int getSportCount() {
        return sportCount;
    }

    public void setSportCount(int sportCount) {
        this.sportCount = sportCount;
    }

    public int getSportCoin() {
        return sportCoin;
    }

    public void setSportCoin(int sportCoin) {
        this.sportCoin = sportCoin;
    }

    public int getSportCalorie() {
        return sportCalorie;
    }

    public void setSportCalorie(int sportCalorie) {
        this.sportCalorie = sportCalorie;
    }

    public String getSportDate() {
        return sportDate;
    }

    public void setSportDate(String sportDate) {
        this.sportDate = sportDate;
    }

    public static SportLogVO parse(JSONObject sportObject) {
        SportLogVO sportLogVO = new SportLogVO();

        sportLogVO.setSportName(sportObject.optString("sportname"));

        // Both the type code and its label come from the key sporttypename, read as an int. For
        // example, a value of 1 gives sportType 1 and the label PK. A missing or non-numeric value
        // gives 0, which maps to 局部运动.
        sportLogVO.setSportType(sportObject.optInt("sporttypename"));

        sportLogVO.setSportTypeName(parseSportType(sportObject.optInt("sporttypename")));

        sportLogVO.setSportCount(sportObject.optInt("sportcount"));

        sportLogVO.setSportCoin(sportObject.optInt("sportcoin"));

        sportLogVO.setSportCalorie(sportObject.optInt("sportcalorie"));

        sportLogVO.setSportDate(sportObject.optString("sportdate"));

        return sportLogVO;
    }

    /**
     * Maps codes 0 to 4 to their labels. Any other code, negatives included, yields null, so
     * getSportTypeName can return null and callers displaying it must allow for that.
     */
    private static String parseSportType(int type) {

        switch (type) {
            case 0:
                return "局部运动";
            case 1:
                return "PK";
            case 2:
                return "专业运动";
            case 3:
                return "GPS伴随";
            case 4:
                return "个性运动";
            default:
                return null;
        }
    }
}
