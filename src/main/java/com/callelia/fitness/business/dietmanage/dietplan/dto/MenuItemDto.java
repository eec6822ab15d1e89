/*
 * One dish of a diet plan's menu, with an id, a name, calorie and weight figures, a unit, picture
 * and description strings, a diet page URL and a type code; it is Serializable so it can pass
 * between screens.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

import java.io.Serializable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class MenuItemDto implements Serializable {

    private String foodId;
    private String foodname;
    /**
     * calories is a double and weight is a float, so weight keeps fewer significant digits; both
     * read 0 when absent.
     */
    private double calories;
    private String unit;
    private float weight;
    private String pic;
    private String desc;
    /**
     * The String fields stay null when absent, so readers must handle null.
     */
    private String dietUrl;
    /**
     * The type code is stored as sent, and no value is checked here.
     */
    private int type;

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getFoodname() {
        return foodname;
    }

    public void setFoodname(String foodname) {
        this.foodname = foodname;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDietUrl() {
        return dietUrl;
    }

    public void setDietUrl(String dietUrl) {
        this.dietUrl = dietUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
