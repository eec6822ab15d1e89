/*
 * Holds the server's reply to a service-package purchase: the order number, the price and the
 * payment payloads. parseVO builds one from a JSON object and fills the two payment fields only
 * when their keys are present.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.vo;

import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * <p> 购买服务包返回数据类 </p>
 */
public class BuyServicePackageBackVO implements Serializable {

	private static final long serialVersionUID = -4237926133212366887L;
	
	private String orderNum;
	
	private String price;
	
	private String payInfo;
	
	private WXAppVO wxAppJson;

	public BuyServicePackageBackVO() {
		super();
	}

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

	/**
	 * 解析购买服务包的返回数据
	 */
	public static BuyServicePackageBackVO parseVO(JSONObject jsonObject) {
		// orderNum and price come from optString, so a missing key gives an empty string, not
		// null.
		BuyServicePackageBackVO dto = new BuyServicePackageBackVO();
		
		//获取订单编号
		dto.setOrderNum(jsonObject.optString("orderNum"));
		//获取价格
		dto.setPrice(jsonObject.optString("price"));
		
		// The has() checks leave payInfo and wxAppJson null when their keys are absent, rather
		// than empty.
		if(jsonObject.has("payInfo")) {
			dto.setPayInfo(jsonObject.optString("payInfo"));
		}
		
		// The value's text form is handed to WXAppVO.parse.
		if(jsonObject.has("wxAppJson")) {
			//微信支付对象
			dto.setWxAppJson(WXAppVO.parse(jsonObject.optString("wxAppJson")));
		}
		
		return dto;
	}
}
