/*
 * Reads sport names from a JSON response and saves each as a PKSport record for the current date
 * through the application's DB service. It then loads every record stored for that date back into
 * the holder, so the returned list comes from the database, not directly from the JSON.
 */
package com.callelia.fitness.json.pk;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.db.PKSport;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.util.DateUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayPkSportListDto implements Serializable {
	private static final long serialVersionUID = -196909143898668947L;

	private Result result;

	private List<PKSport> pkSports;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public List<PKSport> getPkSports() {
		return pkSports;
	}

	public void setPkSports(List<PKSport> pkSports) {
		this.pkSports = pkSports;
	}

	public static TodayPkSportListDto parse(String json, ApplicationEx pApplicationEx) {
		TodayPkSportListDto mTodayPkSportListDto = new TodayPkSportListDto();
		// Parsed before the try block, so the result is set even when "data" is missing or
		// malformed.
		Result mResult = Result.parse(json);
		mTodayPkSportListDto.setResult(mResult);
		
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = jsonArray.getJSONObject(i);
				PKSport sport = new PKSport();
				sport.setName(object.optString("name"));
				sport.setDate(DateUtils.getCurrentDate());
				//默认置为0
				sport.setCount(0);
				sport.setTotalcal(0);
				sport.setFlag(0);
				
				// Each element is saved inside the loop, so a bad element partway through leaves
				// the earlier ones stored while the list is never loaded and stays null.
				pApplicationEx.getDBService().savePKsportRecord(sport);
			}
			List<PKSport> pkSports = pApplicationEx.getDBService().getPkSportsByDate(DateUtils.getCurrentDate());
			mTodayPkSportListDto.setPkSports(pkSports);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mTodayPkSportListDto;
	}

}
