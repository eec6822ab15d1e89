package com.callelia.fitness.json.menu;

import java.io.Serializable;

/**
 * One food of a course: id, name, calories, picture, whether it has a bible entry, and its nutrient.
 */
public class FoodDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private double calories;
	private String hasbible;
	private String name;
	private NutrientDto nutrient;
	private String picurl;

	public void setId(String id) {
		this.id = id;
	}

	public void setCalories(double calories) {
		this.calories = calories;
	}

	public void setHasbible(String hasbible) {
		this.hasbible = hasbible;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNutrient(NutrientDto nutrient) {
		this.nutrient = nutrient;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
}
