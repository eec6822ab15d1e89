/*
 * Turns a JSON object string into a map from each top-level key to that entry's last sport time
 * and total day count. It returns an empty map when the input is empty or when any entry is
 * malformed.
 */
package com.callelia.fitness.ui.slim.vo;

import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingCountDto implements Serializable {

	private String lastSportTime;
	private int totalDay;
	public TrainingCountDto(String lastSportTime, int totalDay) {
		super();
		this.lastSportTime = lastSportTime;
		this.totalDay = totalDay;
	}
	public String getLastSportTime() {
		return lastSportTime;
	}
	public void setLastSportTime(String lastSportTime) {
		this.lastSportTime = lastSportTime;
	}
	public int getTotalDay() {
		return totalDay;
	}
	public void setTotalDay(int totalDay) {
		this.totalDay = totalDay;
	}
	public static Map<String,TrainingCountDto> paraseMap(String str) {
		Map<String,TrainingCountDto> map = new HashMap<String, TrainingCountDto>();
		// Empty input skips JSON parsing entirely and returns the new empty HashMap.
		if(StringUtils.isEmpty(str))
			return map;
		try {
			JSONObject jsonObject = new JSONObject(str);
			// The suppression covers the cast of the library's raw key iterator.
			@SuppressWarnings("unchecked")
			Iterator<String> it = jsonObject.keys();
			while (it.hasNext()) {
				String key = it.next();
				JSONObject voiceObject = jsonObject.getJSONObject(key);
				// getString and getInt throw JSONException when a field is absent:
				// {"a":{"lastSportTime":"t","totalDay":3}} gives a → (t, 3), but dropping totalDay
				// from any entry aborts the whole loop.
				String lastSportTime = voiceObject.getString("lastSportTime");
				int totalDay = voiceObject.getInt("totalDay");
				map.put(key, new TrainingCountDto(lastSportTime, totalDay));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Entries added before the failure are discarded, so callers get either all entries or
			// none.
			map = new HashMap<String, TrainingCountDto>();
		}
		return map;
	}
}
