/*
 * Maps each day element of courseInfoDto to its CourseOneDayTimesGroupDto, keyed by the dayTime
 * and full values joined with &.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回数据的表现层Entity
 *
 */
public class CourseTimeMapDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String, CourseOneDayTimesGroupDto> subscribeTimeMapDto = new HashMap<String, CourseOneDayTimesGroupDto>();

	public Map<String, CourseOneDayTimesGroupDto> getSubscribeTimeMapDto() {
		return subscribeTimeMapDto;
	}

	public void setSubscribeTimeMapDto(Map<String, CourseOneDayTimesGroupDto> subscribeTimeMapDto) {
		this.subscribeTimeMapDto = subscribeTimeMapDto;
	}

	public static CourseTimeMapDto parseDto(JSONArray dataArray) {

		CourseTimeMapDto smDto = new CourseTimeMapDto();

		Map<String, CourseOneDayTimesGroupDto> stmDtoMap = new HashMap<String, CourseOneDayTimesGroupDto>();
		try {
			for (int i = 0; i < dataArray.length(); i++) {
				JSONObject dataObject = dataArray.getJSONObject(i);

				// getJSONArray throws when courseDto is absent. The key is "d1&true" for dayTime
				// "d1" and full "true", and "&" when both are missing. A repeated key replaces the
				// earlier day, and the HashMap does not keep array order.
				JSONArray timesArray = dataObject.getJSONArray("courseDto");

				// key 为 "dayTime&full"

				stmDtoMap.put(dataObject.optString("dayTime") + "&" + dataObject.optString("full"), CourseOneDayTimesGroupDto.parseDto(timesArray));

			}

			// Set only after the loop finishes, so one malformed element discards every day parsed
			// before it and leaves the empty initial map.
			smDto.setSubscribeTimeMapDto(stmDtoMap);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return smDto;
	}
}
