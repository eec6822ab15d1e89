/*
 * Maps one day of a recipe plan to the recipedaytask table via ORMLite, holding the parent recipe,
 * the day number, calories taken in against the target and a completion status. Its menus are not
 * stored in this table: ORMLite fills recipeDayMenus with the RecipeDayMenuModel rows whose
 * recipeDayTask column holds this task's id. Create the task first so its generated id replaces
 * -1, then create the menus that point to it.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Collection;

/**
 * 为每天早中晚餐创建食谱任务包
 */
@DatabaseTable(tableName = "recipedaytask")
public class RecipeDayTaskModel implements Serializable{

	private static final long serialVersionUID = -4840459035845660189L;
	
	@DatabaseField(generatedId = true)
	private long id = -1;
	/**所属食谱任务**/
	@DatabaseField(columnName = FIELD_RECIPE,foreign = true, foreignAutoRefresh = true)
	private RecipeModel recipe;
	
	/**多天餐次 eg:1,2,3天**/
	@ForeignCollectionField(orderAscending = true,orderColumnName = RecipeDayMenuModel.FIELD_MEALDAY)
	private Collection<RecipeDayMenuModel> recipeDayMenus;
	
	/**日期，天数**/
	@DatabaseField(columnName = FIELD_DAY,index = true)
	private int day;
	
	/**用户一天摄入的卡路里**/
	@DatabaseField(columnName = FIELD_INTAKECALORIE,index = true)
	private double intakeCalorie;
	
	/**目标卡路里热量**/
	@DatabaseField(columnName = FIELD_TARGETCALORIE,index = true)
	private double targetCalorie;
	
	/**用户是否已经实现的状态**/
	@DatabaseField(columnName = FIELD_STATUS,index = true)
	private int status;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public RecipeModel getRecipe() {
		return recipe;
	}

	public void setRecipe(RecipeModel recipe) {
		this.recipe = recipe;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	/**
	 * Both calorie figures are stored values set by callers; this class does not sum the menus'
	 * calories into intakeCalorie.
	 */
	public double getIntakeCalorie() {
		return intakeCalorie;
	}

	public void setIntakeCalorie(double intakeCalorie) {
		this.intakeCalorie = intakeCalorie;
	}

	public double getTargetCalorie() {
		return targetCalorie;
	}

	public void setTargetCalorie(double targetCalorie) {
		this.targetCalorie = targetCalorie;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Null on an object made with new until set or loaded; with eager left at its default the
	 * collection is lazy, so iterating it runs a query against the menu table.
	 */
	public Collection<RecipeDayMenuModel> getRecipeDayMenus() {
		return recipeDayMenus;
	}

	public void setRecipeDayMenus(Collection<RecipeDayMenuModel> recipeDayMenus) {
		this.recipeDayMenus = recipeDayMenus;
	}

	public final static String FIELD_RECIPE = "recipe";
	
	public final static String FIELD_DAY = "day";
	
	public final static String FIELD_INTAKECALORIE = "intakeCalorie";
	
	public final static String FIELD_TARGETCALORIE = "targetCalorie";
	
	public final static String FIELD_STATUS = "status";
	
}
