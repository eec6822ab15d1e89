/*
 * Holds one bookable time slot as three strings that parse reads from a JSON object, with a
 * missing key becoming an empty string.
 */
package com.callelia.fitness.ui.find.coach.subscribe.vo;

import com.callelia.fitness.json.Result;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * FUNC:一天预约课程时间
 */
public class SubscribeTimeDto implements Serializable{

	private static final long serialVersionUID = 5694961260938318057L;
	private String showContent;
	private String subscribe;
	private String type;
	
	/**
	 * parse does not read this field; it stays null unless setValidate is called.
	 */
	private Result validate;
	public String getShowContent() {
		return showContent;
	}
	public void setShowContent(String showContent) {
		this.showContent = showContent;
	}
	public String getSubscribe() {
		return subscribe;
	}
	public void setSubscribe(String subscribe) {
		this.subscribe = subscribe;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Result getValidate() {
		return validate;
	}
	public void setValidate(Result validate) {
		this.validate = validate;
	}

	/**
	 * dataObject must not be null; it is one element of a day's slot array.
	 */
	public static SubscribeTimeDto parse(JSONObject dataObject) {
		SubscribeTimeDto subscribeCoachDto = new SubscribeTimeDto();
		
		subscribeCoachDto.setShowContent(dataObject.optString("showContent"));
		subscribeCoachDto.setSubscribe(dataObject.optString("subscribe"));
		subscribeCoachDto.setType(dataObject.optString("type"));
		
		return subscribeCoachDto;
	}
}
