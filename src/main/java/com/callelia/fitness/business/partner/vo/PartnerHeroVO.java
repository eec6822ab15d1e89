/*
 * One partner pair: an id, a calorie total, and the two PartnerVO sides. parse reads an org.json
 * object, and parseArray defers to fastjson.
 */
package com.callelia.fitness.business.partner.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerHeroVO implements Serializable {

	private static final long serialVersionUID = -6364514604872470656L;

	private String id;

	private int calorie;

	private PartnerVO partnerA;

	private PartnerVO partnerB;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getCalorie() {
		return calorie;
	}

	public void setCalorie(int calorie) {
		this.calorie = calorie;
	}

	public PartnerVO getPartnerA() {
		return partnerA;
	}

	public void setPartnerA(PartnerVO partnerA) {
		this.partnerA = partnerA;
	}

	public PartnerVO getPartnerB() {
		return partnerB;
	}

	public void setPartnerB(PartnerVO partnerB) {
		this.partnerB = partnerB;
	}

	public static PartnerHeroVO parse(JSONObject jsonObject) {
		PartnerHeroVO partnerVO = new PartnerHeroVO();
		try {
			partnerVO.setId(jsonObject.optString("id"));
			partnerVO.setCalorie(jsonObject.optInt("calorie"));
			// Order matters: id and calorie are set first. A missing "partnerA" throws here,
			// leaving both sides null, while a missing "partnerB" leaves only side B null.
			partnerVO.setPartnerA(PartnerVO.parse(jsonObject.getJSONObject("partnerA")));
			partnerVO.setPartnerB(PartnerVO.parse(jsonObject.getJSONObject("partnerB")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return partnerVO;
	}

	/**
	 * fastjson binds keys through the setters, including the nested partnerA and partnerB objects.
	 */
	public static List<PartnerHeroVO> parseArray(String jsonData) {
		List<PartnerHeroVO> priceList = null;
		priceList = JSON.parseArray(jsonData, PartnerHeroVO.class);
		return priceList;
	}
}
