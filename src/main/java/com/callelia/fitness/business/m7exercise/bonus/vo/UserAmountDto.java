/*
 * Holds the bonus detail screen data: money amounts as doubles, binding and alert flags as ints,
 * share info, an invite code, and several text and URL fields. parse binds a JSON string to it by
 * property name using fastjson.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;

import java.io.Serializable;

/**
 * 奖金明细主界面
 */
public class UserAmountDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The three amounts are doubles, so values such as 0.1 are not exact and should be formatted
     * before display. A missing key reads 0.0.
     */
    private double earnAmount;//	总收益

    private double residualAmount;  //	账户余额

    private double profitAmount;   //累计已分红收益

    /**
     * A missing key also reads 0, which is the same value as "not bound".
     */
    private int isBindingWeiXin;//是否绑定微信，0：未绑定，1：绑定

    private int isBindingPhone;//是否绑定手机，0：未绑定，1：绑定

    private int hasProfit;//今日是否有分红 1：有，0：无

    private int isAlert;//是否提醒

    /**
     * Stays null when the JSON has no shareInfoDto key.
     */
    private ShareInfoDto shareInfoDto;

    private String winnerCode;//中奖邀请码  (空:不展示输入框。其它值:展示输入框，用户没绑定时，默认展示该值)

    private String htmlUrl;//奖金明细介绍

    private String bindingMsg;//绑定提醒


    /**
     * Stays null when the JSON has no withdrawalRulesUrl key.
     */
    private String withdrawalRulesUrl;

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
     * Keys are matched to property names, and string fields absent from the JSON stay null.
     */
    public static UserAmountDto parse(String jsonString) {
        return JSON.parseObject(jsonString, UserAmountDto.class);
    }
}
