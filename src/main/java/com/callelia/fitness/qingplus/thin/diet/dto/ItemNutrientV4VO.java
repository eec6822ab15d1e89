/*
 * Pairs a nutrient name with its calorie figure, both held as strings, and is Serializable so it
 * can pass through Java serialization.
 */
package com.callelia.fitness.qingplus.thin.diet.dto;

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
