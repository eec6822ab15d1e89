/*
 * Holds the full detail of one order. It extends QMallOrderShopVO, so besides its own buyer,
 * payment, timing and delivery fields it also carries the piece count and product lines, and
 * through QMallOrder the order status that getStatusIcon reads. parseObject is the way in: it
 * hands the raw JSON to fastjson, which creates the object with the no-argument constructor and
 * fills each matching property, inherited ones included, through its setter. A key missing from
 * the JSON leaves its field at the Java default, so numbers read 0, scheduleStatus false, and
 * strings and lists null.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import java.util.List;

/**
 * Order detail: the shop order plus buyer, payment, countdown and delivery details.
 */
public class QMallOrderDetailVO extends QMallOrderShopVO {

    private String userName;
    private String userTel;
    private String userQq;
    private String district;
    private String address;
    /**
     * paid and deliveryPrice are doubles while price is a String, so the amounts need different
     * formatting; in double arithmetic 0.1 + 0.2 gives 0.30000000000000004, so round before
     * showing.
     */
    private double paid;
    private String payTime;
    private String payType;
    private String identity;
    /**
     * closingTime and groupTime are ints whose unit this class does not define, and nothing here
     * counts them down.
     */
    private int closingTime;
    private int groupTime;
    private int groupCount;
    /**
     * A boolean with an is-getter, so the property name stays scheduleStatus and the JSON key must
     * be scheduleStatus too.
     */
    private boolean scheduleStatus;
    private String itemName;
    private String itemPic;
    private String price;
    /**
     * Stays null when the JSON has no serviceItemDto key, so a caller cannot assume a list.
     */
    private List<ServicePackageItemVO> serviceItemDto;
    /**
     * Spelled redirectUri here, unlike redirectUrl in OrderCommentShowDto; the JSON key must match
     * exactly.
     */
    private String redirectUri;
    private double deliveryPrice;
    /**
     * campType is a bare int whose values this class does not define.
     */
    private int campType;
    private String deliveryDate;
    private String receivingTime;
    private String consultationInfo;
    private String timeInfo;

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

    public double getPaid() {
        return paid;
    }

    public void setPaid(double paid) {
        this.paid = paid;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(int closingTime) {
        this.closingTime = closingTime;
    }

    public int getGroupTime() {
        return groupTime;
    }

    public void setGroupTime(int groupTime) {
        this.groupTime = groupTime;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public boolean isScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(boolean scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<ServicePackageItemVO> getServiceItemDto() {
        return serviceItemDto;
    }

    public void setServiceItemDto(List<ServicePackageItemVO> serviceItemDto) {
        this.serviceItemDto = serviceItemDto;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public int getCampType() {
        return campType;
    }

    public void setCampType(int campType) {
        this.campType = campType;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public void setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
    }

    public String getConsultationInfo() {
        return consultationInfo;
    }

    public void setConsultationInfo(String consultationInfo) {
        this.consultationInfo = consultationInfo;
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }

    /**
     * Icon of the status, in the colours of getStatusColor: waiting to pay, refunded or closed, else done.
     */
    public int getStatusIcon() {
        // Checks run in order: ORDER_STATUS_A first, then C or E, and every other status, null
        // included, ends on the ok icon.
        if (ORDER_STATUS_A.equals(getStatus())) return R.mipmap.qmall_order_status_wait;
        if (ORDER_STATUS_C.equals(getStatus()) || ORDER_STATUS_E.equals(getStatus())) return R.mipmap.qmall_order_status_close;
        return R.mipmap.qmall_order_status_ok;
    }

    public static QMallOrderDetailVO parseObject(String raw) {
        // There is no null or format check here; whatever fastjson returns or throws for empty or
        // bad input reaches the caller unchanged.
        return JSON.parseObject(raw, QMallOrderDetailVO.class);
    }

}
