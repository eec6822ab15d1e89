/*
 * Wraps a list of CourseTimeMapDto; parseDto builds that list with exactly one element, the map
 * parsed from the whole JSON array.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CourseTimeGroupDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<CourseTimeMapDto> times = new ArrayList<CourseTimeMapDto>();

    public List<CourseTimeMapDto> getTimes() {
        return times;
    }

    public void setTimes(List<CourseTimeMapDto> times) {
        this.times = times;
    }

    public static CourseTimeGroupDto parseDto(JSONArray jsonArray){

        CourseTimeGroupDto dto = new CourseTimeGroupDto();
        List<CourseTimeMapDto> list = new ArrayList<CourseTimeMapDto>();
        // The entire array goes into one CourseTimeMapDto, so times has size 1 whatever the array
        // length, even for an empty array.
        list.add(CourseTimeMapDto.parseDto(jsonArray));
        dto.setTimes(list);

        return dto;
    }
}
