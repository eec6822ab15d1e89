/*
 * Reads a coach's booking data from a response text: price, current date, notes and the grid of
 * bookable times. The courseInfoDto array flows down through SubscribeTimeGroupDto,
 * SubscribeTimeMapDto and SubscribeOneDayTimesGroupDto to one SubscribeTimeDto per slot. Any JSON
 * error is caught and the partly filled object is returned.
 */
package com.callelia.fitness.ui.find.coach.subscribe.vo;

import com.callelia.fitness.json.Result;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeDto implements Serializable{

	private static final long serialVersionUID = 2371066164991025431L;
	
	private String currentDate;//当前时间
	private String price;//当前教练课程价格
	private String remark;//课程说明
	private String discountRemark;//优惠卷说明
	private Result result;
	
	private SubscribeTimeGroupDto timesGroupDto;

	public SubscribeTimeGroupDto getTimesGroupDto() {
		return timesGroupDto;
	}


	public void setTimesGroupDto(SubscribeTimeGroupDto timesGroupDto) {
		this.timesGroupDto = timesGroupDto;
	}


	public String getCurrentDate() {
		return currentDate;
	}


	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}


	public String getPrice() {
		return price;
	}


	public void setPrice(String price) {
		this.price = price;
	}


	public String getRemark() {
		return remark;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDiscountRemark() {
		return discountRemark;
	}


	public void setDiscountRemark(String discountRemark) {
		this.discountRemark = discountRemark;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}




	public static SubscribeDto parse(String response) {

		SubscribeDto subscribeDto = new SubscribeDto();
		
		try {
			// Text that is not a JSON object fails here, leaving every field null.
			JSONObject dataObject = new JSONObject(response);
			
			//解析课程信息
			JSONArray timesObject = dataObject.getJSONArray("courseInfoDto");
			// courseInfoDto is read first and with getJSONArray, so if it is missing or not an
			// array the exception skips every later line and price, currentDate and both remarks
			// stay null.
			subscribeDto.setTimesGroupDto(SubscribeTimeGroupDto.parseDto(timesObject));
			
			subscribeDto.setPrice(dataObject.optString("price"));
			subscribeDto.setCurrentDate(dataObject.optString("currentDate"));
			// remark and discountRemark stay null when absent, while price and currentDate fall
			// back to empty strings.
			if(dataObject.has("remark"))
				subscribeDto.setRemark(dataObject.optString("remark"));
			
			if(dataObject.has("discountRemark"))
				subscribeDto.setDiscountRemark(dataObject.optString("discountRemark"));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return subscribeDto;
	}
	
}
