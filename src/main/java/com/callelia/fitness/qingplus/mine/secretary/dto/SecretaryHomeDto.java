/*
 * Carries the nutrition-secretary home screen data (service flag, report, detail and purchase
 * links, tip texts, dietitian info and feed list) and lets Android pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in one identical
 * order, which differs from the declaration order. CREATOR is the entry point Android uses to
 * rebuild the object from a Parcel.
 */
package com.callelia.fitness.qingplus.mine.secretary.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 营养秘书首页数据实体
 */

public class SecretaryHomeDto implements Parcelable {
    //登录用户是否正在服务中
    private int inService;
    //健康报告链接
    private String healthReportUrl;
    //新消息提示
    private String newMsgTips;
    //购买秘书提示
    private String buyTips;
    //秘书信息
    private DietitianDto dietitianDto;
    //营养动态列表
    private List<SecretaryFeedDto> feedList;
    //营养秘书详情页面链接
    private String detailUrl;

    public int getInService() {
        return inService;
    }

    public void setInService(int inService) {
        this.inService = inService;
    }

    public String getHealthReportUrl() {
        return healthReportUrl;
    }

    public void setHealthReportUrl(String healthReportUrl) {
        this.healthReportUrl = healthReportUrl;
    }

    public String getNewMsgTips() {
        return newMsgTips;
    }

    public void setNewMsgTips(String newMsgTips) {
        this.newMsgTips = newMsgTips;
    }

    public String getBuyTips() {
        return buyTips;
    }

    public void setBuyTips(String buyTips) {
        this.buyTips = buyTips;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public DietitianDto getDietitianDto() {
        return dietitianDto;
    }

    public void setDietitianDto(DietitianDto dietitianDto) {
        this.dietitianDto = dietitianDto;
    }

    public List<SecretaryFeedDto> getFeedList() {
        return feedList;
    }

    public void setFeedList(List<SecretaryFeedDto> feedList) {
        this.feedList = feedList;
    }

    public SecretaryHomeDto() {
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is inService, the four strings ending with detailUrl, then dietitianDto and
     * feedList; the constructor below must read in exactly this order, or every later value lands
     * in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.inService);
        dest.writeString(this.healthReportUrl);
        dest.writeString(this.newMsgTips);
        dest.writeString(this.buyTips);
        dest.writeString(this.detailUrl);
        dest.writeParcelable(this.dietitianDto, flags);
        // A null feedList is written as a marker and read back as null, not as an empty list.
        dest.writeTypedList(this.feedList);
    }

    /**
     * Reads fields back in the write order above; dietitianDto needs its class loader so the
     * nested Parcelable can be found, and feed items are rebuilt through SecretaryFeedDto.CREATOR.
     */
    protected SecretaryHomeDto(Parcel in) {
        this.inService = in.readInt();
        this.healthReportUrl = in.readString();
        this.newMsgTips = in.readString();
        this.buyTips = in.readString();
        this.detailUrl = in.readString();
        this.dietitianDto = in.readParcelable(DietitianDto.class.getClassLoader());
        this.feedList = in.createTypedArrayList(SecretaryFeedDto.CREATOR);
    }

    public static final Parcelable.Creator<SecretaryHomeDto> CREATOR = new Parcelable.Creator<SecretaryHomeDto>() {
        @Override
        public SecretaryHomeDto createFromParcel(Parcel source) {
            return new SecretaryHomeDto(source);
        }

        @Override
        public SecretaryHomeDto[] newArray(int size) {
            return new SecretaryHomeDto[size];
        }
    };
}
