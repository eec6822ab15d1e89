/*
 * Holds one bonus account entry that fastjson decodes from JSON by matching keys to the setters.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * One line of the bonus account: what it was for, when, and the amount (negative when paid out).
 */
public class BonusDetailDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private long createTime;
    private double amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Decodes a JSON array into entries; a null json gives null rather than an empty list, so
     * callers have to check.
     */
    public static List<BonusDetailDto> parseArray(String json) {
        return JSON.parseArray(json, BonusDetailDto.class);
    }
}
