/*
 * Holds two named category lists, duration and emphases, plus a map from string keys to plans;
 * unlike most classes beside it, it is not Parcelable.
 */
package com.callelia.fitness.business.plan.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/***
 * 健身超市
 */
public class PlanSuperMarketDto {

    private String durationCatName;
    private String emphasesCatName;

    private List<PlanCatDto> duration;
    private List<PlanCatDto> emphases;

    private Map<String, PlanDto> itemMap;

    public String getDurationCatName() {
        return durationCatName;
    }

    public void setDurationCatName(String durationCatName) {
        this.durationCatName = durationCatName;
    }

    public String getEmphasesCatName() {
        return emphasesCatName;
    }

    public void setEmphasesCatName(String emphasesCatName) {
        this.emphasesCatName = emphasesCatName;
    }

    public List<PlanCatDto> getDuration() {
        // Replaces null with an empty list and keeps it, so callers never get null and items they
        // add to the returned list stay in this object.
        if(this.duration == null){
            this.duration = new ArrayList<>();
        }
        return duration;
    }

    public void setDuration(List<PlanCatDto> duration) {
        this.duration = duration;
    }

    public List<PlanCatDto> getEmphases() {
        // Follows the same lazy rule as getDuration, so emphases is never returned as null.
        if(this.emphases == null){
            this.emphases = new ArrayList<>();
        }
        return emphases;
    }

    public void setEmphases(List<PlanCatDto> emphases) {
        this.emphases = emphases;
    }

    /**
     * Has no lazy default, so it returns null until setItemMap is given a map.
     */
    public Map<String, PlanDto> getItemMap() {
        return itemMap;
    }

    public void setItemMap(Map<String, PlanDto> itemMap) {
        this.itemMap = itemMap;
    }
}
