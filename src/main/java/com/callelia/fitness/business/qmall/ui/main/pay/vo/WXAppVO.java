/*
 * Holds the WeChat payment parameters that PayUtils.weixinPay copies into a PayReq. parse reads
 * them from a JSON string. It returns null for empty or malformed text, and a missing key becomes
 * an empty string through optString. Every value is kept as a string, so a numeric timestamp like
 * 1500000000 becomes "1500000000". Only appid, timestamp and sgin are checked by
 * BuyServicePackageBackVO.isValidWXAppVO.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WXAppVO implements Serializable {

    private static final long serialVersionUID = 4568389960202018216L;
    private String timestamp;
    private String partnerid;
    private String noncestr;
    private String prepayid;
    //对应json中的package字段
    private String packagewx;
    private String appid;
    /**
     * Read from the JSON key "sgin" and sent as PayReq.sign.
     */
    private String sgin;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackagewx() {
        return packagewx;
    }

    public void setPackagewx(String packagewx) {
        this.packagewx = packagewx;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSgin() {
        return sgin;
    }

    public void setSgin(String sgin) {
        this.sgin = sgin;
    }

    public static WXAppVO parse(String wxAppJson) {
        // Returns null when StringUtils.isEmpty reports the text empty, before any JSON parsing.
        if(StringUtils.isEmpty(wxAppJson)) return null;

        try {
            WXAppVO wxAppVO = new WXAppVO();
            // Malformed text throws JSONException here, which is caught below, so parse returns
            // null.
            JSONObject object = new JSONObject(wxAppJson);

            wxAppVO.setAppid(object.optString("appid"));
            wxAppVO.setNoncestr(object.optString("noncestr"));
            // The JSON key is "package", a reserved word in Java, so the field is named packagewx.
            wxAppVO.setPackagewx(object.optString("package"));
            wxAppVO.setPartnerid(object.optString("partnerid"));
            wxAppVO.setPrepayid(object.optString("prepayid"));
            wxAppVO.setSgin(object.optString("sgin"));
            wxAppVO.setTimestamp(object.optString("timestamp"));
            return wxAppVO;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
