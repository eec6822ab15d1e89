/*
 * Holds the list of course times for one day, built from an org.json array by parseDto.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseOneDayTimesGroupDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<CourseTimeDto> times;

    public List<CourseTimeDto> getTimes() {
        return times;
    }

    public void setTimes(List<CourseTimeDto> times) {
        this.times = times;
    }

    {
        // The initializer gives each new instance an empty list, so getTimes returns null only
        // after setTimes(null).
        times = new ArrayList<CourseTimeDto>();
    }

    public static CourseOneDayTimesGroupDto parseDto(JSONArray array) {
        CourseOneDayTimesGroupDto dto = new CourseOneDayTimesGroupDto();
        List<CourseTimeDto> times = new ArrayList<CourseTimeDto>();
        try {
            // The catch is outside the loop, so an element that is not an object ends the loop but
            // keeps the items parsed before it: for [{…}, 5, {…}] only the first item is kept.
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                times.add(CourseTimeDto.parse(jsonObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a caught exception, replacing the initial empty list with whatever was
        // parsed.
        dto.setTimes(times);
        return dto;
    }

}
