package com.callelia.fitness.json.pk;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One entry of a PK ranking as PKRankListDto collects it: the user and the calories spent, which
 * the ranking screens compare to share a place.
 * @className PKRankDto
 */
public class PKRankDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private String userid;
	private String nickname;
	private String pic;
	private int calorie;

	public String getUserid() {
		return userid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPic() {
		return pic;
	}

	public int getCalorie() {
		return calorie;
	}

	public static PKRankDto parse(JSONObject jsonObject) {
		PKRankDto pkRankDto = new PKRankDto();
		pkRankDto.userid = jsonObject.optString("userid");
		pkRankDto.nickname = jsonObject.optString("nickname");
		pkRankDto.pic = jsonObject.optString("pic");
		pkRankDto.calorie = jsonObject.optInt("calorie");
		return pkRankDto;
	}
}
