/*
 * Holds five dialog texts and carries them between Android components inside a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order, so the two must always change together. The platform rebuilds instances through
 * CREATOR.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogTextDto implements Parcelable{

    public String getCannotBuy() {
        return cannotBuy;
    }

    public void setCannotBuy(String cannotBuy) {
        this.cannotBuy = cannotBuy;
    }

    public String getChallengeRecover() {
        return challengeRecover;
    }

    public void setChallengeRecover(String challengeRecover) {
        this.challengeRecover = challengeRecover;
    }

    public String getChallengeSuspend() {
        return challengeSuspend;
    }

    public void setChallengeSuspend(String challengeSuspend) {
        this.challengeSuspend = challengeSuspend;
    }

    public String getChallengeExplain() {
        return challengeExplain;
    }

    public void setChallengeExplain(String challengeExplain) {
        this.challengeExplain = challengeExplain;
    }

    public String getSubRenew() {
        return subRenew;
    }

    public void setSubRenew(String subRenew) {
        this.subRenew = subRenew;
    }

    /**
     *  很抱歉,暂时没有更多的秘籍可以领取了~
     */
    private String cannotBuy;
    /**
     * 恢复天数不能超过3天哦~
     */
    private String challengeRecover;
    /**
     * 是否需要暂停？
     */
    private String challengeSuspend;
    /**
     * 免费获得六个月的健康力，看到最低残酷的真相
     */
    private String challengeExplain;
    /**
     * 购买并启用魔鬼训练营-燃脂+加餐计划套餐赠
     * 送次数后将自动续订，如需取消，请至app商
     * 店或itunes账户管理中进行关闭。关闭成功
     * 后，将按剩余次数消耗；如果次数已经用完，
     * 则取消购买该计划。
     */
    private String subRenew;

    /**
     * The no-arg constructor leaves every text null, and callers fill the fields through the
     * setters.
     */
    public DialogTextDto() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: cannotBuy, challengeRecover, challengeSuspend,
        // challengeExplain, then subRenew. A field added here but not in the constructor, or the
        // reverse, would shift every later read. A null string is written as null and read back as
        // null.
        dest.writeString(this.cannotBuy);
        dest.writeString(this.challengeRecover);
        dest.writeString(this.challengeSuspend);
        dest.writeString(this.challengeExplain);
        dest.writeString(this.subRenew);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. It is protected, so outside code rebuilds
     * instances through CREATOR.
     */
    protected DialogTextDto(Parcel in) {
        this.cannotBuy = in.readString();
        this.challengeRecover = in.readString();
        this.challengeSuspend = in.readString();
        this.challengeExplain = in.readString();
        this.subRenew = in.readString();
    }

    /**
     * The platform looks up this static field by the name CREATOR when unparcelling. newArray
     * returns a typed array whose slots are all null.
     */
    public static final Creator<DialogTextDto> CREATOR = new Creator<DialogTextDto>() {
        @Override
        public DialogTextDto createFromParcel(Parcel source) {
            return new DialogTextDto(source);
        }

        @Override
        public DialogTextDto[] newArray(int size) {
            return new DialogTextDto[size];
        }
    };
}
