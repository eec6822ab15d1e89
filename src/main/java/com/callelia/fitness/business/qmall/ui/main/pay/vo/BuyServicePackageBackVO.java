/*
 * Carries the outcome of buying a service package: order number, price, the Alipay pay string,
 * WeChat pay JSON, order type and flags, and lists of rewards and actions. Two WeChat views
 * coexist. getWxAppVO ignores the wxAppVO field and parses wxAppJson anew on each call.
 * isValidWXAppVO looks only at the field set through setWxAppVO. A true check therefore says
 * nothing about what the getter returns unless both were set from the same data.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class BuyServicePackageBackVO implements Serializable {

    /**
     * Fixed, so serialized copies keep matching this class while its fields stay compatible.
     */
    private static final long serialVersionUID = -4237926133212366887L;

    private String orderNum;
    private String price;
    private String payInfo;
    private String wxAppJson;
    private String payType;
    private String orderType;
    private String orderFlag;
    private String isFromDetail;

    private int type;
    private String payResult;
    private boolean showPage;
    private WXAppVO wxAppVO;
    private List<BuyServiceRewardsVO> rewards;
    private List<BuyServiceActionsVO> actions;

    public int getChallengeBuyMode() {
        return challengeBuyMode;
    }

    public void setChallengeBuyMode(int challengeBuyMode) {
        this.challengeBuyMode = challengeBuyMode;
    }

    /**
     * Stays 0 unless setChallengeBuyMode is called.
     */
    private int challengeBuyMode = 0;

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

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getWxAppJson() {
        return wxAppJson;
    }

    public void setWxAppJson(String wxAppJson) {
        this.wxAppJson = wxAppJson;
    }

    /**
     * Returns a new object on each call, or null when wxAppJson is empty or is not valid JSON.
     */
    public WXAppVO getWxAppVO() {
        return WXAppVO.parse(wxAppJson);
    }

    public void setWxAppVO(WXAppVO wxAppVO) {
        this.wxAppVO = wxAppVO;
    }

    public boolean isShowPage() {
        return showPage;
    }

    public void setShowPage(boolean showPage) {
        this.showPage = showPage;
    }

    public List<BuyServiceRewardsVO> getRewards() {
        return rewards;
    }

    public void setRewards(List<BuyServiceRewardsVO> rewards) {
        this.rewards = rewards;
    }

    public List<BuyServiceActionsVO> getActions() {
        return actions;
    }

    public void setActions(List<BuyServiceActionsVO> actions) {
        this.actions = actions;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getIsFromDetail() {
        return isFromDetail;
    }

    public void setIsFromDetail(String isFromDetail) {
        this.isFromDetail = isFromDetail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }

    /**
     * Returns false when the field is null or its appid, timestamp or sign is empty. The prepay
     * id, nonce, partner id and package are not checked.
     */
    public boolean isValidWXAppVO() {
        if(wxAppVO == null) return false;

        if(StringUtils.isEmpty(wxAppVO.getAppid())) return false;

        if(StringUtils.isEmpty(wxAppVO.getTimestamp())) return false;

        if(StringUtils.isEmpty(wxAppVO.getSgin())) return false;

        return true;
    }
}
