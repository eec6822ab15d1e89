/*
 * Serializable summary of another user as shown in fan and follow lists. A list is read with
 * fastjson by parseArray, and a single user is read with org.json by parse. The relation code is
 * read to style the follow button and is changed in place after a successful follow or unfollow.
 */
package com.callelia.fitness.business.personal.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplayUserVO implements Serializable{

	private static final long serialVersionUID = 7018374758626183010L;

	private String id;            //用户ID
	
	private String nickname;  //昵称
	
	private String sex;            //性别
	
	private String city;        //城市
	
	private String logourl;   //头像
	
	private String declaration; //个性签名
	
	private int relation;       //双方关系  关系: 0 未关注，1 粉丝 ， 2关注， 3互相关注、
	
	private int tarentoType;    //达人类型
	/**
	 * Not filled by parse, so after parse it stays 0 unless set elsewhere.
	 */
	private int status;   //用户状态

	public int getTarentoType() {
		return tarentoType;
	}

	public void setTarentoType(int tarentoType) {
		this.tarentoType = tarentoType;
	}

	public String getId() {
		return id;
	}



	public void setId(String id) {
		this.id = id;
	}



	public String getNickname() {
		return nickname;
	}



	public void setNickname(String nickname) {
		this.nickname = nickname;
	}



	public String getSex() {
		return sex;
	}



	public void setSex(String sex) {
		this.sex = sex;
	}



	public String getCity() {
		return city;
	}



	public void setCity(String city) {
		this.city = city;
	}



	public String getLogourl() {
		return logourl;
	}



	public void setLogourl(String logourl) {
		this.logourl = logourl;
	}



	public String getDeclaration() {
		return declaration;
	}



	public void setDeclaration(String declaration) {
		this.declaration = declaration;
	}



	public int getRelation() {
		return relation;
	}



	public void setRelation(int relation) {
		this.relation = relation;
	}

	public static List<DisplayUserVO> parseArray(String text){

		// Null or empty text returns null rather than an empty list, so callers must check for
		// null.
		if(StringUtils.isEmpty(text))return null;

		return JSON.parseArray(text,DisplayUserVO.class);
	}

	/**
	 * The instance is created before parsing, so malformed text still returns an object, with
	 * every field null or 0, and the stack trace is printed. A missing key gives optString's "" or
	 * optInt's 0. That means a missing relation reads as 0, not followed.
	 */
	public static DisplayUserVO parse(String text) {

		DisplayUserVO displayUserVO = new DisplayUserVO();
		try {
			JSONObject object = new JSONObject(text);
			displayUserVO.setId(object.optString("id"));
			displayUserVO.setNickname(object.optString("nickname"));
			displayUserVO.setSex(object.optString("sex"));
			displayUserVO.setCity(object.optString("city"));
			displayUserVO.setLogourl(object.optString("logourl"));
			displayUserVO.setDeclaration(object.optString("declaration"));
			displayUserVO.setRelation(object.optInt("relation"));
			displayUserVO.setTarentoType(object.optInt("tarentoType"));
		}catch (JSONException e){
			e.printStackTrace();
		}

		return displayUserVO;
	}

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
