package com.callelia.fitness.json.activities;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * <p> One banner of the special activities (an entry of indexInfoDto): its picture, what a tap opens
 * (type "0" nothing, else clickUrl with param) </p>
 */
public class ActivityDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private String clickUrl;
	private String androidUrl;
	private String param;

	public String getType() {
		return type;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public String getAndroidUrl() {
		return androidUrl;
	}

	public String getParam() {
		return param;
	}

	/** Reads the entry's fields by their names; a missing one reads as "" (type as "0"). */
	public static ActivityDto parse(JSONObject jsonObject) {
		ActivityDto dto = new ActivityDto();
		dto.type = jsonObject.optString("type", "0");
		dto.clickUrl = jsonObject.optString("clickUrl");
		dto.androidUrl = jsonObject.optString("androidUrl");
		dto.param = jsonObject.optString("param");
		return dto;
	}
}
