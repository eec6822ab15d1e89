/*
 * Holds one candidate's profile and request filters, filled from JSON in two ways. parse reads an
 * org.json object key by key, and parseArray hands a JSON array string to fastjson. equals and
 * hashCode compare every field, so two entries built from the same data match in sets and as map
 * keys. The two paths place some keys differently, so objects built from identical JSON by each
 * path are not equal.
 */
package com.callelia.fitness.business.partner.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 召唤勇士实体(新）
 */
public class FindFriendVO implements Serializable {
	private static final long serialVersionUID = 4918656130605482446L;
	
	private String id;				// 召唤的勇士的id
	private String name;
	private String picurl;
	private String cityid;			// 范围条件 
	private String size;
	/**
	 * When filled by parse, bmi and the two weights are NaN if their key is missing, because
	 * org.json's optDouble falls back to NaN.
	 */
	private double bmi;
	private double currentweight;
	private double targetweight;
	private String reqsex;			// 范围条件 
	private String reqcity;			// 范围条件 
	private String reqidentity;		// 范围条件, 是否滴要找名人了
	private String reqother;		// 范围条件 
	private String city;
	private String userid;
	private String declaration;
	/**
	 * parse fills age with 0 when the key is missing or not numeric, since optInt defaults to 0.
	 */
	private int age;
	private String sex;
	private String pic;
	private String height;
	private String codeid;
	private String nickname;
	/**
	 * parse never sets flag, nickname, pic, height or codeid, so after parse they stay 0 or null;
	 * only the setters or parseArray fill them.
	 */
	private int flag;				// 召唤状态
	private int tarentoType;		// 头衔类型
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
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
	public String getCityid() {
		return cityid;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public double getBmi() {
		return bmi;
	}
	public void setBmi(double bmi) {
		this.bmi = bmi;
	}
	public double getCurrentweight() {
		return currentweight;
	}
	public void setCurrentweight(double currentweight) {
		this.currentweight = currentweight;
	}
	public double getTargetweight() {
		return targetweight;
	}
	public void setTargetweight(double targetweight) {
		this.targetweight = targetweight;
	}
	public String getReqsex() {
		return reqsex;
	}
	public void setReqsex(String reqsex) {
		this.reqsex = reqsex;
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
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getDeclaration() {
		return declaration;
	}
	public void setDeclaration(String declaration) {
		this.declaration = declaration;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getCodeid() {
		return codeid;
	}
	public void setCodeid(String codeid) {
		this.codeid = codeid;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public int getTarentoType() {
		return tarentoType;
	}
	public void setTarentoType(int tarentoType) {
		this.tarentoType = tarentoType;
	}

	/**
	 * Value equality over all 23 fields. The doubles go through Double.compare rather than ==, so
	 * two entries that both have NaN bmi (say, both parsed without a "bmi" key) still compare
	 * equal. The String fields treat null as equal only to null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		FindFriendVO find = (FindFriendVO) o;

		if (Double.compare(find.bmi, bmi) != 0) return false;
		if (Double.compare(find.currentweight, currentweight) != 0) return false;
		if (Double.compare(find.targetweight, targetweight) != 0) return false;
		if (age != find.age) return false;
		if (flag != find.flag) return false;
		if (tarentoType != find.tarentoType) return false;
		if (id != null ? !id.equals(find.id) : find.id != null) return false;
		if (name != null ? !name.equals(find.name) : find.name != null) return false;
		if (picurl != null ? !picurl.equals(find.picurl) : find.picurl != null) return false;
		if (cityid != null ? !cityid.equals(find.cityid) : find.cityid != null) return false;
		if (size != null ? !size.equals(find.size) : find.size != null) return false;
		if (reqsex != null ? !reqsex.equals(find.reqsex) : find.reqsex != null) return false;
		if (reqcity != null ? !reqcity.equals(find.reqcity) : find.reqcity != null) return false;
		if (reqidentity != null ? !reqidentity.equals(find.reqidentity) : find.reqidentity != null)
			return false;
		if (reqother != null ? !reqother.equals(find.reqother) : find.reqother != null)
			return false;
		if (city != null ? !city.equals(find.city) : find.city != null) return false;
		if (userid != null ? !userid.equals(find.userid) : find.userid != null) return false;
		if (declaration != null ? !declaration.equals(find.declaration) : find.declaration != null)
			return false;
		if (sex != null ? !sex.equals(find.sex) : find.sex != null) return false;
		if (pic != null ? !pic.equals(find.pic) : find.pic != null) return false;
		if (height != null ? !height.equals(find.height) : find.height != null) return false;
		if (codeid != null ? !codeid.equals(find.codeid) : find.codeid != null) return false;
		return nickname != null ? nickname.equals(find.nickname) : find.nickname == null;

	}

	/**
	 * Folds every field that equals checks into one int by repeated multiply-by-31-and-add, so
	 * equal objects get equal hashes. For example, with id "a" (hash 97) and name null, the value
	 * after two steps is 31*97+0 = 3007. Each double is first turned into its long bits, and the
	 * high and low halves are XORed into an int. This matches Double.compare, so NaN values hash
	 * alike.
	 */
	@Override
	public int hashCode() {
		int result;
		long temp;
		result = id != null ? id.hashCode() : 0;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (picurl != null ? picurl.hashCode() : 0);
		result = 31 * result + (cityid != null ? cityid.hashCode() : 0);
		result = 31 * result + (size != null ? size.hashCode() : 0);
		temp = Double.doubleToLongBits(bmi);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(currentweight);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(targetweight);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (reqsex != null ? reqsex.hashCode() : 0);
		result = 31 * result + (reqcity != null ? reqcity.hashCode() : 0);
		result = 31 * result + (reqidentity != null ? reqidentity.hashCode() : 0);
		result = 31 * result + (reqother != null ? reqother.hashCode() : 0);
		result = 31 * result + (city != null ? city.hashCode() : 0);
		result = 31 * result + (userid != null ? userid.hashCode() : 0);
		result = 31 * result + (declaration != null ? declaration.hashCode() : 0);
		result = 31 * result + age;
		result = 31 * result + (sex != null ? sex.hashCode() : 0);
		result = 31 * result + (pic != null ? pic.hashCode() : 0);
		result = 31 * result + (height != null ? height.hashCode() : 0);
		result = 31 * result + (codeid != null ? codeid.hashCode() : 0);
		result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
		result = 31 * result + flag;
		result = 31 * result + tarentoType;
		return result;
	}

	/**
	 * Converts a JSON array string with fastjson, which binds keys by property name through the
	 * setters. Here "nickname" fills nickname and "pic" fills pic, whereas parse puts those keys
	 * into name and picurl.
	 */
	public static List<FindFriendVO> parseArray(String strData){
	    List<FindFriendVO> priceList = null;
	    // When StringUtils.isEmpty reports the text empty, this returns null without calling
	    // fastjson, so callers must check for null rather than an empty list.
	    if(StringUtils.isEmpty(strData)){
	    	return null;
	    } else {
	    	priceList = JSON.parseArray(strData, FindFriendVO.class);
	    }
	    return priceList;
	}
	
	/**
	 * Reads each key with org.json opt methods, so a missing key never throws. Missing strings
	 * become "", ints become 0 and doubles become NaN. The result is always a new object, and a
	 * null jsonObject throws NullPointerException.
	 */
	public static FindFriendVO parse(JSONObject jsonObject) {
		FindFriendVO mFindFriendVO = new FindFriendVO();
		mFindFriendVO.setId(jsonObject.optString("id"));
		mFindFriendVO.setUserid(jsonObject.optString("userid"));
		// The response's "nickname" goes into name, not nickname, and "pic" goes into picurl;
		// readers of this object must use getName and getPicurl.
		mFindFriendVO.setName(jsonObject.optString("nickname"));
		mFindFriendVO.setPicurl(jsonObject.optString("pic"));
		mFindFriendVO.setAge(jsonObject.optInt("age"));
		mFindFriendVO.setSex(jsonObject.optString("sex"));
		mFindFriendVO.setCity(jsonObject.optString("city"));
		mFindFriendVO.setCityid(jsonObject.optString("cityid"));
		mFindFriendVO.setDeclaration(jsonObject.optString("declaration"));
		
		mFindFriendVO.setSize(jsonObject.optString("size"));
		mFindFriendVO.setBmi(jsonObject.optDouble("bmi"));
		mFindFriendVO.setCurrentweight(jsonObject.optDouble("currentweight"));
		mFindFriendVO.setTargetweight(jsonObject.optDouble("targetweight"));
		mFindFriendVO.setReqsex(jsonObject.optString("reqsex"));
		mFindFriendVO.setReqcity(jsonObject.optString("reqcity"));
		mFindFriendVO.setReqidentity(jsonObject.optString("reqidentity"));
		mFindFriendVO.setReqother(jsonObject.optString("reqother"));
		mFindFriendVO.setTarentoType(jsonObject.optInt("tarentoType"));
		return mFindFriendVO;
	}
}
