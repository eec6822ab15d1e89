package com.callelia.fitness.business.plan.dto;

/**
 * A plan recommended to choose.
 */
public class RecommendPlanItemDto {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
