/*
 * Carries one coupon's fields and builds a list of coupons from a JSON array with fastjson.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.vo;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;
import java.util.List;

/**
 * 优惠券: type "A" takes value off from a price of at least condition, "B" needs a price of at least value; status A unused, B used, C expired.
 */
public class CouponsVO implements Serializable {

    private String id;
    private String name;
    private String type;
    private String status;
    /**
     * condition and value are doubles that default to 0.0 when the JSON omits them, so a missing
     * threshold reads as zero.
     */
    private double condition;
    private double value;
    /**
     * validityPeriod is kept as text, unlike the int of the same name in ServicePackageVO.
     */
    private String validityPeriod;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getCondition() {
        return condition;
    }

    public void setCondition(double condition) {
        this.condition = condition;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    /**
     * fastjson fills each array element into a new CouponsVO through its setters, matching keys to
     * property names; keys with no matching property are skipped. For example
     * [{"id":"c1","value":5}] gives one coupon with value 5.0 and condition 0.0.
     */
    public static List<CouponsVO> parse(String json) {
        return JSON.parseArray(json, CouponsVO.class);
    }
}
