/*
 * Keeps an app id, a result code, six on/off feature flags, a weight unit and a models string,
 * persisted as one JSON object in a file. The constructor fills the fields from that file and save
 * writes every field back, so the two must use the same keys. setAppId clears the result and the
 * flags; until save runs, the file keeps the old values. The file path is built once and kept in a
 * static field shared by all instances.
 */
package com.torvavio.ble;

import android.content.Context;

import com.torvavio.ble.utils.EncryptUtils;
import com.torvavio.ble.utils.FileUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class BodyConfig {
    int result = 0;
    String models = "";
    String appId;            //appId
    int bodyShapeFlag;      //体型flag
    int fatFreeWeightFlag;  //去脂体重flag
    int bodyAgeFlag;        //人体年龄flag
    int sinewFlag;          //肌肉flag
    int scoreFlag;          //健康分flag
    int resistanceFlag;     //阻抗flag
    int weightUnit;

    /**
     * Static, so it is set by the first getCacheKey call and reused by every instance, whatever
     * Context is passed later.
     */
    static String cacheKey;

    /**
     * A missing or empty file leaves the defaults: result 0 (pending), flags 0, models "". JSON
     * that fails to parse is ignored and also leaves the defaults, because the exception comes
     * from the JSONObject constructor before any field is set.
     */
    public BodyConfig(Context context) {

        String json = FileUtils2.readFile(getCacheKey(context));

        if (json != null && !json.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                this.appId = jsonObject.optString("app_id");
                this.result = jsonObject.optInt("result");
                this.bodyShapeFlag = jsonObject.optInt("body_shape_flag");
                this.fatFreeWeightFlag = jsonObject.optInt("fat_free_weight_flag");
                this.bodyAgeFlag = jsonObject.optInt("body_age_flag");
                this.sinewFlag = jsonObject.optInt("sinew_flag");
                this.scoreFlag = jsonObject.optInt("score_flag");
                this.resistanceFlag = jsonObject.optInt("resistance_flag");
                this.weightUnit = jsonObject.optInt("weight_unit");
                this.models = jsonObject.optString("models");
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Replaces the whole file. A field left out here would be lost on the next load. A
     * JSONException skips the write and leaves the old file in place.
     */
    void save(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("app_id", this.appId);
            json.put("result", this.result);
            json.put("body_shape_flag", this.bodyShapeFlag);
            json.put("fat_free_weight_flag", this.fatFreeWeightFlag);
            json.put("body_age_flag", this.bodyAgeFlag);
            json.put("sinew_flag", this.sinewFlag);
            json.put("score_flag", this.scoreFlag);
            json.put("resistance_flag", this.resistanceFlag);
            json.put("weight_unit", this.weightUnit);
            json.put("models", this.models);

            FileUtils2.writeFile(json.toString(), getCacheKey(context));
        } catch (JSONException ignored) {
        }
    }

    /**
     * Resets result to 0, so isPending and isFinal return true. It also zeroes the six flags but
     * keeps weightUnit and models. Call save to persist the change.
     */
    void setAppId(String appId) {
        this.appId = appId;
        this.result = 0;
        this.bodyAgeFlag = 0;
        this.fatFreeWeightFlag = 0;
        this.bodyShapeFlag = 0;
        this.sinewFlag = 0;
        this.scoreFlag = 0;
        this.resistanceFlag = 0;
    }

    /**
     * True only for result 4 or 0. For example, result 2 gives false.
     */
    boolean isFinal() {
        return isResultFour() || isPending();
    }

    /**
     * The path is the data directory followed by EncryptUtils.encrypt of the package name, built
     * on the first call only.
     */
    String getCacheKey(Context context) {
        if (cacheKey == null) {
            String filename = FileUtils2.getDataPath(context);
            filename += EncryptUtils.encrypt(context.getPackageName());
            cacheKey = filename;
        }
        return cacheKey;
    }

    boolean isResultFour() {
        return result == 4;
    }

    boolean isPending() {
        return result == 0;
    }

    /**
     * A flag counts as set only when it equals 1 exactly. A value such as 2 counts as not set;
     * this holds for every is...FlagSet method below.
     */
    boolean isBodyShapeFlagSet() {
        return bodyShapeFlag == 1;
    }

    boolean isBodyAgeFlagSet() {
        return bodyAgeFlag == 1;
    }

    boolean isFatFreeWeightFlagSet() {
        return fatFreeWeightFlag == 1;
    }

    boolean isSinewFlagSet() {
        return sinewFlag == 1;
    }


    boolean isScoreFlagSet() {
        return scoreFlag == 1;
    }

    boolean isResistanceFlagSet() {
        return resistanceFlag == 1;
    }
}
