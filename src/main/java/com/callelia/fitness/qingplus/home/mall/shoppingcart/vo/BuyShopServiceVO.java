/*
 * A mutable Serializable bean holding one purchase request: buyer profile fields, item and product
 * ids, coupon and exchange ids, payment settings and a list of shop items as key-value maps. Every
 * field has a plain getter and setter with no checks, so values are kept exactly as the caller
 * passes them.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.vo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Body of a shop order purchase: the buyer, the lines and how it is paid.
 */
public class BuyShopServiceVO implements Serializable {

    private String userId;
    private String userName;
    private String userTel;
    private String userQq;
    private String userAddress;
    private String district;
    private String userPic;
    private String userSex;
    private String userCodeId;
    private String nickName;
    private String birthday;
    /**
     * weight and height are primitives, so a request that never sets them carries 0.0 and 0 rather
     * than null.
     */
    private double weight;
    private int height;
    private String channel;
    private String itemId;
    private String productId;
    private String body;
    private String identity;
    /**
     * exchangeItemIds and customerCouponsIds are each one String, not a list, and no format is
     * checked here.
     */
    private String exchangeItemIds;
    private String customerCouponsIds;
    /**
     * isUseProfit is an int rather than a boolean and defaults to 0; this class gives no meaning
     * to its values.
     */
    private int isUseProfit;
    /**
     * fromCart defaults to false unless setFromCart(true) is called.
     */
    private boolean fromCart;
    private String payType;
    private String paySystem;
    /**
     * Each map has String keys and Object values; for Java serialization to succeed the list, each
     * map and each value must be Serializable, otherwise writing the object throws
     * NotSerializableException.
     */
    private List<Map<String, Object>> shopItems;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserCodeId() {
        return userCodeId;
    }

    public void setUserCodeId(String userCodeId) {
        this.userCodeId = userCodeId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getExchangeItemIds() {
        return exchangeItemIds;
    }

    public void setExchangeItemIds(String exchangeItemIds) {
        this.exchangeItemIds = exchangeItemIds;
    }

    public String getCustomerCouponsIds() {
        return customerCouponsIds;
    }

    public void setCustomerCouponsIds(String customerCouponsIds) {
        this.customerCouponsIds = customerCouponsIds;
    }

    public int getIsUseProfit() {
        return isUseProfit;
    }

    public void setIsUseProfit(int isUseProfit) {
        this.isUseProfit = isUseProfit;
    }

    public boolean isFromCart() {
        return fromCart;
    }

    public void setFromCart(boolean fromCart) {
        this.fromCart = fromCart;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPaySystem() {
        return paySystem;
    }

    public void setPaySystem(String paySystem) {
        this.paySystem = paySystem;
    }

    /**
     * Returns the stored list itself, so changes made through it change this request too.
     */
    public List<Map<String, Object>> getShopItems() {
        return shopItems;
    }

    /**
     * Keeps the caller's list reference without copying; a null argument is stored as null.
     */
    public void setShopItems(List<Map<String, Object>> shopItems) {
        this.shopItems = shopItems;
    }

}
