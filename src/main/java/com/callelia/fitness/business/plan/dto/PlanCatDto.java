/*
 * Describes one plan category: id, name, an int weight and the ids of its plans.
 */
package com.callelia.fitness.business.plan.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of the plan supermarket, with the ids of its plans.
 */
public class PlanCatDto {

    private String id;
    private String name;
    private int weight;
    /**
     * Starts as an empty list, so getItemId returns null only after setItemId(null).
     */
    private List<String> itemId = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public List<String> getItemId() {
        return itemId;
    }

    public void setItemId(List<String> itemId) {
        this.itemId = itemId;
    }
}
