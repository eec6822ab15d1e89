/*
 * Builds two maps keyed by integer ids from a JSON response: coupon counts as CouponsNumVO and
 * coupon details as QMallCouponVO. parse fills the counts first and the details second, inside a
 * single try block, so a JSONException partway leaves the later map unset. The class holds no
 * other state and checks nothing beyond what org.json and Integer.valueOf enforce.
 */
package com.callelia.fitness.business.m7exercise.vo;

import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class M7CounsByPhoneVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Map<Integer, CouponsNumVO> customerCouponsNum;
    private Map<Integer, QMallCouponVO> chooseCustomerCouponsMap;

    public M7CounsByPhoneVO() {
        super();
    }

    /**
     * @return the customerCouponsNum
     */
    public Map<Integer, CouponsNumVO> getCustomerCouponsNum() {
        return customerCouponsNum;
    }

    /**
     * @param customerCouponsNum the customerCouponsNum to set
     */
    public void setCustomerCouponsNum(Map<Integer, CouponsNumVO> customerCouponsNum) {
        this.customerCouponsNum = customerCouponsNum;
    }

    /**
     * @return the chooseCustomerCouponsMap
     */
    public Map<Integer, QMallCouponVO> getChooseCustomerCouponsMap() {
        return chooseCustomerCouponsMap;
    }

    /**
     * @param chooseCustomerCouponsMap the chooseCustomerCouponsMap to set
     */
    public void setChooseCustomerCouponsMap(
            Map<Integer, QMallCouponVO> chooseCustomerCouponsMap) {
        this.chooseCustomerCouponsMap = chooseCustomerCouponsMap;
    }

    /**
     * customerCouponsNum and customerCouponsDto must each be JSON object text whose keys are
     * integer strings and whose values are objects. For a missing field, optString yields an empty
     * string, and the JSONObject constructor rejects that with a JSONException. That and any other
     * JSONException is printed, and the object is returned with null for each map not yet set. A
     * non-integer key throws NumberFormatException, which is not caught, and a null argument
     * throws NullPointerException.
     */
    public static M7CounsByPhoneVO parse(JSONObject object) {
        M7CounsByPhoneVO vo = new M7CounsByPhoneVO();

        try {
            JSONObject object1 = new JSONObject(object.optString("customerCouponsNum"));
            Map<Integer, CouponsNumVO> customerCouponsNum = new HashMap<Integer, CouponsNumVO>();
            for (Iterator<String> iterator = object1.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                // getJSONObject throws JSONException if an entry is not an object, which ends the
                // parse with customerCouponsNum still null.
                JSONObject numObject = object1.getJSONObject(key);

                String name = numObject.optString("name");
                int count = numObject.optInt("count");
                customerCouponsNum.put(Integer.valueOf(key), new CouponsNumVO(name, count));
            }
            vo.setCustomerCouponsNum(customerCouponsNum);

            JSONObject object2 = new JSONObject(object.optString("customerCouponsDto"));
            Map<Integer, QMallCouponVO> chooseCustomerCouponsMap = new HashMap<Integer, QMallCouponVO>();
            for (Iterator<String> iterator1 = object2.keys(); iterator1.hasNext(); ) {
                String key1 = iterator1.next();
                JSONObject couponObject = object2.getJSONObject(key1);

                String id = couponObject.optString("id");
                String typeId = couponObject.optString("typeId");
                String userId = couponObject.optString("userId");
                int codeId = couponObject.optInt("codeId");

                int type = couponObject.optInt("type");
                int useType = couponObject.optInt("useType");
                // optDouble returns NaN and optInt returns 0 for a missing or non-numeric field,
                // so in the coupon an absent amount shows up as NaN, not 0.
                double condition = couponObject.optDouble("condition");
                double value = couponObject.optDouble("value");

                int isUse = couponObject.optInt("isUse");
                String effectiveStartDate = couponObject.optString("effectiveStartDate");
                String effectiveEndDate = couponObject.optString("effectiveEndDate");
                String inviteCodeId = couponObject.optString("inviteCodeId");
                String inviteName = couponObject.optString("inviteName");
                String couponsName = couponObject.optString("couponsName");
                String isOverdue = couponObject.optString("isOverdue");
                String useMall = couponObject.optString("useMall");
                String pic = couponObject.optString("pic");
                QMallCouponVO qMallCouponVO = new QMallCouponVO(id, typeId,
                        userId, codeId, type, useType, condition, value,
                        isUse, effectiveStartDate, effectiveEndDate,
                        inviteCodeId, inviteName, couponsName, isOverdue,
                        useMall, pic);
                // Different JSON keys that parse to the same integer, such as 12 and 012, become
                // one entry; the one later in iteration order replaces the earlier.
                chooseCustomerCouponsMap.put(Integer.valueOf(key1), qMallCouponVO);
            }
            vo.setChooseCustomerCouponsMap(chooseCustomerCouponsMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return vo;
    }
}
