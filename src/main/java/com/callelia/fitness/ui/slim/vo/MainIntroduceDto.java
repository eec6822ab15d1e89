/*
 * Builds a serializable view object from a JSON result: parse reads the popupInfoDto entry as a
 * string, hands that string to MainIntroduceListDto.parse to get the list, and copies
 * popupInfoContent across as it is.
 */
package com.callelia.fitness.ui.slim.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainIntroduceDto implements Serializable {


	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty list, so a new object returns a list rather than null until a setter
	 * replaces it.
	 */
	private List<MainIntroduceListDto> mainIntroduceListDto = new ArrayList<MainIntroduceListDto>();
	private String popupInfoContent;

	public List<MainIntroduceListDto> getMainIntroduceListDto() {
		return mainIntroduceListDto;
	}
	public void setMainIntroduceListDto(
			List<MainIntroduceListDto> mainIntroduceListDto) {
		this.mainIntroduceListDto = mainIntroduceListDto;
	}
	public String getPopupInfoContent() {
		return popupInfoContent;
	}
	public void setPopupInfoContent(String popupInfoContent) {
		this.popupInfoContent = popupInfoContent;
	}
	public static MainIntroduceDto parse(JSONObject resultObject){
		MainIntroduceDto listVO = new MainIntroduceDto();
		// optString does not throw on a missing key, so a result without these entries still
		// yields an object.
		String popupInfoDto = resultObject.optString("popupInfoDto");
		listVO.setMainIntroduceListDto(MainIntroduceListDto.parse(popupInfoDto));
		listVO.setPopupInfoContent(resultObject.optString("popupInfoContent"));
		return listVO;
	}
}
