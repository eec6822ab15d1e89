/*
 * Holds one sport log entry and builds it from a JSON object, deriving a type label from the
 * numeric type through parseSportType.
 */
package com.callelia.fitness.json.partner;

import java.io.Serializable;

import org.json.JSONObject;

public class PartnerSportLog implements Serializable{

	private static final long serialVersionUID = 5083860505181552011L;
	private String userid;
	private int sportType;//运动类型
	/**
	 * Derived from sportType by parseSportType rather than read from the JSON.
	 */
	private String sportTypeName;//活动类型结果
	private String date;//运动日期
	private int calorie;//运动卡路里数
	private String name;//用户名字
	private String sportname;//运动名称
	
	
	public String getSportname() {
		return sportname;
	}
	public void setSportname(String sportname) {
		this.sportname = sportname;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	public int getSportType() {
		return sportType;
	}
	public void setSportType(int sportType) {
		this.sportType = sportType;
	}
	public String getSportTypeName() {
		return sportTypeName;
	}
	public void setSportTypeName(String sportTypeName) {
		this.sportTypeName = sportTypeName;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getCalorie() {
		return calorie;
	}
	public void setCalorie(int calorie) {
		this.calorie = calorie;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
	public static PartnerSportLog parse(JSONObject jsonObject){

		PartnerSportLog partnerSportLog = new PartnerSportLog();
		partnerSportLog.setUserid(jsonObject.optString("userid"));
		// Both sportType and its label come from the key "sporttypename", read as an int. optInt
		// gives 0 when the key is missing or not numeric, so such entries get the label for 0.
		partnerSportLog.setSportType(jsonObject.optInt("sporttypename"));
		partnerSportLog.setSportTypeName(parseSportType(jsonObject.optInt("sporttypename")));
		partnerSportLog.setSportname(jsonObject.optString("sportname"));
		partnerSportLog.setDate(jsonObject.optString("date"));
		partnerSportLog.setCalorie(jsonObject.optInt("calorie"));
		partnerSportLog.setName(jsonObject.optString("name"));
		return partnerSportLog;
	}
	
	
	/**
	 * Maps codes 0 to 4 to fixed labels and returns null for any other code. For example, a JSON
	 * value of 3 gives sportType 3 with the label "GPS伴随", while 9 gives sportType 9 and a null
	 * label.
	 */
	private static String parseSportType(int sportType){
		String sportTypeName = null;
		switch (sportType) {
		case 0:
			sportTypeName = "局部运动";
			break;
		case 1:
			sportTypeName = "PK";
			break;
		case 2:
			sportTypeName = "专业运动";
			break;
		case 3:
			sportTypeName = "GPS伴随";
			break;
		case 4:
			sportTypeName = "个性运动";
			break;

		default:
			break;
		}
		return sportTypeName;
	}
	
	
	
}
