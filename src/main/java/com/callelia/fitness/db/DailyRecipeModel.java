/*
 * Maps one meal entry to the dailyrecipe table through ORMLite. Day and meal code are integers,
 * calorie is a double, and the rest are strings: type, meal day and times, image and icon URLs,
 * preparation text, reminders and tips. Every mapped column except the id has an index.
 * DailyIngredientsModel rows point to rows here through their foreign key.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "dailyrecipe")
public class DailyRecipeModel implements Serializable {
	/**
	 * A fixed value for Java serialization; changing it makes instances serialized earlier
	 * unreadable.
	 */
	private static final long serialVersionUID = 3623075562648625635L;
	public static final String FIELD_MEALCODE = "mealCode";
	public static final String FIELD_MEALTYPE = "mealType";
	public static final String FIELD_DAY = "day";
	public static final String FIELD_FOODNAME = "foodName";
	public static final String FIELD_CALORIE = "calorie";
	/**
	 * Column names shared with query code; each mapped field below uses one of them as its column
	 * name.
	 */
	public static final String FIELD_TYPEANDDAY = "typeAndDay";
	public static final String FIELD_IMAGEURL = "imageUrl";
	public static final String FIELD_ICONURL = "iconUrl";
	public static final String FIELD_PRACTICE = "practice";
	public static final String FIELD_REMIND = "remind";
	public static final String FIELD_TIPS = "tips";
	public static final String FIELD_MEALDAY = "mealDay";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_MEALTIMES= "mealTimes";

	/**
	 * Holds -1 until ORMLite assigns the generated key on insert and writes it back into the
	 * object.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;

	/**
	 * day and mealCode are primitives, so an unset value is stored and read as 0.
	 */
	@DatabaseField(columnName = FIELD_DAY, index = true)
	private int day;

	@DatabaseField(columnName = FIELD_MEALCODE, index = true)
	private int mealCode;

	@DatabaseField(columnName = FIELD_FOODNAME, index = true)
	private String foodName;

	/**
	 * Calories are kept as a double, so fractional values survive a store and reload.
	 */
	@DatabaseField(columnName = FIELD_CALORIE, index = true)
	private double calorie;

	@DatabaseField(columnName = FIELD_MEALTYPE, index = true)
	private String mealType;

	// 包含部分时间和自己定义的含义
	@DatabaseField(columnName = FIELD_TYPEANDDAY, index = true)
	private String typeAndDay;

	@DatabaseField(columnName = FIELD_MEALDAY, index = true)
	private String mealDay;
	
	@DatabaseField(columnName = FIELD_MEALTIMES, index = true)
	private String mealTimes;

	/**
	 * Like every other column here, these text columns are indexed, so each insert or update also
	 * keeps an index on them current.
	 */
	@DatabaseField(columnName = FIELD_IMAGEURL, index = true)
	private String imageUrl;

	@DatabaseField(columnName = FIELD_ICONURL, index = true)
	private String iconUrl;

	@DatabaseField(columnName = FIELD_PRACTICE, index = true)
	private String practice;

	@DatabaseField(columnName = FIELD_REMIND, index = true)
	private String remind;

	@DatabaseField(columnName = FIELD_TIPS, index = true)
	private String tips;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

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

	
}
