/*
 * Holds one partner's id, name, sex and logo and builds it from a JSON object;
 * PartnerHeroDto.parse uses it for both partners of a pair.
 */
package com.callelia.fitness.json.partner;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 运动伙伴
 * @className PartnerDto
 */
public class PartnerDto implements Serializable{

	private static final long serialVersionUID = -6961425956480335719L;
	private String partnerid;//用户id
	private String partnername;//用户姓名
	private String partnersex;//用户性别
	private String partnerlogo;//用户头像
	public String getPartnerid() {
		return partnerid;
	}
	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}
	public String getPartnername() {
		return partnername;
	}
	public void setPartnername(String partnername) {
		this.partnername = partnername;
	}
	public String getPartnersex() {
		return partnersex;
	}
	public void setPartnersex(String partnersex) {
		this.partnersex = partnersex;
	}
	public String getPartnerlogo() {
		return partnerlogo;
	}
	public void setPartnerlogo(String partnerlogo) {
		this.partnerlogo = partnerlogo;
	}
	
	/**
	 * Uses only opt lookups, which do not throw JSONException, so no try block is needed and a
	 * missing key yields an empty string. For {"partnerid":"7"} the id becomes "7" and the other
	 * three fields are empty.
	 */
	public static PartnerDto parse(JSONObject jsonObject){
		PartnerDto partnerDto = new PartnerDto();
		partnerDto.setPartnerid(jsonObject.optString("partnerid"));
		partnerDto.setPartnername(jsonObject.optString("partnername"));
		partnerDto.setPartnersex(jsonObject.optString("partnersex"));
		partnerDto.setPartnerlogo(jsonObject.optString("partnerlogo"));
		return partnerDto;
	}
	
}
