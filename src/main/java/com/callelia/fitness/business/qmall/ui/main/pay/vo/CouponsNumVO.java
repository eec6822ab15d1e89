package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import java.io.Serializable;

/**
 * Name and number of the coupons of one coupon kind that the user can use on an order.
 */
public class CouponsNumVO implements Serializable {

    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public CouponsNumVO() {
    }

    public CouponsNumVO(String name, int count) {
        this.name = name;
        this.count = count;
    }

}
