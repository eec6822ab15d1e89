/*
 * Stores a day number, two int flags, an order number, share info and a map of string labels, and
 * makes them Parcelable. writeToParcel and the Parcel constructor use the same field order. Parcel
 * has no map helper in use here, so the labels are written as a count followed by alternating key
 * and value strings, and are rebuilt pair by pair on read.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;

import java.util.HashMap;
import java.util.Map;

public class SportSubmitResultDto implements Parcelable {

    private int day;
    private int goLottery = 1; // 是否去参与抽奖
    private int isReceive = 1; // 是否有领取
    private String orderNo;
    private ShareInfoDto shareInfoDto;
    /**
     * Starts as an empty map, so a freshly built object writes a label count of 0.
     */
    private Map<String, String> lables = new HashMap<>();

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

    public Map<String, String> getLables() {
        return lables;
    }

    public void setLables(Map<String, String> lables) {
        this.lables = lables;
    }

    public SportSubmitResultDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.day);
        dest.writeInt(this.goLottery);
        dest.writeInt(this.isReceive);
        dest.writeString(this.orderNo);
        dest.writeParcelable(this.shareInfoDto, flags);
        // 标签以数量加键值对的形式写入
        dest.writeInt(this.lables.size());
        for(Map.Entry<String, String> entry: lables.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    protected SportSubmitResultDto(Parcel in) {
        this.day = in.readInt();
        this.goLottery = in.readInt();
        this.isReceive = in.readInt();
        this.orderNo = in.readString();
        this.shareInfoDto = in.readParcelable(ShareInfoDto.class.getClassLoader());
        int size = in.readInt();
        // The map is presized to the count that was read; a count of 0 yields an empty map.
        this.lables = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            // Keys are unique because they came from a map, so no entry is overwritten here. A
            // null key or value written with writeString comes back as null and is still stored,
            // since HashMap accepts nulls.
            this.lables.put(key, value);
        }
    }

    public static final Creator<SportSubmitResultDto> CREATOR = new Creator<SportSubmitResultDto>() {
        @Override
        public SportSubmitResultDto createFromParcel(Parcel source) {
            return new SportSubmitResultDto(source);
        }

        @Override
        public SportSubmitResultDto[] newArray(int size) {
            return new SportSubmitResultDto[size];
        }
    };
}
