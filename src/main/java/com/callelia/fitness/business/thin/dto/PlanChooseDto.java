/*
 * Groups a title and a brief text with a list of PlanDto entries. No setter checks its input, and
 * thinList is stored as handed over, so it can be null or shared with the caller.
 */
package com.callelia.fitness.business.thin.dto;

import com.callelia.fitness.business.plan.dto.PlanDto;
import java.io.Serializable;
import java.util.List;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class PlanChooseDto implements Serializable {

    private String title;
    private String brief;
    private List<PlanDto> thinList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public List<PlanDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<PlanDto> thinList) {
        this.thinList = thinList;
    }
}
