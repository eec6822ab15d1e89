/*
 * Carries the prize challenge page data as plain get/set fields: money amounts, an awarded user's
 * name and picture, a nested lottery dialog and a list of CommonListDto entries. Nothing is
 * derived or checked here.
 */
package com.callelia.fitness.business.plan.dto;

import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.util.List;

/**
 * The user's prize challenge page: money, awarded users and the lottery dialog.
 */
public class MyPrizeChallengeDto {

    /**
     * This, cashPledge and totalMoney are Strings, so sums or comparisons need parsing first.
     */
    private String redPacket;
    private String cashPledge;
    private String totalMoney;
    private String awardUser;
    private String awardUserPic;
    /**
     * No default; null until set.
     */
    private LotteryDialogDto lotteryDialog;
    private List<CommonListDto> thinList;

    public String getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }

    public String getCashPledge() {
        return cashPledge;
    }

    public void setCashPledge(String cashPledge) {
        this.cashPledge = cashPledge;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getAwardUser() {
        return awardUser;
    }

    public void setAwardUser(String awardUser) {
        this.awardUser = awardUser;
    }

    public String getAwardUserPic() {
        return awardUserPic;
    }

    public void setAwardUserPic(String awardUserPic) {
        this.awardUserPic = awardUserPic;
    }

    public LotteryDialogDto getLotteryDialog() {
        return lotteryDialog;
    }

    public void setLotteryDialog(LotteryDialogDto lotteryDialog) {
        this.lotteryDialog = lotteryDialog;
    }

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }
}
