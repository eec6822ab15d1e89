/*
 * Holds the fields of the free-course subscription form: who the user is, body data, contact
 * details, district, channel and payment type. Getters and setters only store and return values.
 * There is no validation, so unset strings stay null and unset numbers stay 0 or 0.0. Implementing
 * Serializable lets a filled form be put into an Intent or Bundle whole.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe.vo;

import java.io.Serializable;

/**
 * The free-course subscription form that BeautyOnLineService.submitSubscribe posts.
 */
public class FreeCourseVO implements Serializable {

    /**
     * Every field is a plain instance field. Because no serialVersionUID is declared, Java derives
     * one from the class's shape, so adding, removing or renaming a field changes it and breaks
     * reading forms serialized before the change.
     */
    private String packagesTypeId;
    private String userId;
    private String userCodeId;
    private String userName;
    private String nickName;
    private String userPic;
    private String userSex;
    /**
     * age and birthday are stored separately and no setter derives one from the other. A caller
     * that sets only birthday leaves age at 0.
     */
    private int age;
    private String birthday;
    /**
     * height is an int while weight is a double. A height of 165.5 cannot be stored without the
     * caller rounding it first, but a weight of 52.5 is kept as is.
     */
    private int height;
    private double weight;
    private String userTel;
    private String qq;
    private String smscode;
    private String address;
    private String district;
    private String channel;
    private String payType;

    public String getPackagesTypeId() {
        return packagesTypeId;
    }

    public void setPackagesTypeId(String packagesTypeId) {
        this.packagesTypeId = packagesTypeId;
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * payType is a free-form String. Nothing here restricts which values it may hold.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }
}
