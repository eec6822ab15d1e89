/*
 * Holds the buyer's name, phone, QQ, district and street address as plain getters and setters with
 * no checks, each a String that stays null until set. The same details appear in
 * BuyServicePackageVO, where the phone is named userTel, so values copied across must map
 * userPhone to it by hand.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import java.io.Serializable;

/**
 * The buyer's contact and delivery details on the pay screens.
 */
public class PayOrderUserInfoVO implements Serializable {

    private String userName;
    private String userPhone;
    private String userQq;
    private String district;
    private String userAddress;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserQq() {
        return userQq;
    }

    public void setUserQq(String userQq) {
        this.userQq = userQq;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

}
