/*
 * Builds one day's record from a JSON object: the day's calorie and coin totals, its date string,
 * and a list of SportLogDto entries from the "sports" array. SportWeekLogDto.parse calls this once
 * per element of its "sportlogs" array and sums getDayCalorie over at most the first seven days.
 */
package com.callelia.fitness.json.sport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportDayLogDto implements Serializable {

	private static final long serialVersionUID = 103053036762244399L;

	/**
	 * dayCoin and dayCalorie come from the JSON keys "coin" and "calorie"; optInt gives 0 when a
	 * key is missing or not a number.
	 */
	private int dayCoin;
	private int dayCalorie;
	private String date;
	private List<SportLogDto> sportLogList;

	public SportDayLogDto() {

	}

	/**
	 * @return the dayCoin
	 */
	public int getDayCoin() {
		return dayCoin;
	}

	/**
	 * @param dayCoin
	 *            the dayCoin to set
	 */
	public void setDayCoin(int dayCoin) {
		this.dayCoin = dayCoin;
	}

	/**
	 * @return the dayCalorie
	 */
	public int getDayCalorie() {
		return dayCalorie;
	}

	/**
	 * @param dayCalorie
	 *            the dayCalorie to set
	 */
	public void setDayCalorie(int dayCalorie) {
		this.dayCalorie = dayCalorie;
	}

	/**
	 * @return the sportLogList
	 */
	public List<SportLogDto> getSportLogList() {
		return sportLogList;
	}

	/**
	 * @param sportLogList
	 *            the sportLogList to set
	 */
	public void setSportLogList(List<SportLogDto> sportLogList) {
		this.sportLogList = sportLogList;
	}

	/**
	 * @return the date
	 */
	public String getDate() {
		return date;
	}

	/**
	 * @param date
	 *            the date to set
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * 解析JSON
	 */
	public static SportDayLogDto parse(JSONObject jsonObject) {
		SportDayLogDto sportDayLogDto = new SportDayLogDto();
		List<SportLogDto> sportLogList = new ArrayList<SportLogDto>();
		try {
			sportDayLogDto.setDayCalorie(jsonObject.optInt("calorie"));
			sportDayLogDto.setDayCoin(jsonObject.optInt("coin"));
			sportDayLogDto.setDate(jsonObject.optString("date"));
			// Unlike the opt calls above, getJSONArray throws when "sports" is missing or not an
			// array. The scalar fields are already set by then, but sportLogList stays null
			// because the setter below is skipped.
			JSONArray jsonArray = jsonObject.getJSONArray("sports");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = jsonArray.getJSONObject(i);
				SportLogDto sportLogDto = SportLogDto.parse(object);
				sportLogList.add(sportLogDto);
			}
			sportDayLogDto.setSportLogList(sportLogList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sportDayLogDto;
	}

}
