/*
 * Maps one ingredient line of a diet to the dietIngredients table through ORMLite. A foreign key
 * column links each line to a DailyDietModel row. Each row stores the diet code and name with the
 * material name and weight. Unlike DailyIngredientsModel, none of these columns is indexed.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "dietIngredients")
public class DietIngredientsModel implements Serializable {
	private static final long serialVersionUID = 3623075562648625635L;
	public static final String FIELD_DAILYDIET = "dailyDiet";
	public static final String FIELD_DIETCODE = "dietCode";
	public static final String FIELD_DIETNAME = "dietName";
	public static final String FIELD_MATERIALNAME = "materialName";
	public static final String FIELD_WEIGHT = "weight";

	/**
	 * Holds -1 until ORMLite assigns the generated key on insert and writes it back into the
	 * object.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	
	/**
	 * The column stores only the referenced row's id; foreignAutoRefresh makes ORMLite run another
	 * query on each read to fill in that object's fields.
	 */
	@DatabaseField(columnName = FIELD_DAILYDIET, foreign = true, foreignAutoRefresh = true)
	private DailyDietModel dailyDiet;
	
	@DatabaseField(columnName = FIELD_DIETCODE)
	private String dietCode;
	
	@DatabaseField(columnName = FIELD_DIETNAME)
	private String dietName;
	
	/**
	 * The column is materialName, not the property name, so queries must use FIELD_MATERIALNAME.
	 */
	@DatabaseField(columnName = FIELD_MATERIALNAME)
	private String ingredientsName;
	
	/**
	 * Weight is stored as text, so it needs parsing before any numeric use.
	 */
	@DatabaseField(columnName = FIELD_WEIGHT)
	private String weight;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public DailyDietModel getDailyDiet() {
		return dailyDiet;
	}

	public void setDailyDiet(DailyDietModel dailyDiet) {
		this.dailyDiet = dailyDiet;
	}

	public String getDietCode() {
		return dietCode;
	}

	public void setDietCode(String dietCode) {
		this.dietCode = dietCode;
	}

	public String getDietName() {
		return dietName;
	}

	public void setDietName(String dietName) {
		this.dietName = dietName;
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
