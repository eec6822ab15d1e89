package com.callelia.fitness.business.qmall.ui.my.order.vo;

import java.io.Serializable;

/**
 * Delivery address edited on the user info screen.
 */
public class OrderAddressVO implements Serializable {

    private String name;
    private String phone;
    private String district;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
