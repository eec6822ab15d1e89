/*
 * Wraps a list parsed from a raw string: parse hands the whole string to SportUserListDto.parse
 * and stores whatever list it returns.
 */
package com.callelia.fitness.ui.slim.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SportUserDto implements Serializable {


	private static final long serialVersionUID = 1L;
	/**
	 * Initialised empty so a freshly built object exposes a list rather than null.
	 */
	private List<SportUserListDto> mSportUserListDto = new ArrayList<SportUserListDto>();

	public List<SportUserListDto> getmSportUserListDto() {
		return mSportUserListDto;
	}
	public void setmSportUserListDto(List<SportUserListDto> mSportUserListDto) {
		this.mSportUserListDto = mSportUserListDto;
	}
	public static SportUserDto parse(String obj){
		
		SportUserDto listVO = new SportUserDto();
		listVO.setmSportUserListDto(SportUserListDto.parse(obj));
		return listVO;
	}
}
