/*
 * Extends the order model with the item, camp and recruitment details of a training-camp purchase,
 * and turns a JSON array from the server into a list of these objects with fastjson. The inherited
 * status label and color logic applies unchanged; only the order number is held separately.
 */
package com.callelia.fitness.qmall.ui.my.order.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class QMallOrderCampVO extends QMallOrder implements Serializable {

    private String campPackagesId; //品牌id
    /**
     * Shadows the superclass field of the same name; the overridden getter and setter below read
     * and write this field, so QMallOrder's own orderNo stays unset for instances of this class.
     */
    private String orderNo; //订单id

    private String itemName; //品牌名称
    private double itemPrice; //订单金额
    private String itemPic; //品牌缩略图
    private int itemNum; //购买数量
    private String recruitName; //训练营名称
    private String recruitCycle; //训练营周期
    private String campTypeId; //团id
    private String slimCampId; //营地属性id
    private int campType; //团成员类型
    private String redirectUri; //跳转页面

    public String getCampPackagesId() {
        return campPackagesId;
    }

    public void setCampPackagesId(String campPackagesId) {
        this.campPackagesId = campPackagesId;
    }

    /**
     * Overridden so that code holding the object as a QMallOrder still gets the camp order number
     * stored in this subclass.
     */
    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public String getRecruitName() {
        return recruitName;
    }

    public void setRecruitName(String recruitName) {
        this.recruitName = recruitName;
    }

    public String getRecruitCycle() {
        return recruitCycle;
    }

    public void setRecruitCycle(String recruitCycle) {
        this.recruitCycle = recruitCycle;
    }

    public String getCampTypeId() {
        return campTypeId;
    }

    public void setCampTypeId(String campTypeId) {
        this.campTypeId = campTypeId;
    }

    public String getSlimCampId() {
        return slimCampId;
    }

    public void setSlimCampId(String slimCampId) {
        this.slimCampId = slimCampId;
    }

    public int getCampType() {
        return campType;
    }

    public void setCampType(int campType) {
        this.campType = campType;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    /**
     * Returns null rather than an empty list when StringUtils.isEmpty reports the text as empty,
     * so callers must check for null before iterating. Otherwise fastjson maps each array element
     * onto a new instance, and malformed JSON makes the parser throw.
     */
    public static List<QMallOrderCampVO> parseArray(String text) {
        if (StringUtils.isEmpty(text)) {
            return null;
        }

        return JSON.parseArray(text, QMallOrderCampVO.class);
    }
}
