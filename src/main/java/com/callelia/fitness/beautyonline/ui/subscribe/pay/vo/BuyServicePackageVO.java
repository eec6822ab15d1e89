/*
 * Holds one service-package purchase request as plain properties: the chosen package, coach,
 * course package and coupon ids, how and where payment is made, and the buyer's profile. Callers
 * fill it through setters and read it back through getters; no method computes, checks or converts
 * anything. Its fields are only Strings, an int and a double, so being Serializable it can be
 * written out whole, for example as an Intent extra.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.vo;

import java.io.Serializable;

/**
 * What BeautyOnLineService.buyServicePackage posts for a service package purchase.
 */
public class BuyServicePackageVO implements Serializable {

    /**
     * Identifiers are kept as Strings and stay null until set; nothing here checks that they refer
     * to existing records.
     */
    private String servicePackageId;
    private String coachId;
    private String coursePackagesId;
    private String customerCouponsId;
    /**
     * payType, payFrom and channel are free-form Strings; this class fixes no set of allowed
     * values.
     */
    private String payType;
    private String payFrom;
    private String channel;
    /**
     * The user fields are set one by one; nothing ties userId to the other profile values or keeps
     * them in step.
     */
    private String userId;
    private String userCodeId;
    private String userName;
    private String nickName;
    private String userPic;
    private String userSex;
    private String userTel;
    private String userQq;
    private String userAddress;
    private String district;
    /**
     * birthday is a String, so its format is whatever the caller stores; no date parsing happens.
     */
    private String birthday;
    /**
     * height and weight are primitives. When never set they read as 0 and 0.0, which cannot be
     * told apart from a real zero, unlike the null of an unset String.
     */
    private int height;
    private double weight;

    public String getServicePackageId() {
        return servicePackageId;
    }

    /**
     * Each setter stores its argument unchanged, null included, and each getter returns the stored
     * value as is.
     */
    public void setServicePackageId(String servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getCoursePackagesId() {
        return coursePackagesId;
    }

    public void setCoursePackagesId(String coursePackagesId) {
        this.coursePackagesId = coursePackagesId;
    }

    public String getCustomerCouponsId() {
        return customerCouponsId;
    }

    public void setCustomerCouponsId(String customerCouponsId) {
        this.customerCouponsId = customerCouponsId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCodeId() {
        return userCodeId;
    }

    public void setUserCodeId(String userCodeId) {
        this.userCodeId = userCodeId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
