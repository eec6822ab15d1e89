/*
 * Holds the coach-side order status returned by the server: whether order grabbing is open,
 * whether a health report exists, a link explaining how to grab orders and a service phone number.
 * parseVO is the only place shown that fills it from JSON.
 */
package com.callelia.fitness.ui.find.coach.order.vo;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 教练端 -订单状态VO
 * 
 */
public class StatusInfoVO implements Serializable {

	private static final long serialVersionUID = -8673307495230092218L;
	private int isOpen;   //是否开放抢单权限
	private int hasReport;     //是否有体检报告
	private String introductionUrl;   //介绍，如何抢单
	private String serviceTel;//客服电话
	public int getIsOpen() {
		return isOpen;
	}
	public void setIsOpen(int isOpen) {
		this.isOpen = isOpen;
	}
	public int getHasReport() {
		return hasReport;
	}
	public void setHasReport(int hasReport) {
		this.hasReport = hasReport;
	}
	public String getServiceTel() {
		return serviceTel;
	}
	public void setServiceTel(String serviceTel) {
		this.serviceTel = serviceTel;
	}
	public String getIntroductionUrl() {
		return introductionUrl;
	}
	public void setIntroductionUrl(String introductionUrl) {
		this.introductionUrl = introductionUrl;
	}
	
	/**
	 * Missing keys do not fail: org.json's optInt yields 0 and optString yields an empty string,
	 * so an absent "isOpen" reads as 0.
	 */
	public static StatusInfoVO parseVO(JSONObject jsonObject) {
		StatusInfoVO dto = new StatusInfoVO();
		 dto.setIsOpen(jsonObject.optInt("isOpen"));
		 dto.setHasReport(jsonObject.optInt("hasReport")); 
		 dto.setIntroductionUrl(jsonObject.optString("introductionUrl"));
         dto.setServiceTel(jsonObject.optString("serviceTel"));
		return dto;
	}
	
}
