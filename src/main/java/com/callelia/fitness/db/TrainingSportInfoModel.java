/*
 * Holds one training sport as a row of the ORMLite table trainingSportInfo and builds it from a
 * server JSON object. The two static parse methods copy keys of the JSON object into the fields
 * through the setters: one fills a new instance, the other overwrites an instance the caller
 * already has, such as a row loaded from the table. labelMap keeps the label JSON as text in its
 * column, and getLabelVO turns it into LabelVO objects on each call instead of storing them.
 * partake travels only through parse and its setter, since it has no column.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "trainingSportInfo")
public class TrainingSportInfoModel implements Serializable {

    public static final int SPORT_STATUS_TASK = 0;//任务类型运动的状态
    public static final int SPORT_STATUS_FREE = 1;//自由类型运动的状态

    public static final String SPORT_TYPE_STAGE    = "T";//阶段性
    public static final String SPORT_TYPE_PERSONAL = "P";//个性化的

    private static final long serialVersionUID = 1L;

    public static final String FIELD_SPORTID = "sportId";

    public static final String FIELD_SPORTNAME = "sportName";

    public static final String FIELD_STAGECODE = "stageCode";

    public static final String FIELD_SPORTTYPE = "sportType";

    public static final String FIELD_POSITION = "position";

    public static final String FIELD_LISTPICURL = "listPicUrl";

    public static final String FIELD_TITLEPICURL = "titlePicUrl";

    public static final String FIELD_OSSURL = "ossUrl";

    public static final String FIELD_APPARATUSDESC = "apparatusDesc";

    public static final String FIELD_STRENGTH = "strength";

    public static final String FIELD_TOTALDAY = "totalDay";

    public static final String FIELD_LABELMAP = "labelMap";

    public static final String FIELD_INTRODUCTION = "introduction";

    public static final String FIELD_ATTENTIONMATTER = "attentionMatter";

    public static final String FIELD_UNSUITABLE = "unsuitable";

    public static final String FIELD_FREQUENCY = "frequency";

    public static final String FIELD_BMI = "bmi";

    public static final String FIELD_TRAININGTIME = "trainingTime";

    public static final String FIELD_ISJOIN = "isJoin";

    public static final String FIELD_SORT = "sort";

    /**
     * generatedId lets ORMLite assign this value; neither parse method writes it, so parsing into
     * an existing instance keeps its row id.
     */
    @DatabaseField(generatedId = true)
    private long id = -1;

    @DatabaseField(columnName = FIELD_SPORTID)
    private String sportId;

    @DatabaseField(columnName = FIELD_SPORTNAME)
    private String sportName;

    /**
     * Filled by parse from the JSON key sportId read with optInt, so a numeric value such as "105"
     * gives 105 and a missing or non-numeric one gives 0.
     */
    @DatabaseField(columnName = FIELD_STAGECODE)
    private int stageCode;

    @DatabaseField(columnName = FIELD_SPORTTYPE)
    private String sportType; // 运动类型

    @DatabaseField(columnName = FIELD_POSITION)
    private String position; // 部位或系统

    @DatabaseField(columnName = FIELD_LISTPICURL)
    private String listPicUrl; // 列表图片

    @DatabaseField(columnName = FIELD_TITLEPICURL)
    private String titlePicUrl; // 标题图片

    @DatabaseField(columnName = FIELD_OSSURL)
    private String ossUrl; // 区域图片

    @DatabaseField(columnName = FIELD_APPARATUSDESC)
    private String apparatusDesc; // 仪器介绍

    /**
     * Default 0 on a new instance; parse only replaces it when the JSON strength text is
     * non-empty.
     */
    @DatabaseField(columnName = FIELD_STRENGTH)
    private float strength; // 强度或等级

    @DatabaseField(columnName = FIELD_SORT)
    private int sort; // 排序

    @DatabaseField(columnName = FIELD_TOTALDAY)
    private int totalDay; // 总复练天数

    /**
     * JSON object text with label names as keys and label ids as values; it is stored as given and
     * parsed only when getLabelVO is called.
     */
    @DatabaseField(columnName = FIELD_LABELMAP)
    private String labelMap; // 标签map

    @DatabaseField(columnName = FIELD_INTRODUCTION)
    private String introduction; // 动作简介

    @DatabaseField(columnName = FIELD_ATTENTIONMATTER)
    private String attentionMatter; //注意事项

    @DatabaseField(columnName = FIELD_UNSUITABLE)
    private String unsuitable; // 不适症状

    @DatabaseField(columnName = FIELD_FREQUENCY)
    private String frequency; // 锻炼频率

    @DatabaseField(columnName = FIELD_BMI)
    private String bmi; // 体重指数

    @DatabaseField(columnName = FIELD_TRAININGTIME)
    private String trainingTime; // 锻炼时间

    /**
     * Persisted as a column; the getter is isJoin() and the setter setIsJoin, and parse sets it
     * false when the JSON has no isJoin key.
     */
    @DatabaseField(columnName = FIELD_ISJOIN)
    private boolean isJoin;// 是否加入到运动任务

    private int partake;// 参与度

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public int getStageCode() {
        return stageCode;
    }

    public void setStageCode(int stageCode) {
        this.stageCode = stageCode;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getLabelMap() {
        return labelMap;
    }

    public void setLabelMap(String labelMap) {
        this.labelMap = labelMap;
    }

    /**
     * Builds a new list on every call, one LabelVO per key of labelMap, with the key as name and
     * its value as id. Example: labelMap {"Core":"7"} yields one LabelVO with name Core and id 7.
     * Changing the returned list or its items leaves labelMap unchanged.
     */
    public List<LabelVO> getLabelVO() {
        List<LabelVO> labelVOs = new ArrayList<LabelVO>();
        // When StringUtils.isEmpty reports labelMap empty, the JSON step is skipped and an empty
        // list is returned; the result is never null because the list is created before any check.
        if (!StringUtils.isEmpty(labelMap)) {
            try {
                JSONObject jsonObject = new JSONObject(labelMap);
                // List order is whatever order JSONObject.keys() yields.
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    LabelVO labelVO = new LabelVO();
                    String name = keys.next();
                    // getString throws JSONException when the key's value cannot be given as a
                    // string, which ends the loop in the catch below.
                    String id = jsonObject.getString(name);
                    labelVO.setName(name);
                    labelVO.setId(id);
                    labelVOs.add(labelVO);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return labelVOs;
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

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public String getApparatusDesc() {
        return apparatusDesc;
    }

    public void setApparatusDesc(String apparatusDesc) {
        this.apparatusDesc = apparatusDesc;
    }

    public float getStrength() {
        return strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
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

    public String getAttentionMatter() {
        return attentionMatter;
    }

    public void setAttentionMatter(String attentionMatter) {
        this.attentionMatter = attentionMatter;
    }

    public String getUnsuitable() {
        return unsuitable;
    }

    public void setUnsuitable(String unsuitable) {
        this.unsuitable = unsuitable;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(String trainingTime) {
        this.trainingTime = trainingTime;
    }

    public int getPartake() {
        return partake;
    }

    public void setPartake(int partake) {
        this.partake = partake;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public void setIsJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }

    /**
     * Creates a fresh instance and fills it from a server JSON object, reading the same keys in
     * the same way as the in-place parse below. Missing keys fall back to the org.json opt
     * defaults: empty string for text, 0 for numbers, false for isJoin.
     */
    public static TrainingSportInfoModel parse(JSONObject jsonObject) {
        TrainingSportInfoModel trainingSportInfo = new TrainingSportInfoModel();
        trainingSportInfo.setSportId(jsonObject.optString("sportId"));
        // Two JSON keys differ from the column names: name fills sportName and picUrl fills
        // listPicUrl.
        trainingSportInfo.setSportName(jsonObject.optString("name"));
        trainingSportInfo.setStageCode(jsonObject.optInt("sportId"));
        trainingSportInfo.setSportType(jsonObject.optString("sportType"));
        trainingSportInfo.setPosition(jsonObject.optString("position"));// 部位标签
        trainingSportInfo.setAttentionMatter(jsonObject.optString("attentionMatter"));// 注意事项
        trainingSportInfo.setListPicUrl(jsonObject.optString("picUrl"));
        trainingSportInfo.setTitlePicUrl(jsonObject.optString("titlePicUrl"));
        trainingSportInfo.setOssUrl(jsonObject.optString("ossUrl"));// 区域图片
        trainingSportInfo.setApparatusDesc(jsonObject.optString("apparatusDesc"));// 仪器介绍
        // strength is read as text first so that an absent or empty value can be skipped;
        // Float.parseFloat then throws NumberFormatException for text such as "high", and parse
        // does not catch it, so the whole call fails with no instance returned.
        String strengthString = jsonObject.optString("strength");
        if (!StringUtils.isEmpty(strengthString)) {
            float strength = Float.parseFloat(strengthString);
            trainingSportInfo.setStrength(strength);// 强度
        }
        trainingSportInfo.setTotalDay(jsonObject.optInt("totalDay"));
        trainingSportInfo.setLabelMap(jsonObject.optString("labelMap"));// 标签Map
        trainingSportInfo.setIntroduction(jsonObject.optString("introduction"));
        trainingSportInfo.setUnsuitable(jsonObject.optString("unsuitable"));// 不适症状
        trainingSportInfo.setFrequency(jsonObject.optString("frequency"));// 锻炼频率
        trainingSportInfo.setBmi(jsonObject.optString("bmi"));// 体重指数
        trainingSportInfo.setTrainingTime(jsonObject.optString("trainingTime"));// 锻炼时间
        trainingSportInfo.setPartake(jsonObject.optInt("partake"));
        trainingSportInfo.setIsJoin(jsonObject.optBoolean("isJoin"));
        return trainingSportInfo;
    }

    /**
     * Overwrites the given instance with the values of the JSON object and returns that same
     * instance, so a row loaded from the table keeps its id while its other fields are refreshed.
     * Every key is written even when missing, so a field absent from the JSON becomes empty
     * string, 0 or false, with the single exception of strength below. A null instance throws
     * NullPointerException at the first setter.
     */
    public static TrainingSportInfoModel parse(TrainingSportInfoModel trainingSportInfo, JSONObject jsonObject) {
        trainingSportInfo.setSportId(jsonObject.optString("sportId"));
        trainingSportInfo.setSportName(jsonObject.optString("name"));
        trainingSportInfo.setStageCode(jsonObject.optInt("sportId"));
        trainingSportInfo.setSportType(jsonObject.optString("sportType"));
        trainingSportInfo.setPosition(jsonObject.optString("position"));// 部位标签
        trainingSportInfo.setAttentionMatter(jsonObject.optString("attentionMatter"));// 注意事项
        trainingSportInfo.setListPicUrl(jsonObject.optString("picUrl"));
        trainingSportInfo.setTitlePicUrl(jsonObject.optString("titlePicUrl"));
        trainingSportInfo.setOssUrl(jsonObject.optString("ossUrl"));// 区域图片
        trainingSportInfo.setApparatusDesc(jsonObject.optString("apparatusDesc"));// 仪器介绍
        // Unlike the other fields, strength keeps its previous value when the JSON strength is
        // missing or empty.
        String strengthString = jsonObject.optString("strength");
        if (!StringUtils.isEmpty(strengthString)) {
            float strength = Float.parseFloat(strengthString);
            trainingSportInfo.setStrength(strength);// 强度
        }
        trainingSportInfo.setTotalDay(jsonObject.optInt("totalDay"));
        trainingSportInfo.setLabelMap(jsonObject.optString("labelMap"));// 标签Map
        trainingSportInfo.setIntroduction(jsonObject.optString("introduction"));
        trainingSportInfo.setUnsuitable(jsonObject.optString("unsuitable"));// 不适症状
        trainingSportInfo.setFrequency(jsonObject.optString("frequency"));// 锻炼频率
        trainingSportInfo.setBmi(jsonObject.optString("bmi"));// 体重指数
        trainingSportInfo.setTrainingTime(jsonObject.optString("trainingTime"));// 锻炼时间
        trainingSportInfo.setPartake(jsonObject.optInt("partake"));
        trainingSportInfo.setIsJoin(jsonObject.optBoolean("isJoin"));
        return trainingSportInfo;
    }

}
