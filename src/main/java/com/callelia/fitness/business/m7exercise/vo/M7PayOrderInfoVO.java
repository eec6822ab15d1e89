/*
 * Parses an order confirmation response into the item name, picture, price, profit, deposit,
 * specification, contact fields and two coupon maps keyed by integer ids. It also derives the
 * amount left to pay after the deposit. parse sets the plain fields first, then the coupon counts,
 * then the coupon details, all inside one try block. A JSONException partway therefore leaves
 * every earlier field filled and every later one at its default.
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

public class M7PayOrderInfoVO  implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String itemName;
	private String itemPic;
	private double price;
	private double profitNum;
	/**
	 * Stays 0 unless the response has a depositNum key; getMinusDepositPrice subtracts it from
	 * price.
	 */
	private double depositNum;
	private int playMethod;

	private Map<Integer, CouponsNumVO> customerCouponsNum;
	private Map<Integer, QMallCouponVO> chooseCustomerCouponsMap;
	
	private int type;
	
	private String skuSpec;
	// 用户QQ号
	private String userQq;
	// 用户手机号
	private String userTel;

	
	public M7PayOrderInfoVO() {
		super();
	}
	/**
	 * @return the profitNum
	 */
	public double getProfitNum() {
		return profitNum;
	}
	/**
	 * @param profitNum the profitNum to set
	 */
	public void setProfitNum(double profitNum) {
		this.profitNum = profitNum;
	}
	/**
	 * @return the price
	 */
	public double getPrice() {
		return price;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(double price) {
		this.price = price;
	}
	/**
	 * @return the itemName
	 */
	public String getItemName() {
		return itemName;
	}
	/**
	 * @param itemName the itemName to set
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	/**
	 * @return the itemPic
	 */
	public String getItemPic() {
		return itemPic;
	}
	/**
	 * @param itemPic the itemPic to set
	 */
	public void setItemPic(String itemPic) {
		this.itemPic = itemPic;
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

	public Map<Integer, QMallCouponVO> getChooseCustomerCouponsMap() {
		return chooseCustomerCouponsMap;
	}

	public void setChooseCustomerCouponsMap(
			Map<Integer, QMallCouponVO> chooseCustomerCouponsMap) {
		this.chooseCustomerCouponsMap = chooseCustomerCouponsMap;
	}

	/**
	 * @return the skuSpec
	 */
	public String getSkuSpec() {
		return skuSpec;
	}

	/**
	 * @param skuSpec the skuSpec to set
	 */
	public void setSkuSpec(String skuSpec) {
		this.skuSpec = skuSpec;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the userQq
	 */
	public String getUserQq() {
		return userQq;
	}
	/**
	 * @param userQq the userQq to set
	 */
	public void setUserQq(String userQq) {
		this.userQq = userQq;
	}
	
	/**
	 * @return the userTel
	 */
	public String getUserTel() {
		return userTel;
	}
	/**
	 * @param userTel the userTel to set
	 */
	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}
	
	public double getDepositNum() {
		return depositNum;
	}
	public void setDepositNum(double depositNum) {
		this.depositNum = depositNum;
	}
	
	public int getPlayMethod() {
		return playMethod;
	}

	public void setPlayMethod(int playMethod) {
		this.playMethod = playMethod;
	}
	
	public static M7PayOrderInfoVO parse(JSONObject object) {
		M7PayOrderInfoVO vo = new M7PayOrderInfoVO();

		try {
			vo.setItemName(object.optString("itemName"));
			// optDouble yields NaN when price or profitNum is missing or not numeric, and
			// optString yields an empty string for a missing text field.
			vo.setPrice(object.optDouble("price"));
			vo.setProfitNum(object.optDouble("profitNum"));
			vo.setSkuSpec(object.optString("skuSpec"));
			vo.setItemPic(object.optString("itemPic"));
			// isNull is true both for a missing key and for an explicit JSON null; in either case
			// an empty string is stored and the value is not read.
			vo.setUserQq(object.isNull("userQq") ? "" : object.optString("userQq"));
			vo.setUserTel(object.optString("userTel"));
			// The has check keeps depositNum at 0 when the key is absent, where optDouble would
			// otherwise store NaN; for type and playMethod an absent key leaves 0 either way.
			if(object.has("depositNum")) {
				vo.setDepositNum(object.optDouble("depositNum"));
			}
			if (object.has("type")){
				vo.setType(object.optInt("type"));
			}
			
			if (object.has("playMethod")){
				vo.setPlayMethod(object.optInt("playMethod"));
			}
			// A missing or empty "customerCouponsNum" or "customerCouponsDto" gives an empty map. A
			// non-object value throws JSONException, and control then jumps to the catch.
			String couponsNumText = object.optString("customerCouponsNum");
			JSONObject object1 = couponsNumText.length() == 0 ? new JSONObject() : new JSONObject(couponsNumText);
			Map<Integer, CouponsNumVO> customerCouponsNum = new HashMap<Integer, CouponsNumVO>();
			for (Iterator<String> iterator = object1.keys(); iterator.hasNext();) {
				String key = iterator.next();
				// getJSONObject throws JSONException for a value that is not an object, which ends
				// parsing with both coupon maps unset.
				JSONObject numObject = object1.getJSONObject(key);

				String name = numObject.optString("name");
				int count = numObject.optInt("count");
				// A key that is not an integer string throws NumberFormatException; the
				// JSONException catch does not handle it, so it reaches the caller.
				customerCouponsNum.put(Integer.valueOf(key), new CouponsNumVO(name, count));
			}
			vo.setCustomerCouponsNum(customerCouponsNum);

			String couponsDtoText = object.optString("customerCouponsDto");
			JSONObject object2 = couponsDtoText.length() == 0 ? new JSONObject() : new JSONObject(couponsDtoText);
			Map<Integer, QMallCouponVO> chooseCustomerCouponsMap = new HashMap<Integer, QMallCouponVO>();
			for (Iterator<String> iterator2 = object2.keys(); iterator2.hasNext();) {
				String key2 = iterator2.next();
				JSONObject couponObject = object2.getJSONObject(key2);
				String id = couponObject.optString("id");
				String typeId = couponObject.optString("typeId");
				String userId = couponObject.optString("userId");
				int codeId = couponObject.optInt("codeId");
				
				int type = couponObject.optInt("type");
				int useType = couponObject.optInt("useType");
				// A missing condition or value becomes NaN through optDouble; missing int fields
				// become 0.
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
				// Different JSON keys that parse to the same integer, such as 5 and 05, become one
				// entry, and the one later in iteration order wins.
				chooseCustomerCouponsMap.put(Integer.valueOf(key2), qMallCouponVO);
			}
			vo.setChooseCustomerCouponsMap(chooseCustomerCouponsMap);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return vo;
	}
	
	/**
	 * Returns price minus deposit, floored at 0 when the deposit is larger. Example: price 100 and
	 * deposit 30 give 70, and price 100 and deposit 120 give 0. Equal values also give 0, through
	 * the subtraction.
	 */
	public double getMinusDepositPrice(){
		return depositNum > price ? 0 : price - depositNum;
	}
}
