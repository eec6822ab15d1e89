/*
 * Holds a push schedule parsed from JSON with fastjson: a day count, a version string that starts
 * empty, and a map of PushVO entries keyed by string.
 */
package com.callelia.fitness.business.m7exercise.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.util.StringUtils;

import java.util.Map;

public class PushListVO {

    private int totalDay;
    private String version = "";
    private Map<String, PushVO> pushList;
    private static final long serialVersionUID = -1L;

    public PushListVO() {
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Map<String, PushVO> getPushList() {
        return pushList;
    }

    public void setPushList(Map<String, PushVO> pushList) {
        this.pushList = pushList;
    }

    /**
     * Returns a new default instance, with totalDay 0, an empty version and a null pushList, for
     * null or empty input and whenever fastjson throws. Otherwise it returns whatever
     * JSON.parseObject produces.
     */
    public static PushListVO parseObject(String jsonStr) {
        if (StringUtils.isEmpty(jsonStr)) {
            return new PushListVO();
        }
        try {
            return JSON.parseObject(jsonStr, PushListVO.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new PushListVO();
        }
    }
}
