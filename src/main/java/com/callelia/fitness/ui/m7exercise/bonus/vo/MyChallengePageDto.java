/*
 * Parses the my-challenge page by hand instead of binding it directly. It reads the raw JSON
 * object, builds the nested MyChallengerDto only when the myChallengListDto value is present and
 * non-empty, and records whether history exists.
 */
package com.callelia.fitness.ui.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;

public class MyChallengePageDto implements Serializable{

	private MyChallengerDto myChallengListDto;
	private int hasHistory;
	public MyChallengerDto getMyChallengListDto() {
		return myChallengListDto;
	}
	public void setMyChallengListDto(MyChallengerDto myChallengListDto) {
		this.myChallengListDto = myChallengListDto;
	}
	public int getHasHistory() {
		return hasHistory;
	}
	public void setHasHistory(int hasHistory) {
		this.hasHistory = hasHistory;
	}
	
	/**
	 * A missing or empty myChallengListDto both yield a null challenge, so callers test only one
	 * condition.
	 */
	public static MyChallengePageDto parse(String json) {
		MyChallengePageDto myChallengePageDto = new MyChallengePageDto();
		JSONObject jsnObj = JSONObject.parseObject(json);
		if (!jsnObj.containsKey("myChallengListDto")) {
			myChallengePageDto.setMyChallengListDto(null);
		}else {
			String myChallengListDto = jsnObj.getString("myChallengListDto");
			if (StringUtils.isEmpty(myChallengListDto)) {
				myChallengePageDto.setMyChallengListDto(null);
			}else {
				// The nested text is parsed twice: once as a plain JSONObject only to see which
				// keys exist, and once into MyChallengerDto.
				JSONObject tempObj = JSONObject.parseObject(myChallengListDto);
				MyChallengerDto myChallengerDto = JSONObject.parseObject(myChallengListDto,MyChallengerDto.class);
				// When winnerInfoDto is absent, the field is set to null explicitly, so anything
				// the bean holds for it without that key is cleared.
				if (!tempObj.containsKey("winnerInfoDto")) {
					myChallengerDto.setWinnerInfoDto(null);
				}
				myChallengePageDto.setMyChallengListDto(myChallengerDto);
			}
		}
		// getIntValue yields 0 when hasHistory is missing.
		myChallengePageDto.setHasHistory(jsnObj.getIntValue("hasHistory"));
		return myChallengePageDto;
	}
	
	
}
