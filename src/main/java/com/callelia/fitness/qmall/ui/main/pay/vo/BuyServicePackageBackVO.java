/*
 * Result of creating a service-package order: order number, price, either an Alipay order string
 * or WeChat payment parameters, plus a show-page flag, a buy mode and success text and redirect.
 * parseVO fills it from an org.json object. orderNum and price are always set, as empty strings
 * when missing. Every other field is set only when its key is present and otherwise keeps its
 * default of null, false or 0. isValidWXAppVO is the check on the WeChat parameters.
 */
package com.callelia.fitness.qmall.ui.main.pay.vo;

import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class BuyServicePackageBackVO implements Serializable {
    private static final long serialVersionUID = -4237926133212366887L;

    private String orderNum;
    private String price;
    private WXAppVO wxAppJson;
    // 支付宝专用
    private String payInfo;

    private boolean isShowPage;

    private int challengeBuyMode = 0;

    /**
     * 购买成功跳转配置
     */
    private String successText;
    private String successRedirectUri;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public WXAppVO getWxAppJson() {
        return wxAppJson;
    }

    public int getChallengeBuyMode() {
        return challengeBuyMode;
    }

    public void setChallengeBuyMode(int challengeBuyMode) {
        this.challengeBuyMode = challengeBuyMode;
    }

    public String getSuccessText() {
        return successText;
    }

    public void setSuccessText(String successText) {
        this.successText = successText;
    }

    public String getSuccessRedirectUri() {
        return successRedirectUri;
    }

    public void setSuccessRedirectUri(String successRedirectUri) {
        this.successRedirectUri = successRedirectUri;
    }

    /**
     * True only when WeChat parameters were parsed and appid, timestamp and sign are all
     * non-empty; the other WeChat fields are not checked here.
     */
    public boolean isValidWXAppVO() {
        return wxAppJson != null && !StringUtils.isEmpty(wxAppJson.getAppid()) && !StringUtils.isEmpty(wxAppJson.getTimestamp()) && !StringUtils.isEmpty(wxAppJson.getSgin());
    }

    public void setWxAppJson(WXAppVO wxAppJson) {
        this.wxAppJson = wxAppJson;
    }

    public boolean isShowPage() {
        return isShowPage;
    }

    public void setIsShowPage(boolean isShowPage) {
        this.isShowPage = isShowPage;
    }

    public static BuyServicePackageBackVO parseVO(JSONObject jsonObject) {

        BuyServicePackageBackVO orderDto = new BuyServicePackageBackVO();
        orderDto.setOrderNum(jsonObject.optString("orderNum"));
        orderDto.setPrice(jsonObject.optString("price"));

        // Guarded by has(), so payInfo stays null rather than an empty string when the server
        // sends no Alipay data.
        if (jsonObject.has("payInfo")) {
            orderDto.setPayInfo(jsonObject.optString("payInfo"));
        }

        if (jsonObject.has("wxAppJson")) {
            // optString turns a nested JSON object into its text, which WXAppVO.parse then reads.
            orderDto.setWxAppJson(WXAppVO.parse(jsonObject.optString("wxAppJson")));
        }

        if (jsonObject.has("showPage")) {
            orderDto.setIsShowPage(jsonObject.optBoolean("showPage"));
        }

        if (jsonObject.has("challengeBuyMode")) {
            orderDto.setChallengeBuyMode(jsonObject.optInt("challengeBuyMode"));
        }

        if (jsonObject.has("successText")) {
            orderDto.setSuccessText(jsonObject.optString("successText"));
        }

        if (jsonObject.has("successRedirectUri")) {
            orderDto.setSuccessRedirectUri(jsonObject.optString("successRedirectUri"));
        }
        return orderDto;

    }
}
