/*
 * Holds one banner entry's click URL, jump type code and extra parameter, built from JSON through
 * fastjson, which fills the fields by way of the public setters.
 */
package com.callelia.fitness.business.qmall.ui.main.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class QMallBannerVO implements Serializable {

    /**
     * Codes that jumpType is meant to be compared against; they are static fields shared by every
     * instance.
     */
    public static int TYPE_QMALL = 0;//商城内部H5
    public static int TYPE_H5 = 1;//外部H5
    public static int TYPE_TOPIC = 2;//话题
    public static int TYPE_FEED = 3;//feed流

    private String clickUrl;
    private int jumpType;
    private String param;

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getParam() {
        return param;
    }

    /**
     * Any parse failure is printed and swallowed and null comes back instead, so callers must
     * check for null before reading fields.
     */
    public static QMallBannerVO parseObject(String json) {
        try {
            return JSON.parseObject(json, QMallBannerVO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
