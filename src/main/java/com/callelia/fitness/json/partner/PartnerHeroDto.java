/*
 * Holds a partner pair with its id, shared calorie count and two partners, each partner built by
 * PartnerDto.parse; PartnerHeroListDto.parse creates one pair per array element.
 */
package com.callelia.fitness.json.partner;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运动搭档
 * @className PartnerHeroDto
 */
public class PartnerHeroDto implements Serializable{

	private static final long serialVersionUID = -6364514604872470656L;
	private String id;//运动组合id
	private int calorie;//共同消耗卡路里
	private PartnerDto partnerA;//a伙伴
	private PartnerDto partnerB;//b伙伴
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
	public PartnerDto getPartnerA() {
		return partnerA;
	}
	public void setPartnerA(PartnerDto partnerA) {
		this.partnerA = partnerA;
	}
	public PartnerDto getPartnerB() {
		return partnerB;
	}
	public void setPartnerB(PartnerDto partnerB) {
		this.partnerB = partnerB;
	}
	
	
	public static PartnerHeroDto parse(JSONObject jObject){
		
		PartnerHeroDto partnerHeroDto = new PartnerHeroDto();
		try {
			partnerHeroDto.setId(jObject.optString("id"));
			partnerHeroDto.setCalorie(jObject.optInt("calorie"));
			// By this point id and calorie are already set. getJSONObject throws when "partnerA"
			// or "partnerB" is missing or not an object, and both are parsed before either setter
			// runs, so a missing "partnerB" leaves partnerA null as well.
			JSONObject partnerA = jObject.getJSONObject("partnerA");
			PartnerDto partnerADto = PartnerDto.parse(partnerA);
			JSONObject partnerB = jObject.getJSONObject("partnerB");
			PartnerDto partnerBDto = PartnerDto.parse(partnerB);
			partnerHeroDto.setPartnerA(partnerADto);
			partnerHeroDto.setPartnerB(partnerBDto);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return partnerHeroDto;
	}
}
