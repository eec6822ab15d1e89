/*
 * Turns a raw JSON response string into a status Result plus a list of FriendRandingVO entries
 * taken from its "data" array. Result.parse reads the same string for the status. Entries are read
 * only when the status is OK and a "data" key exists, and each array element is handed to
 * FriendRandingVO.parse in order.
 */
package com.callelia.fitness.json.sport;

import com.callelia.fitness.business.personal.vo.FriendRandingVO;
import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendRandingListDto implements Serializable {

	private static final long serialVersionUID = 8891443725911595002L;

	private ArrayList<FriendRandingVO> friendRandingDtos;
	private Result result;

	public FriendRandingListDto() {

	}

	/**
	 * @return the friendRandingDtos
	 */
	public ArrayList<FriendRandingVO> getFriendRandingDtos() {
		return friendRandingDtos;
	}

	/**
	 * @param friendRandingDtos
	 *            the friendRandingDtos to set
	 */
	public void setFriendRandingDtos(ArrayList<FriendRandingVO> friendRandingDtos) {
		this.friendRandingDtos = friendRandingDtos;
	}

	/**
	 * @return the result
	 */
	public Result getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * 解析JSON
	 */
	public static FriendRandingListDto parse(String jsonData) {
		FriendRandingListDto friendRandingListDto = new FriendRandingListDto();
		ArrayList<FriendRandingVO> friendRandingList = new ArrayList<FriendRandingVO>();
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			Result result = Result.parse(jsonData);
			friendRandingListDto.setResult(result);
			if (result.OK() && jsonObject.has("data")) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0;i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					FriendRandingVO friendRandingDto = FriendRandingVO.parse(object);
					friendRandingList.add(friendRandingDto);
				}
			}
			// Reached only when nothing throws, so a non-OK status or a missing "data" key still
			// yields an empty, non-null list.
			friendRandingListDto.setFriendRandingDtos(friendRandingList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return friendRandingListDto;
	}

}
