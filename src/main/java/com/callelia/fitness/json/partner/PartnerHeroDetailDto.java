/*
 * Builds the detail of a partner pair from a response object. The Result is parsed first from the
 * whole object as text, and then the week labels are set. Only when the result is OK and "data"
 * exists are the two partners, the pair id and the sport logs read from it. Each partner object
 * goes through PartnerDetailDto.parse, and each log goes through PartnerSportLog.parse.
 */
package com.callelia.fitness.json.partner;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运动搭档详情
 * @className PartnerHeroDetailDto
 */
public class PartnerHeroDetailDto implements Serializable{

	private static final long serialVersionUID = 31051783339381869L;
	
	private String partnerheroid;//运动英雄id
	private PartnerDetailDto partnerDetailsA;//a伙伴
	private PartnerDetailDto partnerDetailsB;//b伙伴
	/**
	 * Starts as seven null slots; parse replaces it with weekday labels in Monday-to-Sunday order,
	 * whatever the response holds.
	 */
	private String[] weekValue = new String[7];//星期对应得值
	/**
	 * Starts as an empty list, and parse replaces it with its own list, so it is non-null on both
	 * new and parsed objects unless a caller sets null.
	 */
	private ArrayList<PartnerSportLog> partnerSportLogs = new ArrayList<PartnerSportLog>();
	private Result result;
	
	public String getPartnerheroid() {
		return partnerheroid;
	}
	public void setPartnerheroid(String partnerheroid) {
		this.partnerheroid = partnerheroid;
	}
	public PartnerDetailDto getPartnerDetailsA() {
		return partnerDetailsA;
	}
	public void setPartnerDetailsA(PartnerDetailDto partnerDetailsA) {
		this.partnerDetailsA = partnerDetailsA;
	}
	public PartnerDetailDto getPartnerDetailsB() {
		return partnerDetailsB;
	}
	public void setPartnerDetailsB(PartnerDetailDto partnerDetailsB) {
		this.partnerDetailsB = partnerDetailsB;
	}
	public String[] getWeekValue() {
		return weekValue;
	}
	public void setWeekValue(String[] weekValue) {
		this.weekValue = weekValue;
	}
	public ArrayList<PartnerSportLog> getPartnerSportLogs() {
		return partnerSportLogs;
	}
	public void setPartnerSportLogs(ArrayList<PartnerSportLog> partnerSportLogs) {
		this.partnerSportLogs = partnerSportLogs;
	}
	public Result getResult() {
		return result;
	}
	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * 解析返回结果
	 * @param jsonObject
	 * @return PartnerHeroDetailDto
	 */
	public static PartnerHeroDetailDto parse(JSONObject jsonObject){
	
		PartnerHeroDetailDto partnerHeroDetailDto = new PartnerHeroDetailDto();
		ArrayList<PartnerSportLog> partnerLogArray = new ArrayList<PartnerSportLog>();
		try {
		   Result result = Result.parse(jsonObject.toString());
		   partnerHeroDetailDto.setResult(result);
		   String[] partnerWeek = new String[]{"周一","周二","周三","周四","周五","周六","周日"};
		   // Set before the OK check, so even a failed response carries the labels.
		   partnerHeroDetailDto.setWeekValue(partnerWeek);
		   if(result.OK() && jsonObject.has("data")){
			
			JSONObject dataObject = jsonObject.getJSONObject("data");
			     // Both partner objects are fetched before any field is set. A missing or
			     // non-object "partnerDetailsA" or "partnerDetailsB" therefore throws and leaves
			     // the pair id and both partners null; for example, data holding only
			     // partnerDetailsA yields none of them.
			     JSONObject partnerA = dataObject.getJSONObject("partnerDetailsA");
			     PartnerDetailDto partnerDetailsA = PartnerDetailDto.parse(partnerA);
			     JSONObject partnerB = dataObject.getJSONObject("partnerDetailsB");
			     PartnerDetailDto partnerDetailsB = PartnerDetailDto.parse(partnerB);
			     partnerHeroDetailDto.setPartnerheroid(dataObject.optString("partnerheroid"));
			     partnerHeroDetailDto.setPartnerDetailsA(partnerDetailsA);
			     partnerHeroDetailDto.setPartnerDetailsB(partnerDetailsB);
			     
			     if(dataObject.has("sportLogs")){
			    	 JSONArray jsonArray = dataObject.getJSONArray("sportLogs");
			    	 for(int j=0;j<jsonArray.length();j++){
			    		 PartnerSportLog partnerSportLog = PartnerSportLog.parse(jsonArray.getJSONObject(j));
			    		 partnerLogArray.add(partnerSportLog);
			    	 }
			     }
		   }
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		 // Runs after the catch, so the logs list is set in every case. It holds the entries
		 // parsed before any failure and stays empty when "sportLogs" is absent.
		 partnerHeroDetailDto.setPartnerSportLogs(partnerLogArray);
		 return partnerHeroDetailDto;
	}

}
