/*
 * Holds a banner's click target, made up of a URL, a numeric jump type and a parameter string, and
 * builds one from JSON text with fastjson, which fills the fields through the setters.
 */
package com.callelia.fitness.qmall.ui.main.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class QMallBannerVO implements Serializable{


    // 0普通 1h5 2专题 3帖子
    public static int TYPE_QMALL = 0;
    public static int TYPE_H5 =1;
    public static int TYPE_TOPIC=2;
    public static int TYPE_FEED=3;


    private String clickUrl;
    private int jumpType;
    private  String param;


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
     * Returns null instead of throwing when the text can't be parsed into this class, and only
     * prints the exception, so callers have to check the result for null.
     */
    public static QMallBannerVO parseObject(String result) {
        QMallBannerVO object = null;
        try {
            object = JSON.parseObject(result, QMallBannerVO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }



}
