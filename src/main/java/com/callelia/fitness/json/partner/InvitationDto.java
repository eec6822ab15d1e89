/*
 * Holds one invitation record of sixteen fields: the user's age, sex, city and city id, two
 * weights, bmi, size, name, picture, declaration and id, plus four req-prefixed strings. parse
 * reads each field from one JSON object under the same key and stores it through its setter. The
 * getters return what was stored, and nothing here computes or checks a value.
 */
package com.callelia.fitness.json.partner;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 运动伙伴邀请
 * @className InvitationDto
 */
public class InvitationDto implements Serializable {

	private int age;
	/**
	 * bmi is stored as given and is not derived from currentweight here.
	 */
	private double bmi;
	private String city;
	private String cityid;
	private double currentweight;
	private String declaration;
	private String name;
	private String picurl;
	private String reqcity;
	private String reqidentity;
	private String reqother;
	private String reqsex;
	private String sex;
	/**
	 * size is kept as a string, not a number.
	 */
	private String size;
	private double targetweight;
	private String userid;
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public double getBmi() {
		return bmi;
	}
	public void setBmi(double bmi) {
		this.bmi = bmi;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCityid() {
		return cityid;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public double getCurrentweight() {
		return currentweight;
	}
	public void setCurrentweight(double currentweight) {
		this.currentweight = currentweight;
	}
	public String getDeclaration() {
		return declaration;
	}
	public void setDeclaration(String declaration) {
		this.declaration = declaration;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPicurl() {
		return picurl;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public String getReqcity() {
		return reqcity;
	}
	public void setReqcity(String reqcity) {
		this.reqcity = reqcity;
	}
	public String getReqidentity() {
		return reqidentity;
	}
	public void setReqidentity(String reqidentity) {
		this.reqidentity = reqidentity;
	}
	public String getReqother() {
		return reqother;
	}
	public void setReqother(String reqother) {
		this.reqother = reqother;
	}
	public String getReqsex() {
		return reqsex;
	}
	public void setReqsex(String reqsex) {
		this.reqsex = reqsex;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public double getTargetweight() {
		return targetweight;
	}
	public void setTargetweight(double targetweight) {
		this.targetweight = targetweight;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * Each field is read under its own name; an absent key leaves "" or 0.
	 */
	public static InvitationDto parse(JSONObject jsonObject) {
		// Each call creates a new object, so parsed invitations share no state.
		InvitationDto invitationDto = new InvitationDto();
		// optInt gives 0 for a missing age and cuts a fractional one, so 25.7 becomes 25.
		invitationDto.setAge(jsonObject.optInt("age"));
		// The explicit 0 matters, because optDouble without a default returns NaN for an absent
		// key. With the default, a missing bmi reads 0, a string like "21.5" is coerced to 21.5,
		// and a non-numeric one also gives 0.
		invitationDto.setBmi(jsonObject.optDouble("bmi", 0));
		invitationDto.setCity(jsonObject.optString("city"));
		invitationDto.setCityid(jsonObject.optString("cityid"));
		// Uses the same default as bmi, so a missing weight is 0 rather than NaN.
		invitationDto.setCurrentweight(jsonObject.optDouble("currentweight", 0));
		invitationDto.setDeclaration(jsonObject.optString("declaration"));
		invitationDto.setName(jsonObject.optString("name"));
		invitationDto.setPicurl(jsonObject.optString("picurl"));
		// The four req fields are stored unchanged; a number sent for one becomes its string form,
		// so 1 turns into "1".
		invitationDto.setReqcity(jsonObject.optString("reqcity"));
		invitationDto.setReqidentity(jsonObject.optString("reqidentity"));
		invitationDto.setReqother(jsonObject.optString("reqother"));
		invitationDto.setReqsex(jsonObject.optString("reqsex"));
		invitationDto.setSex(jsonObject.optString("sex"));
		invitationDto.setSize(jsonObject.optString("size"));
		invitationDto.setTargetweight(jsonObject.optDouble("targetweight", 0));
		invitationDto.setUserid(jsonObject.optString("userid"));
		return invitationDto;
	}
}
