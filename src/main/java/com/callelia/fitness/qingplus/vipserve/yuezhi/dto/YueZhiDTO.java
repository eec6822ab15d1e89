/*
 * A Serializable bean holding the header data of one course type and its course list. courseDTOS
 * is null until it is set, and the setter keeps the caller's list itself rather than a copy.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import java.io.Serializable;
import java.util.List;

/**
 * One type of YueZhi courses: its name, picture and explanation, and its courses in order.
 */
public class YueZhiDTO implements Serializable {

    private String typeName;
    private String typePic;
    private String explain;
    /**
     * Each element is a Serializable YueZhiCourseDTO, so the type and all of its courses serialize
     * together as one object.
     */
    private List<YueZhiCourseDTO> courseDTOS;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypePic() {
        return typePic;
    }

    public void setTypePic(String typePic) {
        this.typePic = typePic;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public List<YueZhiCourseDTO> getCourseDTOS() {
        return courseDTOS;
    }

    public void setCourseDTOS(List<YueZhiCourseDTO> courseDTOS) {
        this.courseDTOS = courseDTOS;
    }
}
