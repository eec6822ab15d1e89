/*
 * Turns a JSON response string into a Result and a list of PartnerCommentVO entries. parse builds
 * each comment by hand from six string keys of the "data" array.
 */
package com.callelia.fitness.business.partner.vo;

import com.callelia.fitness.api.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnerCommentListVO implements Serializable {

	private static final long serialVersionUID = -787624858212154173L;

	private Result result;
	
	private ArrayList<PartnerCommentVO> mPartnerCommentList;

	public ArrayList<PartnerCommentVO> getmPartnerCommentList() {
		return mPartnerCommentList;
	}

	public void setmPartnerCommentList(ArrayList<PartnerCommentVO> mPartnerCommentList) {
		this.mPartnerCommentList = mPartnerCommentList;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public static PartnerCommentListVO parse(String s) {
		PartnerCommentListVO mPartnerCommentListVO = new PartnerCommentListVO();
		ArrayList<PartnerCommentVO> mPartnerCommentList = new ArrayList<PartnerCommentVO>();
		// If s is not valid JSON, the constructor throws before setResult and
		// setmPartnerCommentList run, so both getters of the returned object give null. A valid
		// response with a non-OK result still gets an empty list.
		try {

			JSONObject j = new JSONObject(s);
			Result result = Result.parse(s);
			mPartnerCommentListVO.setResult(result);
			if(result.OK()){
				if(j.has("data")){
					JSONArray jsonArray;
					String str = s.toString();
					JSONObject jsonObject = new JSONObject(str);
					// optJSONArray returns null when "data" is not an array; the loop condition
					// checks for that, so the list simply stays empty.
					jsonArray = jsonObject.optJSONArray("data");

					for(int i=0;jsonArray!=null && i<jsonArray.length();i++){
						PartnerCommentVO mPartnerCommentVO = new PartnerCommentVO();
						JSONObject json = jsonArray.optJSONObject(i);
						// Missing keys become "" because optString defaults to an empty string.
						mPartnerCommentVO.setContent(json.optString("content"));
						mPartnerCommentVO.setCommlogo(json.optString("commlogo"));
						mPartnerCommentVO.setCommname(json.optString("commname"));
						mPartnerCommentVO.setCommsex(json.optString("commsex"));
						mPartnerCommentVO.setCommuseid(json.optString("commuseid"));
						mPartnerCommentVO.setDate(json.optString("date"));
						mPartnerCommentList.add(mPartnerCommentVO);
					}
				}
			}
			mPartnerCommentListVO.setmPartnerCommentList(mPartnerCommentList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mPartnerCommentListVO;
	}
}
