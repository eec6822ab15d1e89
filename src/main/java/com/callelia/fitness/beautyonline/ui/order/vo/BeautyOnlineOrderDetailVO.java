/*
 * A plain bean for one order's detail: order data, payment amounts, course hours, coach and user
 * contact fields, and the list of service items. The amounts are kept as strings and shown as
 * given. Only the validity period and the class hours are ints, and showMsg is a flag.
 * OrderPayType turns a pay type code into display text through QMallContants.getPayInfo. The class
 * is Serializable so it can be passed in an Intent or Bundle, and the item type in serviceItemDto
 * must also be serializable for that to work.
 */
package com.callelia.fitness.beautyonline.ui.order.vo;

import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import java.io.Serializable;
import java.util.List;

/**
 * 美丽在线 order detail as the server sends it.
 */
public class BeautyOnlineOrderDetailVO implements Serializable {

    private String orderNo;
    private String buyDate;
    private String payType;
    /**
     * price, rebate and paid are strings, so any sum or comparison has to parse them first.
     */
    private String price;
    private String rebate;
    private String paid;
    private String couponsName;
    /**
     * The int fields are 0 when the reply leaves them out, unlike the string fields, which stay
     * null.
     */
    private int validityPeriod;
    private int totalClassHour;
    private int finishClassHour;
    private boolean showMsg;
    private String coachName;
    private String coachPic;
    private String profile;
    private String userName;
    private String userTel;
    private String userQq;
    private String address;
    /**
     * This is null when the reply has no items.
     */
    private List<ServicePackageItemVO> serviceItemDto;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public int getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(int validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public int getTotalClassHour() {
        return totalClassHour;
    }

    public void setTotalClassHour(int totalClassHour) {
        this.totalClassHour = totalClassHour;
    }

    public int getFinishClassHour() {
        return finishClassHour;
    }

    public void setFinishClassHour(int finishClassHour) {
        this.finishClassHour = finishClassHour;
    }

    public boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCoachPic() {
        return coachPic;
    }

    public void setCoachPic(String coachPic) {
        this.coachPic = coachPic;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserQq() {
        return userQq;
    }

    public void setUserQq(String userQq) {
        this.userQq = userQq;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored list itself, so changes to it also change this object.
     */
    public List<ServicePackageItemVO> getServiceItemDto() {
        return serviceItemDto;
    }

    public void setServiceItemDto(List<ServicePackageItemVO> serviceItemDto) {
        this.serviceItemDto = serviceItemDto;
    }

    /** The pay type's display name. */
    public static class OrderPayType {
        /**
         * Returns whatever getPayInfo gives for the code. The mapping is kept there, not here.
         */
        public static String getOrderPayType(String payType) {
            return QMallContants.getPayInfo(payType);
        }
    }
}
