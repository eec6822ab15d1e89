/*
 * Carries the user's money and account state for the bonus feature. It holds binding flags for
 * WeChat and phone, the earned, withdrawable and profit amounts, alert and profit flags, share
 * data, a winner code, a message text and page addresses. parse fills it from JSON through
 * fastjson, which matches keys to the setters below.
 */
package com.callelia.fitness.ui.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.ui.m7exercise.vo.ShareInfoDto;

import java.io.Serializable;

public class UserAmountDto implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The int flags follow the 0/1 convention spelled out for isBindingPhone. A missing key leaves
     * its flag at 0 and its amount at 0.0.
     */
    private int isBindingWeiXin;// 是否绑定微信
    private int isBindingPhone;// 0:未绑定手机号，1:已绑定手机号
    private double earnAmount;// 累计获得金额
    private double residualAmount;// 可提现金额
    private double profitAmount; // 佣金
    private int hasProfit; // 是否有佣金
    private int isAlert; // 是否弹窗提示
    /**
     * Nested share data is built by the same JSON mapping and stays null when its key is absent.
     */
    private ShareInfoDto shareInfoDto; // 分享数据
    private String winnerCode;// 中奖优惠码
    private String htmlUrl; // 介绍页面地址
    private String bindingMsg; // 绑定手机号码提示信息
    private String withdrawalRulesUrl; // 提现规则地址

    /**
     * Getters and setters come in pairs per field; a new field needs both, one so the JSON mapping
     * can fill it and one so callers can read it.
     */
    public String getWithdrawalRulesUrl() {
	return withdrawalRulesUrl;
    }

    public void setWithdrawalRulesUrl(String withdrawalRulesUrl) {
	this.withdrawalRulesUrl = withdrawalRulesUrl;
    }

    public double getEarnAmount() {
	return earnAmount;
    }

    public void setEarnAmount(double earnAmount) {
	this.earnAmount = earnAmount;
    }

    public double getResidualAmount() {
	return residualAmount;
    }

    public void setResidualAmount(double residualAmount) {
	this.residualAmount = residualAmount;
    }

    public double getProfitAmount() {
	return profitAmount;
    }

    public void setProfitAmount(double profitAmount) {
	this.profitAmount = profitAmount;
    }

    public int getIsBindingWeiXin() {
	return isBindingWeiXin;
    }

    public void setIsBindingWeiXin(int isBindingWeiXin) {
	this.isBindingWeiXin = isBindingWeiXin;
    }

    public int getIsBindingPhone() {
	return isBindingPhone;
    }

    public void setIsBindingPhone(int isBindingPhone) {
	this.isBindingPhone = isBindingPhone;
    }

    public int getHasProfit() {
	return hasProfit;
    }

    public void setHasProfit(int hasProfit) {
	this.hasProfit = hasProfit;
    }

    public int getIsAlert() {
	return isAlert;
    }

    public void setIsAlert(int isAlert) {
	this.isAlert = isAlert;
    }

    public ShareInfoDto getShareInfoDto() {
	return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
	this.shareInfoDto = shareInfoDto;
    }

    public String getWinnerCode() {
	return winnerCode;
    }

    public void setWinnerCode(String winnerCode) {
	this.winnerCode = winnerCode;
    }

    public String getHtmlUrl() {
	return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
	this.htmlUrl = htmlUrl;
    }

    public String getBindingMsg() {
	return bindingMsg;
    }

    public void setBindingMsg(String bindingMsg) {
	this.bindingMsg = bindingMsg;
    }

    /**
     * Returns a new object per call, built from the keys that match a setter.
     */
    public static UserAmountDto parse(String json) {
	return JSON.parseObject(json, UserAmountDto.class);
    }

}
