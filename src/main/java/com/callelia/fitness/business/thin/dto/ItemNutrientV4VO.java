/*
 * Pairs a nutrient text with a calories text; both stay strings, so no number parsing or
 * formatting happens in this class.
 */
package com.callelia.fitness.business.thin.dto;

import java.io.Serializable;

public class ItemNutrientV4VO implements Serializable {
    private String nutrient;
    private String calories;

    public String getNutrient() {
        return nutrient;
    }

    public void setNutrient(String nutrient) {
        this.nutrient = nutrient;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }
}
