/*
 * Holds one user's body-composition reading from a weighing scale as plain fields with getters and
 * setters, and turns a JSON reply into a BlueToothWeightingModel. The static parse reads the
 * object under "data" and copies each JSON key into the matching model setter. It marks the record
 * with isUpdate 1 and stamps it with the caller's user id, not one taken from the JSON. Parsing
 * fails soft: any exception returns the model as far as it was filled.
 */
package com.callelia.fitness.business.mydevice.weightingscale.vo;

import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.util.DateUtils;

import org.json.JSONObject;

public class UserBodyFatDataDto {

    private String userId;
    private String sex;
    private float heigh;
    private int age;
    private int sportLevel;
    private int group;
    private long recordDate;
    private String recordDateString;
    private double rweight;
    /**
     * rbmi starts at 0.0 explicitly; the other fields keep Java defaults of zero or null until
     * set.
     */
    private double rbmi = 0.0d;
    private double rbone;
    private double rbodyfat;
    private double rmuscle;
    private double rbodywater;
    private double rvisceralfat;
    private int rbmr;
    private int isUpdate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public float getHeigh() {
        return heigh;
    }

    public void setHeigh(float heigh) {
        this.heigh = heigh;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSportLevel() {
        return sportLevel;
    }

    public void setSportLevel(int sportLevel) {
        this.sportLevel = sportLevel;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public long getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(long recordDate) {
        this.recordDate = recordDate;
    }

    public double getRweight() {
        return rweight;
    }

    public void setRweight(double rweight) {
        this.rweight = rweight;
    }

    public double getRbmi() {
        return rbmi;
    }

    public void setRbmi(double rbmi) {
        this.rbmi = rbmi;
    }

    public double getRbone() {
        return rbone;
    }

    public void setRbone(double rbone) {
        this.rbone = rbone;
    }

    public double getRbodyfat() {
        return rbodyfat;
    }

    public void setRbodyfat(double rbodyfat) {
        this.rbodyfat = rbodyfat;
    }

    public double getRmuscle() {
        return rmuscle;
    }

    public void setRmuscle(double rmuscle) {
        this.rmuscle = rmuscle;
    }

    public double getRbodywater() {
        return rbodywater;
    }

    public void setRbodywater(double rbodywater) {
        this.rbodywater = rbodywater;
    }

    public double getRvisceralfat() {
        return rvisceralfat;
    }

    public void setRvisceralfat(double rvisceralfat) {
        this.rvisceralfat = rvisceralfat;
    }

    public int getRbmr() {
        return rbmr;
    }

    public void setRbmr(int rbmr) {
        this.rbmr = rbmr;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getRecordDateString() {
        return recordDateString;
    }

    public void setRecordDateString(String recordDateString) {
        this.recordDateString = recordDateString;
    }

    /**
     * Builds a BlueToothWeightingModel, not an instance of this class. A missing "data" key gives
     * null from optJSONObject, so the first optInt throws a NullPointerException. The catch then
     * returns a model with every field at its default. Malformed JSON also ends in the catch.
     */
    public static BlueToothWeightingModel parse(String jsonString, String myUserId) {
        BlueToothWeightingModel result = new BlueToothWeightingModel();
        try {
            JSONObject jSon = new JSONObject(jsonString).optJSONObject("data");
            result.setAge(jSon.optInt("age"));
            result.setGroup(jSon.optInt("userGroup"));
            // optDouble yields NaN for an absent or non-numeric key, so a missing height becomes
            // Float.NaN after the cast, not 0. The other optDouble fields behave the same way,
            // while the optInt fields fall back to 0.
            result.setHeigh((float) jSon.optDouble("height"));
            result.setIsUpdate(1);
            result.setRbmi(jSon.optDouble("bmi"));
            result.setRbmr(jSon.optInt("bmr"));
            result.setRbodyfat(jSon.optDouble("bodyFat"));
            result.setRbodywater(jSon.optDouble("waterContent"));
            result.setRbone(jSon.optDouble("skeletonContent"));
            // The raw recordDate text is kept as is, while the long is parsed from the same text
            // with the pattern yyyy-MM-dd. optString gives an empty string when the key is absent.
            result.setRecordDateString(jSon.optString("recordDate"));
            result.setRecordDate(DateUtils.date2long(jSon.optString("recordDate"), "yyyy-MM-dd"));
            result.setRmuscle(jSon.optDouble("muscleMass"));
            result.setRvisceralfat(jSon.optDouble("visceralFatRate"));
            result.setRweight(jSon.optDouble("weight"));
            result.setSex(jSon.optString("sex"));
            result.setSportLevel(jSon.optInt("sportLevel"));
            // The user id comes from the argument, not the JSON, unlike the list parser, which
            // reads "userid" from each entry.
            result.setUserId(myUserId);
            return result;
        } catch (Exception e) {
            return result;
        }
    }
}
