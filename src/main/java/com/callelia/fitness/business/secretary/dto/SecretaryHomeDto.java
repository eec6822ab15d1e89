/*
 * Carries the secretary home screen data (a service flag, two URLs, two tip strings, dietitian
 * info and a feed list) and makes it a Parcelable so Android can pass it between components.
 * writeToParcel flattens the fields in a fixed sequence, and the protected Parcel constructor
 * reads them back in that same sequence. CREATOR is the hook Android calls to rebuild instances
 * and arrays from a Parcel.
 */
package com.callelia.fitness.business.secretary.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 *   女王秘书全部内容
 */
public class SecretaryHomeDto implements Parcelable {

    /**
     *   是否在服务中
     */
    private int inService;
    /**
     *   健康报告URL
     */
    private String healthReportUrl;
    /**
     *   新消息提示
     */
    private String newMsgTips;
    /**
     * 购买服务提示
     */
    private String buyTips;
    /**
     * 详情URL
     */
    private String detailUrl;
    /**
     * 营养师信息
     */
    private DietitianDto dietitianDto;
    /**
     * 信息流
     */
    private List<SecretaryFeedDto> feedList;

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

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the whole wire format, because the Parcel constructor reads back
        // in exactly this sequence. Adding, removing or reordering a field means changing both
        // places together; otherwise every later read gets the wrong value.
        dest.writeInt(this.inService);
        dest.writeString(this.healthReportUrl);
        dest.writeString(this.newMsgTips);
        dest.writeString(this.buyTips);
        dest.writeString(this.detailUrl);
        // writeParcelable also records the class name, so a null dietitianDto round-trips as null.
        // Reading it back needs a class loader that can find DietitianDto.
        dest.writeParcelable(this.dietitianDto, flags);
        // A null feedList is written as a marker and comes back null from createTypedArrayList,
        // not as an empty list. Elements are rebuilt through SecretaryFeedDto.CREATOR.
        dest.writeTypedList(this.feedList);
    }

    /**
     * Must mirror writeToParcel field for field and type for type. It is reached through CREATOR
     * rather than being called directly.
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

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public static
     * final and keep the name CREATOR.
     */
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
