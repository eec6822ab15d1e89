/*
 * Maps one ingredient line of a recipe to the dailyingredients table through ORMLite. A foreign
 * key column links each line back to its DailyRecipeModel row. Each row also repeats the recipe
 * code and name next to the material name and weight, and every data column is indexed.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "dailyingredients")
public class DailyIngredientsModel implements Serializable {
	private static final long serialVersionUID = 3623075562648625635L;
	public static final String FIELD_DAILYRECIPE = "dailyRecipe";
	public static final String FIELD_RECIPECODE = "recipeCode";
	public static final String FIELD_RECIPENAME = "recipeName";
	public static final String FIELD_MATERIALNAME = "materialName";
	public static final String FIELD_WEIGHT = "weight";

	/**
	 * Holds -1 until ORMLite assigns a generated id on insert and writes it back into the object.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	
	/**
	 * The column stores only the recipe row's id; foreignAutoRefresh makes ORMLite run an extra
	 * query on each read to fill in that recipe's fields.
	 */
	@DatabaseField(columnName = FIELD_DAILYRECIPE, foreign = true, foreignAutoRefresh = true)
	private DailyRecipeModel dailyRecipe;
	
	@DatabaseField(columnName = FIELD_RECIPECODE, index = true)
	private String recipeCode;
	
	@DatabaseField(columnName = FIELD_RECIPENAME, index = true)
	private String recipeName;
	
	/**
	 * The column is materialName, not the property name, so queries must use FIELD_MATERIALNAME.
	 */
	@DatabaseField(columnName = FIELD_MATERIALNAME, index = true)
	private String ingredientsName;
	
	/**
	 * Weight is stored as text, so it has to be parsed before any arithmetic or numeric sorting.
	 */
	@DatabaseField(columnName = FIELD_WEIGHT, index = true)
	private String weight;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public DailyRecipeModel getDailyRecipe() {
		return dailyRecipe;
	}

	public void setDailyRecipe(DailyRecipeModel dailyRecipe) {
		this.dailyRecipe = dailyRecipe;
	}

	public String getRecipeCode() {
		return recipeCode;
	}

	public void setRecipeCode(String recipeCode) {
		this.recipeCode = recipeCode;
	}

	public String getRecipeName() {
		return recipeName;
	}

	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}

	public String getIngredientsName() {
		return ingredientsName;
	}

	public void setIngredientsName(String ingredientsName) {
		this.ingredientsName = ingredientsName;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
	
}
