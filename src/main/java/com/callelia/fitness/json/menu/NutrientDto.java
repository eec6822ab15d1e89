package com.callelia.fitness.json.menu;

import java.io.Serializable;

/**
 * The nutrient a food lists: its name, content and unit.
 */
public class NutrientDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private double content;
	private String name;
	private String unit;

	public void setContent(double content) {
		this.content = content;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
