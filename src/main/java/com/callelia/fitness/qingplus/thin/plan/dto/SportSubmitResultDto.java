/*
 * A plain data holder with a day number, two int flags, an order number and a ShareInfoDto, read
 * and written through getters and setters. Unlike the other classes beside it, it does not
 * implement Parcelable.
 */
package com.callelia.fitness.qingplus.thin.plan.dto;

import com.callelia.fitness.ui.m7exercise.vo.ShareInfoDto;

public class SportSubmitResultDto {
    private int day;
    /**
     * goLottery and isReceive start at 1 and keep that value until their setters change it.
     */
    private int goLottery = 1;//是否可以参加抽奖
    private int isReceive = 1;//是否已领取
    private String orderNo;//订单号
    private ShareInfoDto shareInfoDto;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getGoLottery() {
        return goLottery;
    }

    public void setGoLottery(int goLottery) {
        this.goLottery = goLottery;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }
}
