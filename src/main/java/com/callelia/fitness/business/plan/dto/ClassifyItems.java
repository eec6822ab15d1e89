/*
 * Holds a titled group of recommended plans: typeName is the heading and items the plans under it;
 * both are plain get/set fields with no default, so either may be null.
 */
package com.callelia.fitness.business.plan.dto;

import java.util.List;

/**
 * One group of recommended plans with its title.
 */
public class ClassifyItems {

    private String typeName;
    private List<RecommendPlanItemDto> items;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<RecommendPlanItemDto> getItems() {
        return items;
    }

    public void setItems(List<RecommendPlanItemDto> items) {
        this.items = items;
    }
}
