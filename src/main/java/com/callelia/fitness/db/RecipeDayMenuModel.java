/*
 * Maps one dish of a daily meal plan to the recipedaymenu table via ORMLite. Each row points to
 * the RecipeDayTaskModel day it belongs to and to the RecipeModel it came from. It also carries
 * food name, calories, meal slot and code, reminder time, day, images, preparation text, tips and
 * a completion status. The task side reads these rows back as its recipeDayMenus collection by
 * matching the recipeDayTask column, ordered by mealDay.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 每日食谱
 */
@DatabaseTable(tableName = "recipedaymenu")
public class RecipeDayMenuModel implements Serializable {

	private static final long serialVersionUID = 3623075562648625635L;

	/**
	 * Holds -1 until created; ORMLite then replaces it with the generated key.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	/**每日食谱任务**/
	@DatabaseField(columnName = FIELD_RECIPEDAYTASK,foreign = true, foreignAutoRefresh = true)
	private RecipeDayTaskModel recipeDayTask;
	
    /**食谱**/
	@DatabaseField(columnName = FIELD_RECIPE,foreign = true, foreignAutoRefresh = true)
	private RecipeModel recipe;
	
    /**食物名称**/
	@DatabaseField(columnName = FIELD_FOODNAME,index = true)
	private String foodName;
	
    /**卡路里热量**/
	@DatabaseField(columnName = FIELD_CALORIE,index = true)
	private double calorie;
	
    /**一天中的餐次**/
	@DatabaseField(columnName = FIELD_MEALTYPE,index = true)
	private String mealType;
	
    /**餐次**/
	@DatabaseField(columnName = FIELD_MEALCODE,index = true)
	private int mealCode;
	
    /**餐次提醒**/
	@DatabaseField(columnName = FIELD_MEALTIMES,index = true)
	private String mealTimes;
	
    /**当前***/
	@DatabaseField(columnName = FIELD_MEALDAY,index = true)
	private String mealDay;
	
    /**类型和天数**/
	@DatabaseField(columnName = FIELD_TYPEANDDAY,index = true)
	private String typeAndDay;
	
    /**食物图片地址**/
	@DatabaseField(columnName = FIELD_IMAGEURL,index = true)
	private String imageUrl;
	
	/**食物图标地址**/
	@DatabaseField(columnName = FIELD_ICONURL,index = true)
	private String iconUrl;

    /**食谱制作方法**/
	@DatabaseField(columnName = FIELD_PRACTICE,index = true)
	private String practice;
	
    /**提醒信息**/
	@DatabaseField(columnName = FIELD_REMIND,index = true)
	private String remind;
	
    /**小贴士**/
	@DatabaseField(columnName = FIELD_TIPS,index = true)
	private String tips;
	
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

	/**
	 * Loaded on query because of foreignAutoRefresh; this is the column RecipeDayTaskModel's
	 * foreign collection matches on, so a menu saved with a null task appears in no task's
	 * collection.
	 */
	public RecipeDayTaskModel getRecipeDayTask() {
		return recipeDayTask;
	}

	/**
	 * Only the task's id is written to the column, so pass a task that has already been created,
	 * otherwise the column receives its -1 starting id.
	 */
	public void setRecipeDayTask(RecipeDayTaskModel recipeDayTask) {
		this.recipeDayTask = recipeDayTask;
	}

	/**
	 * Every column of this table is declared with an index, so each insert or update also
	 * maintains one index per column.
	 */
	public String getFoodName() {
		return foodName;
	}

	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}

	public double getCalorie() {
		return calorie;
	}

	public void setCalorie(double calorie) {
		this.calorie = calorie;
	}

	public String getMealType() {
		return mealType;
	}

	public void setMealType(String mealType) {
		this.mealType = mealType;
	}

	/**
	 * Numeric counterpart of mealType; the two are set independently and nothing here keeps them
	 * in step.
	 */
	public int getMealCode() {
		return mealCode;
	}

	public void setMealCode(int mealCode) {
		this.mealCode = mealCode;
	}

	public String getMealTimes() {
		return mealTimes;
	}

	public void setMealTimes(String mealTimes) {
		this.mealTimes = mealTimes;
	}

	/**
	 * Text, and the task's collection sorts on it ascending, so values compare as strings: "10"
	 * sorts before "2" unless writers pad them to equal width.
	 */
	public String getMealDay() {
		return mealDay;
	}

	public void setMealDay(String mealDay) {
		this.mealDay = mealDay;
	}

	public String getTypeAndDay() {
		return typeAndDay;
	}

	public void setTypeAndDay(String typeAndDay) {
		this.typeAndDay = typeAndDay;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getPractice() {
		return practice;
	}

	public void setPractice(String practice) {
		this.practice = practice;
	}

	public String getRemind() {
		return remind;
	}

	public void setRemind(String remind) {
		this.remind = remind;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	/**
	 * Per-dish flag, separate from RecipeDayTaskModel's own status, which this code does not
	 * compute from these.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Column names here are lower camel case, unlike the upper-case names in the other tables;
	 * FIELD_MEALDAY is also used by RecipeDayTaskModel for ordering, so renaming it affects both.
	 */
	public final static String FIELD_RECIPEDAYTASK = "recipeDayTask";
	
	public final static String FIELD_RECIPE = "recipe";
	
	public final static String FIELD_FOODNAME = "foodName";
	
	public final static String FIELD_CALORIE = "calorie";
	
	public final static String FIELD_MEALTYPE = "mealType";
	
	public final static String FIELD_MEALCODE = "mealCode";
	
	public final static String FIELD_MEALTIMES = "mealTimes";
	
	public final static String FIELD_MEALDAY = "mealDay";
	
	public final static String FIELD_TYPEANDDAY = "typeAndDay";
	
	public final static String FIELD_IMAGEURL = "imageUrl";
	
	public final static String FIELD_ICONURL = "iconUrl";
	
	public final static String FIELD_PRACTICE = "practice";
	
	public final static String FIELD_REMIND = "remind";
	
	public final static String FIELD_TIPS = "tips";
	
	public final static String FIELD_STATUS = "status";
	
}
