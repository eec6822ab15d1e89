package com.callelia.fitness.json.menu;

import java.io.Serializable;

/**
 * One ingredient line of a course: the food, its type (main or side), quantity and unit.
 */
public class ItemDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private FoodDto food;
	private String foodtype;
	private String foodunit;
	private int quantity;

	public FoodDto getFood() {
		return food;
	}

	public void setFood(FoodDto food) {
		this.food = food;
	}

	public void setFoodtype(String foodtype) {
		this.foodtype = foodtype;
	}

	public String getFoodunit() {
		return foodunit;
	}

	public void setFoodunit(String foodunit) {
		this.foodunit = foodunit;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
}
