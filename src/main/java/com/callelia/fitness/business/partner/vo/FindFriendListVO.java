/*
 * Builds a list of FindFriendVO entries from one response JSON object. parse derives a Result from
 * the whole object first, and converts the "data" array with FindFriendVO.parse only when that
 * result is OK.
 */
package com.callelia.fitness.business.partner.vo;

import com.callelia.fitness.api.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询可以召唤的勇士
 */
public class FindFriendListVO implements Serializable{

	private static final long serialVersionUID = 8151048132636143830L;

	private Result result;
	
	/**
	 * After parse this is never null, but it is empty when the result is not OK or "data" is
	 * absent.
	 */
	private ArrayList<FindFriendVO> mFindFriendListDto;
	
	public ArrayList<FindFriendVO> getFindFriendDtos() {
		return mFindFriendListDto;
	}

	public void setFindFriendDtos(ArrayList<FindFriendVO> mFindFriendListDto) {
		this.mFindFriendListDto = mFindFriendListDto;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public static FindFriendListVO parse(JSONObject jsonObject){
		FindFriendListVO mFindFriendListVO = new FindFriendListVO();
		ArrayList<FindFriendVO> mFindFriendDtos = new ArrayList<FindFriendVO>();

		Result result = Result.parse(jsonObject.toString());
		mFindFriendListVO.setResult(result);
		if(result.OK()){
			if(jsonObject.has("data")){
				// getJSONArray throws when "data" is not an array, and getJSONObject throws for an
				// element that is not an object; the catch keeps the entries already added, so the
				// list can be partial.
				try {
					JSONArray j =jsonObject.getJSONArray("data");
					
					for(int i=0;i<j.length();i++){
						JSONObject json = j.getJSONObject(i);
						mFindFriendDtos.add(FindFriendVO.parse(json));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		mFindFriendListVO.setFindFriendDtos(mFindFriendDtos);

		return mFindFriendListVO;
	}
}
