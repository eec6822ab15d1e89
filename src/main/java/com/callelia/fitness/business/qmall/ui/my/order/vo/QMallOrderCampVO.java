/*
 * Extends the shop order with the camp item shown in an order row: its name, price, picture,
 * quantity, camp identifiers and link targets. It can also parse a JSON array of such orders.
 * parseArray hands the text to fastjson, which fills both these fields and the inherited
 * QMallOrder fields through their setters.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class QMallOrderCampVO extends QMallOrder implements Serializable {

    private String campPackagesId;
    /**
     * Shadows the private orderNo in QMallOrder. The overriding getter and setter below use this
     * field, so for instances of this class the parent's copy is never written.
     */
    private String orderNo;
    private String itemName;
    private double itemPrice;
    private String itemPic;
    private int itemNum;
    private String recruitName;
    private String recruitCycle;
    private String campTypeId;
    private String slimCampId;
    private int campType;
    private String redirectUri;
    private String campEvaluateUrl;  //评价页面


    public String getCampPackagesId() {
        return campPackagesId;
    }

    public void setCampPackagesId(String campPackagesId) {
        this.campPackagesId = campPackagesId;
    }

    /**
     * The override ensures that both JSON parsing and callers see the value stored in this class
     * rather than the parent's.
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

    public String getCampEvaluateUrl() {
        return campEvaluateUrl;
    }

    public void setCampEvaluateUrl(String campEvaluateUrl) {
        this.campEvaluateUrl = campEvaluateUrl;
    }

    /******************************************************************************************************************常用方法*****************************************************************************************************************/
    public static List<QMallOrderCampVO> parseArray(String raw) {
        // Returns null, not an empty list, when the text is empty, so callers must check for null
        // before iterating.
        if (StringUtils.isEmpty(raw)) {
            return null;
        }
        // Each array element becomes one QMallOrderCampVO. JSON keys without a matching setter are
        // left out of the result.
        return JSON.parseArray(raw, QMallOrderCampVO.class);
    }


}
