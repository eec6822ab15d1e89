/*
 * Groups the user's amount data, challenge info and arena info into one serializable object. parse
 * fills it from JSON text with fastjson, which maps keys to the matching setters.
 */
package com.callelia.fitness.ui.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ChallengAmountDto implements Serializable{
	private static final long serialVersionUID = 1L;
	private UserAmountDto userAmountDto;
	private MyChallengInfoDto myChallengDto;
	private MyArenaInfoDto myArenaDto;
	public UserAmountDto getUserAmountDto() {
		return userAmountDto;
	}
	public void setUserAmountDto(UserAmountDto userAmountDto) {
		this.userAmountDto = userAmountDto;
	}
	public MyChallengInfoDto getMyChallengDto() {
		return myChallengDto;
	}
	public void setMyChallengDto(MyChallengInfoDto myChallengDto) {
		this.myChallengDto = myChallengDto;
	}
	public MyArenaInfoDto getMyArenaDto() {
		return myArenaDto;
	}
	public void setMyArenaDto(MyArenaInfoDto myArenaDto) {
		this.myArenaDto = myArenaDto;
	}
	/**
	 * The keys userAmountDto, myChallengDto and myArenaDto fill the three parts; a part whose key
	 * is absent stays null.
	 */
	public static ChallengAmountDto parse(String json) {
		return JSON.parseObject(json,ChallengAmountDto.class);
	}
	
}
