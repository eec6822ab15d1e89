/*
 * Bundles the fields of one roll reward: result text, a price, a greeting, an explanation and an
 * int lotteryType. Each field sits behind a getter and a setter that store the value unchanged.
 * Nothing here maps lotteryType numbers to meanings.
 */
package com.callelia.fitness.business.thin.dto;

import java.io.Serializable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class RollRewardDto implements Serializable {

    private String result; // the line the shake screen shows
    /**
     * Held as a double, so a value such as 0.1 is stored only approximately; round or format it
     * before display.
     */
    private double price;
    private String greeting;
    private String explain;
    private int lotteryType;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }
}
