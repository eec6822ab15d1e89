/*
 * A plain Serializable holder that pairs a nutrient name with a calories value. Both are stored as
 * strings, so callers must parse the value before doing arithmetic.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.dto;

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
