/*
 * Carries every field of one camp package purchase as getter and setter pairs with no checks or
 * derived values, so the object holds exactly what the caller sets. The buyer's contact fields
 * share names with PayOrderUserInfoVO except the phone, which is userTel here and userPhone there,
 * so copying between the two must map that pair by hand. String fields stay null until set, while
 * weight, height and isUseProfit are primitives that read 0 when never set.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import java.io.Serializable;

/**
 * Body of a camp package purchase: the buyer, the camp and how it is paid.
 */
public class BuyServicePackageVO implements Serializable {

    private String userId;
    private String userName;
    /**
     * Holds the same value as PayOrderUserInfoVO.userPhone under a different name, so a copy that
     * matches fields by name would leave this null.
     */
    private String userTel;
    private String userQq;
    private String userAddress;
    private String district;
    private String userPic;
    private String userSex;
    private String userCodeId;
    private String nickName;
    private String birthday;
    /**
     * A double, so fractional weights such as 62.5 are kept; an unset value reads 0.0, which looks
     * the same as a real weight of zero.
     */
    private double weight;
    /**
     * An int, so any fraction is dropped before it gets here; 0 means either never set or a real
     * zero, and the bean cannot tell which.
     */
    private int height;
    private String channel;
    private String campTypeId;
    private String campRecruitId;
    /**
     * A single String despite the plural name; how several ids are joined into it is up to the
     * caller.
     */
    private String customerCouponsIds;
    private String deliveryDate;
    private String receivingTime;
    /**
     * An int flag rather than a boolean, so any value can be stored; nothing here limits it to 0
     * or 1.
     */
    private int isUseProfit;
    /**
     * payFrom and payType are free text; the bean does not check them against any set of values.
     */
    private String payFrom;
    private String payType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserQq() {
        return userQq;
    }

    public void setUserQq(String userQq) {
        this.userQq = userQq;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserCodeId() {
        return userCodeId;
    }

    public void setUserCodeId(String userCodeId) {
        this.userCodeId = userCodeId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCampTypeId() {
        return campTypeId;
    }

    public void setCampTypeId(String campTypeId) {
        this.campTypeId = campTypeId;
    }

    public String getCampRecruitId() {
        return campRecruitId;
    }

    public void setCampRecruitId(String campRecruitId) {
        this.campRecruitId = campRecruitId;
    }

    public String getCustomerCouponsIds() {
        return customerCouponsIds;
    }

    public void setCustomerCouponsIds(String customerCouponsIds) {
        this.customerCouponsIds = customerCouponsIds;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public void setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
    }

    public int getIsUseProfit() {
        return isUseProfit;
    }

    public void setIsUseProfit(int isUseProfit) {
        this.isUseProfit = isUseProfit;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

}
