/*
 * Carries the order returned after booking a course: order number, price and payment data. parseVO
 * reads orderNum and price unconditionally and treats the two payment keys as optional.
 */
package com.callelia.fitness.ui.find.coach.subscribe.vo;

import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * FUNC:预约课程后返回结果，订单号、价格
 */
public class SubscribeCourseBackVO implements Serializable{

	private static final long serialVersionUID = -4237926133212366887L;
	
	private String orderNum;
	private String price;
	
	private String payInfo;
	
	private WXAppVO wxAppJson;

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
	
	public String getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}

	public WXAppVO getWxAppJson() {
		return wxAppJson;
	}

	public void setWxAppJson(WXAppVO wxAppJson) {
		this.wxAppJson = wxAppJson;
	}

	public static SubscribeCourseBackVO parseVO(JSONObject jsonObject) {
		
		SubscribeCourseBackVO dto = new SubscribeCourseBackVO();
		dto.setOrderNum(jsonObject.optString("orderNum"));
		dto.setPrice(jsonObject.optString("price"));
		
		// The has checks keep payInfo and wxAppJson null when their keys are absent, while
		// orderNum and price become empty strings, so a null test tells which payment data
		// arrived.
		if(jsonObject.has("payInfo")){
			dto.setPayInfo(jsonObject.optString("payInfo"));
		}
		
		if(jsonObject.has("wxAppJson")){
			// optString passes a nested wxAppJson object on as its JSON text for WXAppVO.parse.
			dto.setWxAppJson(WXAppVO.parse(jsonObject.optString("wxAppJson")));
		}
		
		return dto;
	}

}
