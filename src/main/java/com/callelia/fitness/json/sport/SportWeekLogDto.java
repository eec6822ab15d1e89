/*
 * Parses a week-of-exercise response: the Result status, overall coin and calorie totals, a
 * planned calorie value, and one SportDayLogDto per element of the "sportlogs" array inside
 * "data". While the days are parsed, the calories of the first seven are added into weekCalorie
 * through its accumulating setter. parse never fills weekCoin, so it stays 0 unless a caller sets
 * it.
 */
package com.callelia.fitness.json.sport;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportWeekLogDto implements Serializable {

	private static final long serialVersionUID = 4393960748096763030L;

	private int totalCoin;
	private int totalCalorie;
	/**
	 * weekCalorie starts at 0 on each new instance, and the accumulating setter relies on that
	 * starting value.
	 */
	private int weekCoin;
	private int weekCalorie;
	private double planCalorie;
	private List<SportDayLogDto> sportDayLogList;
	private Result result;

	public SportWeekLogDto() {

	}

	/**
	 * @return the totalCoin
	 */
	public int getTotalCoin() {
		return totalCoin;
	}

	/**
	 * @param totalCoin
	 *            the totalCoin to set
	 */
	public void setTotalCoin(int totalCoin) {
		this.totalCoin = totalCoin;
	}

	/**
	 * @return the totalCalorie
	 */
	public int getTotalCalorie() {
		return totalCalorie;
	}

	/**
	 * @param totalCalorie
	 *            the totalCalorie to set
	 */
	public void setTotalCalorie(int totalCalorie) {
		this.totalCalorie = totalCalorie;
	}

	/**
	 * @return the weekCalorie
	 */
	public int getWeekCalorie() {
		return weekCalorie;
	}

	/**
	 * @param weekCalorie
	 *            the calorie to add to weekCalorie
	 */
	public void setWeekCalorie(int weekCalorie) {
		// Adds to the stored value instead of replacing it, so two calls with 200 and 300 leave
		// 500; a caller that wants to overwrite the value has to take this into account.
		this.weekCalorie += weekCalorie;
	}

	/**
	 * @return the weekCoin
	 */
	public int getWeekCoin() {
		return weekCoin;
	}

	/**
	 * @param weekCoin
	 *            the weekCoin to set
	 */
	public void setWeekCoin(int weekCoin) {
		this.weekCoin = weekCoin;
	}

	/**
	 * @return the sportDayLogList
	 */
	public List<SportDayLogDto> getSportDayLogList() {
		return sportDayLogList;
	}

	/**
	 * @param sportDayLogList
	 *            the sportDayLogList to set
	 */
	public void setSportDayLogList(List<SportDayLogDto> sportDayLogList) {
		this.sportDayLogList = sportDayLogList;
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

	public double getPlanCalorie() {
		return planCalorie;
	}

	public void setPlanCalorie(double planCalorie) {
		this.planCalorie = planCalorie;
	}

	/**
	 * 解析JSON
	 */
	public static SportWeekLogDto parse(JSONObject jsonObject) {
		SportWeekLogDto sportWeekLogDto = new SportWeekLogDto();
		List<SportDayLogDto> sportDayLogList = new ArrayList<SportDayLogDto>();

		try {
			// Result.parse takes a string, so the object is serialized back to JSON text before
			// its status is read.
			Result result = Result.parse(jsonObject.toString());
			sportWeekLogDto.setResult(result);
			if (result.OK() && jsonObject.has("data")) {
				JSONObject object = jsonObject.getJSONObject("data");
				sportWeekLogDto.setTotalCoin(object.optInt("coin"));
				sportWeekLogDto.setTotalCalorie(object.optInt("calorie"));
				// optDouble yields NaN, not 0, when "plancalorie" is missing or not numeric.
				sportWeekLogDto.setPlanCalorie(object.optDouble("plancalorie"));
				if (object.has("sportlogs")) {
					JSONArray jsonArray = object.getJSONArray("sportlogs");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = jsonArray.getJSONObject(i);
						SportDayLogDto sportDayLogDto = SportDayLogDto.parse(obj);
						// Only the first seven entries count toward weekCalorie, but every entry
						// is kept in the list. Nine days of 100 calories each give a weekCalorie
						// of 700 and a list of nine.
						if (i < 7) {
							sportWeekLogDto.setWeekCalorie(sportDayLogDto.getDayCalorie());
						}
						sportDayLogList.add(sportDayLogDto);
					}
				}
			}
			sportWeekLogDto.setSportDayLogList(sportDayLogList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sportWeekLogDto;
	}

}
