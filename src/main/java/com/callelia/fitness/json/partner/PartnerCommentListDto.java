/*
 * Parses a raw response string into a Result and a list of PartnerCommentDto entries. The text is
 * parsed into a JSONObject, and Result.parse reads the same text. Only when the result reports OK
 * and a "data" key exists is each element of the "data" array copied field by field into a new
 * PartnerCommentDto.
 */
package com.callelia.fitness.json.partner;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnerCommentListDto implements Serializable {
	
	private static final long serialVersionUID = -787624858212154173L;
	private ArrayList<PartnerCommentDto> mPartnerCommentList;
	private Result result;
	public ArrayList<PartnerCommentDto> getmPartnerCommentList() {
		return mPartnerCommentList;
	}

	public void setmPartnerCommentList(
			ArrayList<PartnerCommentDto> mPartnerCommentList) {
		this.mPartnerCommentList = mPartnerCommentList;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * 解析返回结果
	 * @param msg
	 * @return PartnerCommentListDto
	 */
	public static PartnerCommentListDto parse(String msg){
			
		PartnerCommentListDto mPartnerCommentDto   = new PartnerCommentListDto();
		ArrayList<PartnerCommentDto> mPartnerCommentList  = new ArrayList<PartnerCommentDto>();		
		try {
			
			// Malformed text throws here before setResult runs, so the catch leaves both the
			// result and the list null on the returned, non-null wrapper.
			JSONObject jsonObject = new JSONObject(msg);
			Result result = Result.parse(msg);
			mPartnerCommentDto.setResult(result);
			if(result.OK() && jsonObject.has("data")){
				
				 String mData = msg.toString();
				 // The message is parsed a second time into a separate object, so the "data" array
				 // read from it has the same content as the one in jsonObject.
				 JSONObject dataObject =  new JSONObject(mData);
				 // The "data" value is expected to be an array of objects, each holding the six
				 // comment keys read below.
				 JSONArray mPatnerCommentArray = dataObject.optJSONArray("data"); 
				 PartnerCommentDto mPartnerCommentModel = null;
				 JSONObject mPartnerCommentObject = null;
				 for(int i = 0; i < mPatnerCommentArray.length(); i++){
					 //取出每一条评论
					 mPartnerCommentModel = new PartnerCommentDto();
					 mPartnerCommentObject = mPatnerCommentArray.optJSONObject(i);
					 mPartnerCommentModel.setContent(mPartnerCommentObject.optString("content"));
					 mPartnerCommentModel.setCommlogo(mPartnerCommentObject.optString("commlogo"));
					 mPartnerCommentModel.setCommname(mPartnerCommentObject.optString("commname"));
					 mPartnerCommentModel.setCommsex(mPartnerCommentObject.optString("commsex"));
					 mPartnerCommentModel.setCommuseid(mPartnerCommentObject.optString("commuseid"));
					 mPartnerCommentModel.setDate(mPartnerCommentObject.optString("date"));
					 mPartnerCommentList.add(mPartnerCommentModel);
				 }

			 }
			// Only reached when no JSONException occurred; a result that is not OK still gets an
			// empty list here.
			mPartnerCommentDto.setmPartnerCommentList(mPartnerCommentList);
		} catch (JSONException e) {

			e.printStackTrace();
		}
		
		 return mPartnerCommentDto;
	}


}
