/*
 * Order details shown on the mall payment screen, built from the server's JSON by parse. parse
 * reads the plain fields first, then two coupon maps keyed by numeric coupon type id. After those
 * come the optional delivery dates, per-city receiving times, city-to-area-to-district lists,
 * product specs and receiving notes. All steps share one try block for JSONException, so a failing
 * step skips the rest and the caller still gets the object filled up to that point. Nested values
 * are read with optString and parsed again, which works because optString returns a nested object
 * or array as JSON text.
 */
package com.callelia.fitness.qmall.ui.main.pay.vo;

import com.callelia.fitness.qmall.ui.my.welfare.vo.QMallCouponVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderInfoVO implements Serializable {
    private static final long serialVersionUID = 3001431231719609726L;

    private String address;
    private String price;
    private String userName;
    private String userQq;
    private String userTel;
    private String campTypeName;
    /**
     * Holds NaN when the server omits profitNum, since optDouble returns NaN for a missing key.
     */
    private double profitNum;
    private List<ServicePackageItemVO> serviceItemDto;
    private String district;//方案地址
    private String campTypePic;//方案图片
    private Map<Integer, CouponsNumVO> customerCouponsNum;//可用优惠券数量,Key: 优惠劵Type id
    private Map<Integer, QMallCouponVO> chooseCustomerCouponsMap;//当前选中的优惠券,Key: 优惠劵Type id
    private String tips;
    /**
     * Stays 0 when the JSON has no campType key.
     */
    private int campType;
    private List<String> deliveryDate;//可发货日期
    private Map<String, List<String>> receivingTimeByCityMap;//按城市的可签收时间
    private Map<String, Map<String, List<String>>> citysAreaMap;//城市地区选择信息
    /**
     * City names in the order keys() returned them for citysAndReceivingTime; set together with
     * receivingTimeByCityMap, whose HashMap keeps no order.
     */
    private List<String> citys;

    /**
     * Starts empty so the getter returns a list when skuSpec is absent; the other lists stay null
     * in that case.
     */
    private List<String> skuSpecList = new ArrayList<>();//规格

    /**
     * Sign-off notes from receivingDesc, null unless that key is present.
     */
    private List<String> receivingDesc;

    public List<String> getReceivingDesc() {
        return receivingDesc;
    }

    public void setReceivingDesc(List<String> receivingDesc) {
        this.receivingDesc = receivingDesc;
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

    /**
     * Never returns null: any JSONException is printed and the partly filled object is returned.
     * Strings missing from the JSON come back as empty strings from optString, and optional keys
     * checked with has() leave their fields at the defaults.
     */
    public static PayOrderInfoVO parse(JSONObject resultObject) {
        PayOrderInfoVO payOrderInfoVO = new PayOrderInfoVO();
        try {

            String serviceItemDto = resultObject.optString("serviceItemDto");
            // serviceItemDto is passed on as text, an empty string when the key is missing;
            // ServicePackageItemVO.parse decides what that yields.
            payOrderInfoVO.setServiceItemDto(ServicePackageItemVO.parse(serviceItemDto));
            payOrderInfoVO.setAddress(resultObject.optString("address"));
            payOrderInfoVO.setPrice(resultObject.optString("price"));
            payOrderInfoVO.setUserName(resultObject.optString("userName"));
            // isNull is true both for a missing key and for an explicit JSON null, and either case
            // gives an empty string.
            payOrderInfoVO.setUserQq(resultObject.isNull("userQq") ? "" : resultObject.optString("userQq"));
            payOrderInfoVO.setUserTel(resultObject.optString("userTel"));
            payOrderInfoVO.setDistrict(resultObject.optString("district"));
            payOrderInfoVO.setCampTypeName(resultObject.optString("campTypeName"));
            payOrderInfoVO.setProfitNum(resultObject.optDouble("profitNum"));
            payOrderInfoVO.setCampTypePic(resultObject.optString("campTypePic"));


            // When customerCouponsNum is missing, optString gives an empty string and new
            // JSONObject throws. Then neither coupon map nor any later field is set.
            String customerCouponsNumStr = resultObject.optString("customerCouponsNum");
            JSONObject customerCouponsNumObj = new JSONObject(customerCouponsNumStr);
            Map<Integer, CouponsNumVO> map = new HashMap<Integer, CouponsNumVO>();
            Iterator<String> keys = customerCouponsNumObj.keys();
            String key;
            // Each key is a coupon type id as text, so {"3":{"name":"A","count":2}} becomes 3 ->
            // CouponsNumVO("A", 2). A key that is not an integer throws NumberFormatException,
            // which the JSONException catch does not handle.
            while (keys.hasNext()){
                key = keys.next();
                // getJSONObject throws when a value is not an object, which ends parsing at this
                // point.
                JSONObject couponsObject = customerCouponsNumObj.getJSONObject(key);
                String name = couponsObject.optString("name");
                int count = couponsObject.optInt("count");
                map.put(Integer.valueOf(key), new CouponsNumVO(name, count));
            }
            payOrderInfoVO.setCustomerCouponsNum(map);

            // Same pattern for the chosen coupons: the JSON key is the coupon type id and each
            // value is one full coupon object.
            String customerCouponsDtoStr = resultObject.optString("customerCouponsDto");
            // When customerCouponsDto is missing, this constructor throws, so the chosen-coupon
            // map and all optional fields below stay unset even though the coupon counts were
            // already stored.
            JSONObject customerCouponsDtoObj = new JSONObject(customerCouponsDtoStr);
            Map<Integer, QMallCouponVO> map2 = new HashMap<Integer, QMallCouponVO>();
            keys = customerCouponsDtoObj.keys();
            while (keys.hasNext()){
                key = keys.next();
                JSONObject couponsObject = customerCouponsDtoObj.getJSONObject(key);
                String id  = couponsObject.optString("id");
                String typeId  = couponsObject.optString("typeId");
                String userId  = couponsObject.optString("userId");
                // Missing numeric fields default to 0 for optInt and NaN for optDouble, so
                // condition and value can be NaN.
                int codeId = couponsObject.optInt("codeId");
                int type = couponsObject.optInt("type");
                int useType = couponsObject.optInt("useType");
                double condition = couponsObject.optDouble("condition");
                double value = couponsObject.optDouble("value");
                int isUse  = couponsObject.optInt("isUse");
                String effectiveStartDate  = couponsObject.optString("effectiveStartDate");
                String effectiveEndDate  = couponsObject.optString("effectiveEndDate");
                String inviteCodeId  = couponsObject.optString("inviteCodeId");
                String inviteName  = couponsObject.optString("inviteName");
                String couponsName  = couponsObject.optString("couponsName");
                String isOverdue  = couponsObject.optString("isOverdue");
                String useMall  = couponsObject.optString("useMall");
                map2.put(Integer.valueOf(key), new  QMallCouponVO(id, typeId, userId, codeId, type, useType, condition, value, isUse, effectiveStartDate, effectiveEndDate, inviteCodeId, inviteName, couponsName, isOverdue, useMall));
            }
            payOrderInfoVO.setChooseCustomerCouponsMap(map2);

            // Fields below are optional; each block runs only when its key exists, otherwise the
            // field keeps its default.
            if (resultObject.has("tips"))
                payOrderInfoVO.setTips(resultObject.optString("tips"));

            if (resultObject.has("campType"))
                payOrderInfoVO.setCampType(resultObject.optInt("campType"));

            if (resultObject.has("deliveryDate")){
                String deliveryDate = resultObject.optString("deliveryDate");
                // Elements are cast to String, so every date must be a JSON string; a number would
                // throw ClassCastException, which is not caught.
                JSONArray jsonArray = new JSONArray(deliveryDate);
                List<String> deliveryDateList = new ArrayList<>();
                for (int i=0; i<jsonArray.length();i++){
                    deliveryDateList.add((String)jsonArray.get(i));
                }
                payOrderInfoVO.setDeliveryDate(deliveryDateList);
            }

            if (resultObject.has("citysAndReceivingTime")){
                String citysAndReceivingTimeStr = resultObject.optString("citysAndReceivingTime");
                JSONObject citysAndReceivingTimeDtoObj = new JSONObject(citysAndReceivingTimeStr);
                // cityList records keys in visiting order, which the HashMap loses. For example
                // {"CityA":["9-12"]} gives citys [CityA] and CityA -> [9-12].
                List<String> cityList = new ArrayList<>();
                Map<String, List<String>> citysAndReceivingTimeMap = new HashMap<String, List<String>>();
                keys = citysAndReceivingTimeDtoObj.keys();
                while (keys.hasNext()){
                    key = keys.next();
                    cityList.add(key);
                    // Each city's value must be an array of strings; anything else throws and
                    // stops the parse.
                    JSONArray jarray = citysAndReceivingTimeDtoObj.getJSONArray(key);
                    List<String> receivingTimeList = new ArrayList<>();
                    for (int i=0; i<jarray.length(); i++){
                        receivingTimeList.add((String)jarray.get(i));
                    }
                    citysAndReceivingTimeMap.put(key, receivingTimeList);
                }
                payOrderInfoVO.setCitys(cityList);
                payOrderInfoVO.setReceivingTimeByCityMap(citysAndReceivingTimeMap);
            }

            // Two-level map of city, then area, then a list of districts. For example
            // {"CityA":{"Area1":["D1","D2"]}} gives citysAreaMap.get("CityA").get("Area1") equal
            // to [D1, D2].
            if (resultObject.has("citysArea")){
                String citysAreaStr = resultObject.optString("citysArea");
                JSONObject citysAreaObj = new JSONObject(citysAreaStr);
                Map<String, Map<String, List<String>>> citysAreaMap = new HashMap<String, Map<String, List<String>>>();
                keys = citysAreaObj.keys();
                while (keys.hasNext()){
                    // A new inner map per city keeps each city's areas separate.
                    Map<String, List<String>> citysAreaMap2 = new HashMap<String, List<String>>();
                    key = keys.next();
                    JSONObject citysAreaObj2 = citysAreaObj.getJSONObject(key);
                    Iterator<String> keys2 = citysAreaObj2.keys();
                    while (keys2.hasNext()){
                        String key2 = keys2.next();
                        JSONArray jarray = citysAreaObj2.getJSONArray(key2);
                        List<String> districtList = new ArrayList<>();
                        for (int i = 0; i < jarray.length(); i++){
                            districtList.add((String)jarray.get(i));
                        }
                        citysAreaMap2.put(key2, districtList);
                    }
                    citysAreaMap.put(key, citysAreaMap2);
                }
                payOrderInfoVO.setCitysAreaMap(citysAreaMap);
            }

            //商品规格
            if (resultObject.has("skuSpec")){
                // Replaces the empty default list only when skuSpec is present, with the same
                // string-only rule for elements as deliveryDate.
                String skuSpec = resultObject.optString("skuSpec");
                JSONArray jsonArray = new JSONArray(skuSpec);
                List<String> skuSpecList = new ArrayList<>();
                for (int i=0; i<jsonArray.length();i++){
                    skuSpecList.add((String)jsonArray.get(i));
                }
                payOrderInfoVO.setSkuSpecList(skuSpecList);
            }

            //签收说明
            if (resultObject.has("receivingDesc")){
                // Same string-array parsing as deliveryDate; the field moves off null only when
                // this key exists.
                String receivingDesc = resultObject.optString("receivingDesc");
                JSONArray jsonArray = new JSONArray(receivingDesc);
                List<String> receivingDescList = new ArrayList<>();
                for (int i=0; i<jsonArray.length();i++){
                    receivingDescList.add((String)jsonArray.get(i));
                }
                payOrderInfoVO.setReceivingDesc(receivingDescList);
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payOrderInfoVO;
    }

}
