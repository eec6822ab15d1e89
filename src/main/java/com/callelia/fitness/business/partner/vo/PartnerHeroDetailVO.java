/*
 * Assembles the detail view for a partner pair: a Result, the pair id, two PartnerDetailVO sides,
 * sport logs and fixed weekday labels. parse(JSONObject) walks the response by hand. parse(String)
 * instead lets fastjson bind properties, so it skips the label and Result logic.
 */
package com.callelia.fitness.business.partner.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.api.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnerHeroDetailVO implements Serializable {

	private static final long serialVersionUID = 31051783339381869L;
	
	private Result result;
	
	private String partnerheroid;
	
	private PartnerDetailVO partnerDetailsA;
	
	private PartnerDetailVO partnerDetailsB;
	
	private List<PartnerSportLogVO> sportLogs = new ArrayList<PartnerSportLogVO>();
	
	/**
	 * Seven slots matching the Monday-to-Sunday labels; parse(JSONObject) replaces this array of
	 * nulls.
	 */
	private String[] weekValue = new String[7];

	public String getPartnerheroid() {
		return partnerheroid;
	}

	public void setPartnerheroid(String partnerheroid) {
		this.partnerheroid = partnerheroid;
	}

	public PartnerDetailVO getPartnerDetailsA() {
		return partnerDetailsA;
	}

	public void setPartnerDetailsA(PartnerDetailVO partnerDetailsA) {
		this.partnerDetailsA = partnerDetailsA;
	}

	public PartnerDetailVO getPartnerDetailsB() {
		return partnerDetailsB;
	}

	public void setPartnerDetailsB(PartnerDetailVO partnerDetailsB) {
		this.partnerDetailsB = partnerDetailsB;
	}

	public String[] getWeekValue() {
		return weekValue;
	}

	public void setWeekValue(String[] weekValue) {
		this.weekValue = weekValue;
	}

	public List<PartnerSportLogVO> getSportLogs() {
		return sportLogs;
	}

	public void setSportLogs(List<PartnerSportLogVO> sportLogs) {
		this.sportLogs = sportLogs;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public static PartnerHeroDetailVO parse(JSONObject jsonObject){
		PartnerHeroDetailVO mPartnerHeroDetailVO = new PartnerHeroDetailVO();
		List<PartnerSportLogVO> mPartnerSportLogVOs = new ArrayList<PartnerSportLogVO>();
		
		try {
			Result result = Result.parse(jsonObject.toString());
			mPartnerHeroDetailVO.setResult(result);
			
			// Set before the OK check, so the labels are present even for failed responses.
			mPartnerHeroDetailVO.setWeekValue(new String[]{"周一","周二","周三","周四","周五","周六","周日"});
			
			if(result.OK()){
				if(jsonObject.has("data")){
					JSONObject j =jsonObject.getJSONObject("data");
					// getJSONObject throws when either side is missing. The catch then skips
					// partnerheroid and both sides, which stay null, while sportLogs is still set
					// below.
					PartnerDetailVO mPartnerDetailsA = PartnerDetailVO.parse(j.getJSONObject("partnerDetailsA"));
					PartnerDetailVO mPartnerDetailsB = PartnerDetailVO.parse(j.getJSONObject("partnerDetailsB"));
					mPartnerHeroDetailVO.setPartnerheroid(j.optString("partnerheroid"));
					mPartnerHeroDetailVO.setPartnerDetailsA(mPartnerDetailsA);
					mPartnerHeroDetailVO.setPartnerDetailsB(mPartnerDetailsB);
					if(j.has("sportLogs")){

						JSONArray jsonArray = j.getJSONArray("sportLogs");
						// An element that is not an object throws mid-loop. Logs parsed before it
						// are kept, because the list is assigned after the catch.
						for(int i=0;i<jsonArray.length();i++){
							JSONObject jsonObject2 = jsonArray.getJSONObject(i);
							PartnerSportLogVO mPartnerSportLogVO = PartnerSportLogVO.parse(jsonObject2);
							mPartnerSportLogVOs.add(mPartnerSportLogVO);
						}
					}
				}
			}
		
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Always runs, so getSportLogs after parse(JSONObject) is never null, only possibly empty.
		mPartnerHeroDetailVO.setSportLogs(mPartnerSportLogVOs);
		return mPartnerHeroDetailVO;
	}
	
	/**
	 * fastjson fills fields through the setters by key name. weekValue then stays seven nulls
	 * unless the JSON supplies it, and result is set only if the JSON has a matching property.
	 */
	public static PartnerHeroDetailVO parse(String jsonData){
	    return JSON.parseObject(jsonData,PartnerHeroDetailVO.class);
	}
}
