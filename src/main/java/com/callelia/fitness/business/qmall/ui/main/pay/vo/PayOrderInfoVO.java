/*
 * Holds the order-confirmation data for the pay screen. This covers buyer contact details, price,
 * camp info and service items. It also covers coupon counts and chosen coupons keyed by integer,
 * and delivery options: dates, cities with receiving time slots, a city to district to list map,
 * SKU specs and receiving descriptions. parse fills an instance from a JSONObject step by step,
 * with one catch around the whole body. A JSONException stops at the failing step, leaving every
 * later field at its default, and the partly filled object is still returned. The optional
 * delivery blocks are set only when their key is present.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderInfoVO implements Serializable{
    private static final long serialVersionUID = 3001431231719609726L;
    private String address;
    private String price;
    private String userName;
    private String userQq;
    private String userTel;
    private String campTypeName;
    /**
     * optDouble gives NaN when profitNum is missing or not numeric.
     */
    private double profitNum;
    private int isChat;
    private List<ServicePackageItemVO> serviceItemDto;
    private String district;
    private String campTypePic;

    //选中的优惠券Map
    private Map<Integer, QMallCouponVO> chooseCustomerCouponsMap;

    private String tips;
    /**
     * Holds the keys of receivingTimeByCityMap in the order keys() returned them, so each city
     * here has an entry in that map.
     */
    private List<String> citys;
    private int campType;
    private List<String> deliveryDate;
    /**
     * City to list of receiving time slots.
     */
    private Map<String,List<String>> receivingTimeByCityMap;
    /**
     * City to district to list of strings.
     */
    private Map<String,Map<String,List<String>>> citysAreaMap;
    /**
     * Starts empty and is replaced only when the JSON has skuSpec, so it is never null after
     * parse.
     */
    private List<String> skuSpecList = new ArrayList<>();
    private List<String> receivingDesc;

    /**
     * Keyed by the numeric JSON keys of customerCouponsNum.
     */
    private Map<Integer,CouponsNumVO> customerCouponsNum;


    public PayOrderInfoVO( ) {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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

    public String getUserQq() {
        return userQq;
    }

    public void setUserQq(String userQq) {
        this.userQq = userQq;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getCampTypeName() {
        return campTypeName;
    }

    public void setCampTypeName(String campTypeName) {
        this.campTypeName = campTypeName;
    }

    public double getProfitNum() {
        return profitNum;
    }

    public void setProfitNum(double profitNum) {
        this.profitNum = profitNum;
    }

    public List<ServicePackageItemVO> getServiceItemDto() {
        return serviceItemDto;
    }

    public void setServiceItemDto(List<ServicePackageItemVO> serviceItemDto) {
        this.serviceItemDto = serviceItemDto;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCampTypePic() {
        return campTypePic;
    }

    public void setCampTypePic(String campTypePic) {
        this.campTypePic = campTypePic;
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

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<String> getCitys() {
        return citys;
    }

    public void setCitys(List<String> citys) {
        this.citys = citys;
    }

    public int getCampType() {
        return campType;
    }

    public void setCampType(int campType) {
        this.campType = campType;
    }

    public List<String> getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(List<String> deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Map<String, List<String>> getReceivingTimeByCityMap() {
        return receivingTimeByCityMap;
    }

    public void setReceivingTimeByCityMap(Map<String, List<String>> receivingTimeByCityMap) {
        this.receivingTimeByCityMap = receivingTimeByCityMap;
    }

    public Map<String, Map<String, List<String>>> getCitysAreaMap() {
        return citysAreaMap;
    }

    public void setCitysAreaMap(Map<String, Map<String, List<String>>> citysAreaMap) {
        this.citysAreaMap = citysAreaMap;
    }

    public List<String> getSkuSpecList() {
        return skuSpecList;
    }

    public void setSkuSpecList(List<String> skuSpecList) {
        this.skuSpecList = skuSpecList;
    }

    public List<String> getReceivingDesc() {
        return receivingDesc;
    }

    public void setReceivingDesc(List<String> receivingDesc) {
        this.receivingDesc = receivingDesc;
    }

    public int getIsChat() {
        return isChat;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

    public static PayOrderInfoVO parse(JSONObject object) {
        PayOrderInfoVO payOrderInfoVO = new PayOrderInfoVO();
        try {
            // The service items are passed on as raw text, and optString gives an empty string
            // when the key is missing.
            payOrderInfoVO.setServiceItemDto(ServicePackageItemVO.parse(object.optString("serviceItemDto")));
            payOrderInfoVO.setAddress(object.optString("address"));
            payOrderInfoVO.setPrice(object.optString("price"));
            payOrderInfoVO.setUserName(object.optString("userName"));
            // A null WeChat id reads as none, not as the text "null".
            payOrderInfoVO.setUserQq(object.isNull("userQq") ? "" : object.optString("userQq"));
            payOrderInfoVO.setUserTel(object.optString("userTel"));
            payOrderInfoVO.setDistrict(object.optString("district"));
            payOrderInfoVO.setCampTypeName(object.optString("campTypeName"));
            payOrderInfoVO.setProfitNum(object.optDouble("profitNum"));
            payOrderInfoVO.setCampTypePic(object.optString("campTypePic"));
            // optInt gives 0 when isChat is missing.
            payOrderInfoVO.setIsChat(object.optInt("isChat"));

            //优惠券数量Map处理
            // A missing or empty customerCouponsNum or customerCouponsDto gives an empty map. A
            // non-object value throws, and the catch then skips every later field.
            String couponsNumText = object.optString("customerCouponsNum");
            // optString turns the nested object back into text, so it is parsed again here. A JSON
            // null reads as the text "null" and throws.
            JSONObject couponsNumMapJson = couponsNumText.length() == 0 ? new JSONObject() : new JSONObject(couponsNumText);
            Map<Integer,CouponsNumVO> couponsNumMap = new HashMap<>();
            Iterator<String> keys = couponsNumMapJson.keys();
            while (keys.hasNext()){
                String key = keys.next();
                // getJSONObject throws if any value is not an object, and that aborts all later
                // fields.
                JSONObject couponsNumInfo = couponsNumMapJson.getJSONObject(key);
                String name = couponsNumInfo.optString("name");
                int count = couponsNumInfo.optInt("count");
                // Example: {"1":{"name":"A","count":2}} gives key 1 mapped to CouponsNumVO("A",2).
                // A non-numeric key throws NumberFormatException, which the JSONException catch
                // does not handle, so it leaves parse entirely.
                couponsNumMap.put(Integer.valueOf(key),new CouponsNumVO(name,count));
            }
            // Set even when empty, so the map is non-null after parse unless an earlier step
            // threw.
            payOrderInfoVO.setCustomerCouponsNum(couponsNumMap);

            //选中的优惠券Map处理
            String chooseCouponsText = object.optString("customerCouponsDto");
            JSONObject chooseCouponsMapJson = chooseCouponsText.length() == 0 ? new JSONObject() : new JSONObject(chooseCouponsText);
            // Same rules as the count map: every key must be numeric, or parsing throws.
            Map<Integer,QMallCouponVO> chooseCouponsMap = new HashMap<>();
            Iterator<String> chooseKeys = chooseCouponsMapJson.keys();
            while (chooseKeys.hasNext()){
                String key = chooseKeys.next();
                JSONObject couponsInfo = chooseCouponsMapJson.getJSONObject(key);
                String id = couponsInfo.optString("id");
                String typeId = couponsInfo.optString("typeId");
                String userId = couponsInfo.optString("userId");
                int codeId = couponsInfo.optInt("codeId");
                int type = couponsInfo.optInt("type");
                int useType = couponsInfo.optInt("useType");
                // optDouble gives NaN for a missing condition or value, and optInt gives 0 for
                // missing integer fields.
                double condition = couponsInfo.optDouble("condition");
                double value = couponsInfo.optDouble("value");
                int isUse = couponsInfo.optInt("isUse");
                String effectiveStartDate = couponsInfo.optString("effectiveStartDate");
                String effectiveEndDate = couponsInfo.optString("effectiveEndDate");
                String inviteCodeId = couponsInfo.optString("inviteCodeId");
                String inviteName = couponsInfo.optString("inviteName");
                String couponsName = couponsInfo.optString("couponsName");
                String isOverdue = couponsInfo.optString("isOverdue");
                String useMall = couponsInfo.optString("useMall");
                String pic = couponsInfo.optString("pic");
                chooseCouponsMap.put(Integer.valueOf(key),new QMallCouponVO(id, typeId, userId, codeId, type, useType, condition, value, isUse, effectiveStartDate, effectiveEndDate, inviteCodeId, inviteName, couponsName, isOverdue, useMall, pic));
            }
            payOrderInfoVO.setChooseCustomerCouponsMap(chooseCouponsMap);

            // Left null when absent. A JSON null here becomes the text "null".
            if (object.has("tips")) {
               payOrderInfoVO.setTips(object.optString("tips"));
            }

            // Stays 0 when absent.
            if (object.has("campType")) {
                int campType = object.optInt("campType");
                payOrderInfoVO.setCampType(campType);
            }

            if (object.has("deliveryDate")) {//寄送日期
                String deliveryDate = object.optString("deliveryDate");
                // The array comes back as text and is parsed again. A JSON null value reads as
                // "null" and throws here.
                JSONArray array = new JSONArray(deliveryDate);
                List<String> list= new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // A non-string element throws ClassCastException, which escapes the
                    // JSONException catch.
                    list.add((String) array.get(i));
                }
                payOrderInfoVO.setDeliveryDate(list);
            }

            // Example: {"A":["9-12","14-18"]} gives citys ["A"] and a map from A to
            // ["9-12","14-18"]. Both are set together, so they stay in step.
            if (object.has("citysAndReceivingTime")) {//可寄送城市以及可收货时间段
                JSONObject citysAndReceivingTime = new JSONObject(object.optString("citysAndReceivingTime"));
                List<String> list = new ArrayList<>();
                Map<String,List<String>> map = new HashMap<>();
                Iterator<String> its = citysAndReceivingTime.keys();
                while (its.hasNext()) {
                    String key = its.next();
                    list.add(key);
                    // getJSONArray throws if a city's value is not an array.
                    JSONArray jsonArray = citysAndReceivingTime.getJSONArray(key);
                    List<String> list2 = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list2.add((String) jsonArray.get(i));
                    }
                    map.put(key,list2);
                }
                payOrderInfoVO.setCitys(list);
                payOrderInfoVO.setReceivingTimeByCityMap(map);
            }

            // Example: {"A":{"D":["x"]}} maps A to a map from D to ["x"]. Every level must be an
            // object or an array as expected, or it throws.
            if (object.has("citysArea")) {//城市对应的区县
                JSONObject citysAreaJsonObj = new JSONObject(object.optString("citysArea"));
                Map<String,Map<String,List<String>>> citysAreaMap = new HashMap<>();
                Iterator<String> keys2 = citysAreaJsonObj.keys();
                while (keys2.hasNext()) {
                    Map<String,List<String>> areaMap = new HashMap<>();
                    String key1 = keys2.next();//城市名
                    JSONObject jsonObject2 = citysAreaJsonObj.getJSONObject(key1);
                    Iterator<String> keys3 = jsonObject2.keys();
                    while (keys3.hasNext()) {
                        String key2 = keys3.next();//区县名称
                        JSONArray jsonArray3 = jsonObject2.getJSONArray(key2);
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray3.length(); i++) {
                            list.add((String) jsonArray3.get(i));
                        }
                        areaMap.put(key2,list);
                    }
                    citysAreaMap.put(key1,areaMap);
                }
                payOrderInfoVO.setCitysAreaMap(citysAreaMap);
            }

            // When absent, the initial empty list stays in place.
            if (object.has("skuSpec")) {
                String skuSpec = object.optString("skuSpec");
                JSONArray array = new JSONArray(skuSpec);
                List<String> list= new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    String string = (String) array.get(i);
                    list.add(string);
                }
                payOrderInfoVO.setSkuSpecList(list);
            }

            // Left null when absent, unlike skuSpecList.
            if (object.has("receivingDesc")) {//收货时间段描述
                String receivingDesc = object.optString("receivingDesc");
                JSONArray array = new JSONArray(receivingDesc);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    String string = (String) array.get(i);
                    list.add(string);
                }
                payOrderInfoVO.setReceivingDesc(list);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Never returns null, but the fields may be only partly filled after a JSONException.
        return payOrderInfoVO;
    }
}
