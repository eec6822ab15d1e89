/*
 * Turns a JSON array of day entries into a map keyed by day and fullness. Each value is parsed
 * from that entry's "courseDto" array by CourseOneDayTimesGroupDto.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseTimeMapDto implements Serializable{

    private static final long serialVersionUID = 1L;
    private Map<String,CourseOneDayTimesGroupDto> subscribeTimeMapDto = new HashMap<String, CourseOneDayTimesGroupDto>();

    public Map<String, CourseOneDayTimesGroupDto> getSubscribeTimeMapDto() {
        return subscribeTimeMapDto;
    }

    public void setSubscribeTimeMapDto(Map<String, CourseOneDayTimesGroupDto> subscribeTimeMapDto) {
        this.subscribeTimeMapDto = subscribeTimeMapDto;
    }

    /**
     * Builds the map locally and sets it only after every element is parsed. If any element is not
     * an object or lacks a "courseDto" array, the JSONException is caught and printed, and the dto
     * keeps its empty map.
     */
    public static CourseTimeMapDto parseDto(JSONArray jsonArray){

        CourseTimeMapDto dto = new CourseTimeMapDto();
        try {
            Map<String,CourseOneDayTimesGroupDto> map = new HashMap<String, CourseOneDayTimesGroupDto>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray courseDto = jsonObject.getJSONArray("courseDto");

                // The key joins dayTime and full with "&": dayTime "A" with full "true" gives
                // "A&true". A missing value becomes "", and a repeated key keeps the later entry.
                map.put(jsonObject.optString("dayTime")+"&"+jsonObject.optString("full"), CourseOneDayTimesGroupDto.parseDto(courseDto));
            }
            dto.setSubscribeTimeMapDto(map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dto;
    }
}
