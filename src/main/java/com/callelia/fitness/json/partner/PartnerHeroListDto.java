/*
 * Turns a JSON array of partner pairs into PartnerHeroDto entries through PartnerHeroDto.parse.
 */
package com.callelia.fitness.json.partner;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnerHeroListDto implements Serializable{

	private static final long serialVersionUID = -3277902459171120627L;
	
	private ArrayList<PartnerHeroDto> partnerHeroDtos;

	public ArrayList<PartnerHeroDto> getPartnerHeroDtos() {
		return partnerHeroDtos;
	}

	public void setPartnerHeroDtos(ArrayList<PartnerHeroDto> partnerHeroDtos) {
		this.partnerHeroDtos = partnerHeroDtos;
	}
	
	/**
	 * PartnerHeroDto.parse handles its own JSON errors, so a JSONException here comes only from an
	 * element that is not an object. The list is then left unset, and getPartnerHeroDtos returns
	 * null on the non-null wrapper.
	 */
	public static PartnerHeroListDto parse(JSONArray jsonArray){
		
		PartnerHeroListDto partnerHeroListDto = null;
		try {
			partnerHeroListDto = new PartnerHeroListDto();
			ArrayList<PartnerHeroDto> partHeroDtoList = new ArrayList<PartnerHeroDto>();
			
			JSONObject dataObject = null;
			for(int i=0;i<jsonArray.length();i++){
				// 取出每一条搭档
				dataObject = jsonArray.getJSONObject(i);
				partHeroDtoList.add(PartnerHeroDto.parse(dataObject));
			}
			partnerHeroListDto.setPartnerHeroDtos(partHeroDtoList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return partnerHeroListDto;
	}
	
}
