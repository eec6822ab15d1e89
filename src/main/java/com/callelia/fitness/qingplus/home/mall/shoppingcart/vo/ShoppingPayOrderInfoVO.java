/*
 * Carries the cart pay screen's order details: the price, the receiver's contact and address, the
 * flags, the delivery cost, the product lines and two coupon maps. The static parse reads them
 * from an org.json JSONObject. It uses the opt getters for scalar values, fastjson for the nested
 * lists and the selected coupons, and key-by-key iteration for both coupon maps. Each call builds
 * a new instance.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Order details of the cart pay screen, built by parse.
 */
public class ShoppingPayOrderInfoVO implements Serializable {

    /**
     * Kept as the raw string from the JSON, unlike deliveryPrice and profitNum, which are read as
     * doubles.
     */
    private String price;
    private String userName;
    private String userTel;
    private String userQq;
    private String district;
    private String address;
    private String identity;
    private int isChat;
    private int campType;
    private int outSeaType;
    private double profitNum;
    private double deliveryPrice;
    private String deliveryPriceDesc;
    /**
     * receivingDesc and shopItemList stay null when their keys are absent, because parse does not
     * substitute empty lists.
     */
    private List<String> receivingDesc;
    private List<ShopItemListVO> shopItemList;
    /**
     * Filled from the customerCouponsNum object. parse always sets a map here, empty when that
     * object is missing.
     */
    private Map<Integer, CouponsNumVO> customerCouponsNum;
    /**
     * Filled from the customerCouponsDto key, not from a key with this field's name. It is also
     * always a map, possibly empty.
     */
    private Map<Integer, QMallCouponVO> chooseCustomerCouponsMap;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getIsChat() {
        return isChat;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

    public int getCampType() {
        return campType;
    }

    public void setCampType(int campType) {
        this.campType = campType;
    }

    public int getOutSeaType() {
        return outSeaType;
    }

    public void setOutSeaType(int outSeaType) {
        this.outSeaType = outSeaType;
    }

    public double getProfitNum() {
        return profitNum;
    }

    public void setProfitNum(double profitNum) {
        this.profitNum = profitNum;
    }

    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getDeliveryPriceDesc() {
        return deliveryPriceDesc;
    }

    public void setDeliveryPriceDesc(String deliveryPriceDesc) {
        this.deliveryPriceDesc = deliveryPriceDesc;
    }

    public List<String> getReceivingDesc() {
        return receivingDesc;
    }

    public void setReceivingDesc(List<String> receivingDesc) {
        this.receivingDesc = receivingDesc;
    }

    public List<ShopItemListVO> getShopItemList() {
        return shopItemList;
    }

    public void setShopItemList(List<ShopItemListVO> shopItemList) {
        this.shopItemList = shopItemList;
    }

    public Map<Integer, CouponsNumVO> getCustomerCouponsNum() {
        return customerCouponsNum;
    }

    public void setCustomerCouponsNum(Map<Integer, CouponsNumVO> customerCouponsNum) {
        this.customerCouponsNum = customerCouponsNum;
    }

    public Map<Integer, QMallCouponVO> getChooseCustomerCouponsMap() {
        return chooseCustomerCouponsMap;
    }

    public void setChooseCustomerCouponsMap(Map<Integer, QMallCouponVO> chooseCustomerCouponsMap) {
        this.chooseCustomerCouponsMap = chooseCustomerCouponsMap;
    }

    /**
     * Absent keys keep their defaults; coupon maps are keyed by the coupon kind given as the JSON key.
     */
    public static ShoppingPayOrderInfoVO parse(JSONObject object) {
        ShoppingPayOrderInfoVO vo = new ShoppingPayOrderInfoVO();
        // optString gives an empty string for a missing key, so these string fields are never null
        // after parse.
        vo.setPrice(object.optString("price"));
        vo.setUserName(object.optString("userName"));
        vo.setUserTel(object.optString("userTel"));
        // isNull is true both when userQq is absent and when it holds JSON null. In both cases an
        // empty string is stored instead of relying on how optString renders the null value.
        vo.setUserQq(object.isNull("userQq") ? "" : object.optString("userQq"));
        vo.setDistrict(object.optString("district"));
        vo.setAddress(object.optString("address"));
        vo.setIdentity(object.optString("identity"));
        // optInt returns 0 for missing or non-numeric values, so these three flags default to 0.
        vo.setIsChat(object.optInt("isChat"));
        vo.setCampType(object.optInt("campType"));
        vo.setOutSeaType(object.optInt("outSeaType"));
        // An explicit fallback of 0 is passed because optDouble without one yields NaN for a
        // missing key.
        vo.setProfitNum(object.optDouble("profitNum", 0));
        vo.setDeliveryPrice(object.optDouble("deliveryPrice", 0));
        vo.setDeliveryPriceDesc(object.optString("deliveryPriceDesc"));
        if (object.has("receivingDesc")) {
            // optString returns the array's JSON text, which fastjson then parses into the typed
            // list.
            vo.setReceivingDesc(JSON.parseArray(object.optString("receivingDesc"), String.class));
        }
        if (object.has("shopItemList")) {
            vo.setShopItemList(JSON.parseArray(object.optString("shopItemList"), ShopItemListVO.class));
        }
        // A fresh map is created even when the source object is missing, so the getter never
        // returns null after parse.
        Map<Integer, CouponsNumVO> numMap = new HashMap<>();
        JSONObject numJson = object.optJSONObject("customerCouponsNum");
        if (numJson != null) {
            for (Iterator<String> keys = numJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Entries whose value is not a JSON object are skipped. For example,
                // {"2":{"name":"A","count":3}} yields key 2 mapped to new CouponsNumVO("A", 3).
                JSONObject info = numJson.optJSONObject(key);
                if (info != null) {
                    // Integer.valueOf throws NumberFormatException for a non-numeric key, which
                    // ends parse with that exception. A missing count becomes 0.
                    numMap.put(Integer.valueOf(key), new CouponsNumVO(info.optString("name"), info.optInt("count")));
                }
            }
        }
        vo.setCustomerCouponsNum(numMap);
        Map<Integer, QMallCouponVO> chooseMap = new HashMap<>();
        JSONObject chooseJson = object.optJSONObject("customerCouponsDto");
        if (chooseJson != null) {
            for (Iterator<String> keys = chooseJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Each value is reparsed from its JSON text by fastjson. Values for which
                // parseObject returns null are left out of the map.
                QMallCouponVO coupon = JSON.parseObject(chooseJson.optString(key), QMallCouponVO.class);
                if (coupon != null) {
                    chooseMap.put(Integer.valueOf(key), coupon);
                }
            }
        }
        vo.setChooseCustomerCouponsMap(chooseMap);
        return vo;
    }

}
