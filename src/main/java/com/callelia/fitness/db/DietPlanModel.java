/*
 * Maps one diet plan to an ORMLite table and carries it between the server's JSON and local
 * storage. The static parse(JSONObject) builds a fresh plan from a server record.
 * parse(JSONObject, DietPlanModel) refreshes an existing plan and leaves its code, area fields,
 * start time, join flag and submit state as they were. From the stored ossUrl and code the class
 * derives the names of a JSON file and a database file, and from startTime it works out which day
 * of the plan today is. The todayDietList field has no column mapping, so the table never stores
 * or fills it.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 食谱计划
 */
@DatabaseTable(tableName = "dietPlanModel")
public class DietPlanModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * ORMLite assigns the key on insert; until then the instance holds -1.
     */
    @DatabaseField(generatedId = true)
    private long id = -1;

    /**
     * Each FIELD_ constant is the column name used in the mapping below it, and it is public so
     * that query code can use the same string.
     */
    public static final String FIELD_CODE = "code";
    @DatabaseField(columnName = FIELD_CODE)
    private String code;

    public static final String FIELD_OSSURL = "ossUrl";
    @DatabaseField(columnName = FIELD_OSSURL)
    private String ossUrl;

    public static final String FIELD_DESCURL = "descUrl";
    @DatabaseField(columnName = FIELD_DESCURL)
    private String descUrl;

    public static final String FIELD_NAME = "name";
    @DatabaseField(columnName = FIELD_NAME)
    private String name;

    public static final String FIELD_TYPE = "type";
    @DatabaseField(columnName = FIELD_TYPE)
    private String type;

    public static final String FIELD_AREACODE = "areaCode";
    @DatabaseField(columnName = FIELD_AREACODE)
    private String areaCode;

    public static final String FIELD_AREANAME = "areaName";
    @DatabaseField(columnName = FIELD_AREANAME)
    private String areaName;

    public static final String FIELD_AREASORT = "areaSort";
    @DatabaseField(columnName = FIELD_AREASORT)
    private String areaSort;

    //标签
    public static final String LABELMAP = "labelMap";
    /**
     * Kept as whatever text optString returns for the "labelMap" key; this class does not parse
     * it.
     */
    @DatabaseField(columnName = LABELMAP)
    private String labelMap;

    public static final String FIELD_LISTPICURL = "listPicUrl";
    @DatabaseField(columnName = FIELD_LISTPICURL)
    private String listPicUrl;

    public static final String FIELD_TITLEPICURL = "titlePicUrl";
    @DatabaseField(columnName = FIELD_TITLEPICURL)
    private String titlePicUrl;

    public static final String FIELD_TOTALDAY = "totalDay";
    /**
     * Filled from "totalDay" with optInt, so it is 0 when the server omits the key.
     */
    @DatabaseField(columnName = FIELD_TOTALDAY)
    private int totalDay;

    public static final String FIELD_INTRODUCTION = "introduction";
    @DatabaseField(columnName = FIELD_INTRODUCTION)
    private String introduction; //简要说明

    public static final String FIELD_ISJOIN = "isJoin";
    @DatabaseField(columnName = FIELD_ISJOIN)
    private boolean isJoin;

    /**
     * Holds the value DateUtils.date2long produces from the server's "yyyy-MM-dd HH:mm:ss" text.
     * It stays 0 when no start time was sent, and getEatDay counts from it.
     */
    public static final String FIELD_STARTTIME = "startTime";
    @DatabaseField(columnName = FIELD_STARTTIME)
    private long startTime;

    public static final String FIELD_ISSUBMIT = "isSubmit";
    /**
     * Neither parse method sets this, so its value comes only from setIsSubmit or from a stored
     * row.
     */
    @DatabaseField(columnName = FIELD_ISSUBMIT)
    private int isSubmit;

    public static final String FIELD_PARTAKE = "partake";
    @DatabaseField(columnName = FIELD_PARTAKE)
    private int partake;

    /**
     * 饮食
     */
    private List<DailyDietModel> todayDietList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public void setDescUrl(String descUrl) {
        this.descUrl = descUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaSort() {
        return areaSort;
    }

    public void setAreaSort(String areaSort) {
        this.areaSort = areaSort;
    }

    public String getLabelMap() {
        return labelMap;
    }

    public void setLabelMap(String labelMap) {
        this.labelMap = labelMap;
    }

    public String getListPicUrl() {
        return listPicUrl;
    }

    public void setListPicUrl(String listPicUrl) {
        this.listPicUrl = listPicUrl;
    }

    public String getTitlePicUrl() {
        return titlePicUrl;
    }

    public void setTitlePicUrl(String titlePicUrl) {
        this.titlePicUrl = titlePicUrl;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * The getter is named isJoin while the setter is setIsJoin, and both act on the same column.
     */
    public boolean isJoin() {
        return isJoin;
    }

    public void setIsJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public int getPartake() {
        return partake;
    }

    public void setPartake(int partake) {
        this.partake = partake;
    }

    public List<DailyDietModel> getTodayDietList() {
        return todayDietList;
    }

    public void setTodayDietList(List<DailyDietModel> todayDietList) {
        this.todayDietList = todayDietList;
    }

    /**
     * Asks DateUtils for the day count between the start time and the current day and adds 1, so
     * the plan's first day is numbered 1: a count of 0 gives day 1 and a count of 4 gives day 5.
     */
    public int getEatDay() {
        int currentDay = DateUtils.getDaysOfTwoAcrossYear(getStartTime(), DateUtils.getCurrentDayLong());
        return currentDay + 1;
    }

    /**
     * Takes the text after the last "/" of ossUrl and prefixes the code and an underscore. For
     * example, code "R1" with ossUrl "x/y/plan.json" gives "R1_plan.json". If ossUrl has no "/",
     * lastIndexOf returns -1, so the whole ossUrl is used.
     */
    public String getJsonName() {
        String name = ossUrl.substring(ossUrl.lastIndexOf("/") + 1);
        return code + "_" + name;
    }

    /**
     * Uses the same last path segment but keeps only the part before its first dot and appends
     * ".db". For example, code "R1" with "x/y/plan.v2.json" gives "plan" and then "R1_plan.db". A
     * segment with no dot is kept whole.
     */
    public String getDietDBName() {
        String strArr[] = ossUrl.substring(ossUrl.lastIndexOf("/") + 1).split("\\.");
        String name = strArr[0] + ".db";
        return code + "_" + name;
    }

    /**
     * Builds a new plan from a server record. The server keys differ from the column names:
     * "recipesId" fills code, "htmlUrl" fills descUrl, "packageTypeCode" fills type and "remark"
     * fills introduction. Missing keys give "" for strings, 0 for ints and false for the join
     * flag, as org.json's opt methods do.
     */
    public static DietPlanModel parse(JSONObject jsonObject) {
        DietPlanModel mDietPlanModel = new DietPlanModel();
        mDietPlanModel.setCode(jsonObject.optString("recipesId"));
        mDietPlanModel.setOssUrl(jsonObject.optString("ossUrl"));
        mDietPlanModel.setDescUrl(jsonObject.optString("htmlUrl"));
        mDietPlanModel.setName(jsonObject.optString("name"));
        mDietPlanModel.setType(jsonObject.optString("packageTypeCode"));
        mDietPlanModel.setAreaCode(jsonObject.optString("areaCode"));
        mDietPlanModel.setAreaName(jsonObject.optString("areaName"));
        mDietPlanModel.setAreaSort(jsonObject.optString("areaSort"));
        mDietPlanModel.setLabelMap(jsonObject.optString("labelMap"));
        mDietPlanModel.setListPicUrl(jsonObject.optString("titlePicUrl"));
        mDietPlanModel.setTitlePicUrl(jsonObject.optString("titlePicUrl"));
        mDietPlanModel.setTotalDay(jsonObject.optInt("totalDay"));
        mDietPlanModel.setIntroduction(jsonObject.optString("remark"));
        String startTime = jsonObject.optString("startTime");

        // The date is converted only when text is present; otherwise startTime keeps its default
        // of 0 rather than failing on an empty string.
        if (!StringUtils.isEmpty(startTime)) {
            mDietPlanModel.setStartTime(DateUtils.date2long(startTime, "yyyy-MM-dd HH:mm:ss"));
        }

        mDietPlanModel.setIsJoin(jsonObject.optBoolean("join"));
        mDietPlanModel.setPartake(jsonObject.optInt("partake"));
        return mDietPlanModel;
    }

    /**
     * Overwrites only the descriptive fields of the given plan and returns that same instance. The
     * plan's id, code, area fields, startTime, isJoin and isSubmit keep their local values, so the
     * user's progress survives a refresh from the server. The plan passed in must not be null.
     */
    public static DietPlanModel parse(JSONObject jsonObject, DietPlanModel mDietPlanModel) {
        mDietPlanModel.setOssUrl(jsonObject.optString("ossUrl"));
        mDietPlanModel.setDescUrl(jsonObject.optString("htmlUrl"));
        mDietPlanModel.setName(jsonObject.optString("name"));
        mDietPlanModel.setType(jsonObject.optString("packageTypeCode"));
        mDietPlanModel.setLabelMap(jsonObject.optString("labelMap"));
        mDietPlanModel.setListPicUrl(jsonObject.optString("titlePicUrl"));
        mDietPlanModel.setTitlePicUrl(jsonObject.optString("titlePicUrl"));
        mDietPlanModel.setTotalDay(jsonObject.optInt("totalDay"));
        mDietPlanModel.setIntroduction(jsonObject.optString("remark"));
        mDietPlanModel.setPartake(jsonObject.optInt("partake"));
        return mDietPlanModel;
    }

}
