/*
 * Holds one coach's details read from a JSON response text. parse first keeps the Result read from
 * the whole text. It then copies the fields of the nested data object only when result.OK() is
 * true and a data key exists. Otherwise every detail field stays null and only result is set.
 */
package com.callelia.fitness.ui.find.coach.subscribe.vo;

import com.callelia.fitness.json.Result;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FUNC:教练信息数据层
 */
public class CoachInfoVO implements Serializable{

	private static final long serialVersionUID = -6556508145322531759L;
	
	private String coachId;
	private String coachName;
	private String coachPic;
	private String price;
	private String profile;
	private String serviceNum;
	/**
	 * optDouble gives NaN when star is missing or not a number, so use Double.isNaN before
	 * comparing or formatting it.
	 */
	private double star;
	private String backGroundPic;
	
	/**
	 * Set by parse before any data field is read, so it is the first thing to inspect when the
	 * detail fields are null.
	 */
	private Result result;

	public String getCoachId() {
		return coachId;
	}

	public void setCoachId(String coachId) {
		this.coachId = coachId;
	}

	public String getCoachName() {
		return coachName;
	}

	public void setCoachName(String coachName) {
		this.coachName = coachName;
	}

	public String getCoachPic() {
		return coachPic;
	}

	public void setCoachPic(String coachPic) {
		this.coachPic = coachPic;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public String getServiceNum() {
		return serviceNum;
	}

	public void setServiceNum(String serviceNum) {
		this.serviceNum = serviceNum;
	}

	public double getStar() {
		return star;
	}

	public void setStar(double star) {
		this.star = star;
	}

	public String getBackGroundPic() {
		return backGroundPic;
	}

	public void setBackGroundPic(String backGroundPic) {
		this.backGroundPic = backGroundPic;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public static CoachInfoVO parse(String json) {
		CoachInfoVO coachInfoDto = new CoachInfoVO();
		try {
			// Text that is not a JSON object throws JSONException here, before setResult runs, so
			// the returned object has every field, result included, still null.
			JSONObject jsonObject = new JSONObject(json);
			Result result = Result.parse(json);
			coachInfoDto.setResult(result);
			
			if(result.OK() && jsonObject.has("data")){
				JSONObject dataObject = jsonObject.getJSONObject("data");
				// optString yields an empty string for a missing key, so an absent field reads as
				// an empty string here, unlike the null left when the whole data block is skipped.
				coachInfoDto.setCoachId(dataObject.optString("coachId"));
				coachInfoDto.setCoachName(dataObject.optString("coachName"));
				coachInfoDto.setCoachPic(dataObject.optString("coachPic"));
				coachInfoDto.setPrice(dataObject.optString("price"));
				coachInfoDto.setProfile(dataObject.optString("profile"));
				coachInfoDto.setServiceNum(dataObject.optString("serviceNum"));
				coachInfoDto.setStar(dataObject.optDouble("star"));
				coachInfoDto.setBackGroundPic(dataObject.optString("backGroundPic"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return coachInfoDto;
	}
}
