/*
 * Wraps a response object. Its Result is parsed from the whole object re-serialised to text. Only
 * when that result reports OK and a "data" key exists is each element of the "data" array turned
 * into a FindFriendDto through FindFriendDto.parse.
 */
package com.callelia.fitness.json.partner;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindFriendListDto implements Serializable{
	
	private static final long serialVersionUID = 8151048132636143830L;
	/**
	 * Holds FindFriendDto entries despite its name; it is exposed through getFindFriendDtos.
	 */
	private ArrayList<FindFriendDto>  mFindFriendListDto;
	private Result result;
	
	public ArrayList<FindFriendDto> getFindFriendDtos() {
		return mFindFriendListDto;
	}

	public void setFindFriendDtos(ArrayList<FindFriendDto> mFindFriendListDto) {
		this.mFindFriendListDto = mFindFriendListDto;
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
	 * @return FindFriendListDto
	 */
	public static FindFriendListDto parse(JSONObject jsonObject){
			
		FindFriendListDto mFindFriendListDto  = new FindFriendListDto();
		ArrayList<FindFriendDto> mFindFriendDtoDtoList  = new ArrayList<FindFriendDto>();
		Result result = Result.parse(jsonObject.toString());
		mFindFriendListDto.setResult(result);
		// When the result is not OK or "data" is absent, the loop is skipped and the dto carries
		// an empty list.
		if(result.OK() && jsonObject.has("data")){
			try {
				 JSONArray jsonArray = jsonObject.getJSONArray("data");
				 FindFriendDto invitationDto = null;
				 JSONObject dataObject = null;
				 for(int i=0;i<jsonArray.length();i++){
					 //取出每一条动态
					 dataObject = jsonArray.getJSONObject(i);
					 invitationDto = FindFriendDto.parse(dataObject);
					 mFindFriendDtoDtoList.add(invitationDto);
				 }
			} catch (JSONException e) {
				e.printStackTrace();
			}
		 }
		 // Runs after the catch, so the list is always set; after a JSONException midway it keeps
		 // the entries parsed before the failing element.
		 mFindFriendListDto.setFindFriendDtos(mFindFriendDtoDtoList);
		 return mFindFriendListDto;
	}


}
