/*
 * Holds one cash back reward row: a type code, the amount, a give status code, a name, a picture,
 * a user id, a buy time, and the history as a list of ProfitLogVO, each a status code with a date.
 * parseArray turns a raw JSON array into one object per element through fastjson, and the class
 * adds no other logic.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.vo;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;
import java.util.List;

/**
 * A cash back reward: who bought, how much, and its history.
 */
public class QMallProfitVO implements Serializable {

    private int type;
    /**
     * The amount is a double, so format it before display rather than printing it raw.
     */
    private double price;
    private int giveStatus;
    private String name;
    private String pic;
    private String userId;
    private String buyTime;
    /**
     * Stays null when the JSON has no profitLogList key, which is not the same as an empty
     * history.
     */
    private List<ProfitLogVO> profitLogList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getGiveStatus() {
        return giveStatus;
    }

    public void setGiveStatus(int giveStatus) {
        this.giveStatus = giveStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public List<ProfitLogVO> getProfitLogList() {
        return profitLogList;
    }

    public void setProfitLogList(List<ProfitLogVO> profitLogList) {
        this.profitLogList = profitLogList;
    }

    public static List<QMallProfitVO> parseArray(String raw) {
        return JSON.parseArray(raw, QMallProfitVO.class);
    }

}
