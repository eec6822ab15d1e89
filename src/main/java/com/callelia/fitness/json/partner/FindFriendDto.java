/*
 * Holds one found user's age, city, name, picture, sex and id. parse builds it from one JSON
 * object by calling each setter in turn, and nothing else computes or checks the values.
 */
package com.callelia.fitness.json.partner;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 找到的好友
 * @className FindFriendDto
 */
public class FindFriendDto implements Serializable {

	/**
	 * Because parse maps a missing age to 0, an age of 0 cannot be told apart from an absent one.
	 */
	private int age;
	private String city;
	private String name;
	private String picurl;
	/**
	 * sex is kept as the raw string; no codes are mapped here.
	 */
	private String sex;
	private String userid;
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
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
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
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
	public static FindFriendDto parse(JSONObject jsonObject) {
		// Each call returns a new object.
		FindFriendDto findFriendDto = new FindFriendDto();
		findFriendDto.setAge(jsonObject.optInt("age"));
		findFriendDto.setCity(jsonObject.optString("city"));
		findFriendDto.setName(jsonObject.optString("name"));
		findFriendDto.setPicurl(jsonObject.optString("picurl"));
		findFriendDto.setSex(jsonObject.optString("sex"));
		findFriendDto.setUserid(jsonObject.optString("userid"));
		return findFriendDto;
	}
}
