/*
 * Maps one dailyDiet row through ORMLite and also carries an ingredient list that is never stored.
 * No annotation names a column, so renaming a Java field renames its column, and tables already on
 * the device would then no longer match. The getters and setters only copy values.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * One dish of a diet package (the diet json that DietDBOpenHelper imports): its meal, calories, pictures and how it is made.
 * The columns carry the field names, which DietDaoImpl queries by (mealDay, mealCode).
 */
@DatabaseTable(tableName = "dailyDiet")
public class DailyDietModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the database on create. There is no getter or setter for it, but ORMLite sets it
     * by reflection and writes the generated value back into the field.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Several fields (code, sort, areaCode, categoryCode, categoryName, mealFlag, mealType,
     * mealDay) have setters but no getters. ORMLite still reads and writes their columns through
     * the fields, but other code cannot read them from the object.
     */
    @DatabaseField
    private String code;
    @DatabaseField
    private int sort;
    /**
     * calorie is a double, while weight below is a String, so a weight is stored as given and is
     * never checked or turned into a number here.
     */
    @DatabaseField
    private double calorie;
    @DatabaseField
    private String areaCode;
    @DatabaseField
    private String areaName;
    @DatabaseField
    private String categoryCode;
    @DatabaseField
    private String categoryName;
    @DatabaseField
    private String foodName;
    @DatabaseField
    private String mealFlag;
    /**
     * mealCode and mealDay are primitive ints, so a dish built without setting them is stored with
     * 0 and would match a query for 0.
     */
    @DatabaseField
    private int mealCode;
    @DatabaseField
    private String mealType;
    @DatabaseField
    private int mealDay;
    @DatabaseField
    private String imageUrl;
    @DatabaseField
    private String iconUrl;
    @DatabaseField
    private String practice;
    @DatabaseField
    private String remind;
    @DatabaseField
    private String recommend;
    @DatabaseField
    private String weight;
    @DatabaseField
    private String otherName;
    @DatabaseField
    private String tips;

    /** The dish's ingredients, filled by the screens from the dietIngredients table; not a column. */
    private List<DietIngredientsModel> dietIngredientsModels;

    public void setCode(String code) {
        this.code = code;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setMealFlag(String mealFlag) {
        this.mealFlag = mealFlag;
    }

    public int getMealCode() {
        return mealCode;
    }

    public void setMealCode(int mealCode) {
        this.mealCode = mealCode;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public void setMealDay(int mealDay) {
        this.mealDay = mealDay;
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

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Returns null until setDietIngredientsModels runs, since the field starts unset and ORMLite
     * never fills it.
     */
    public List<DietIngredientsModel> getDietIngredientsModels() {
        return dietIngredientsModels;
    }

    /**
     * Keeps the given list reference as is, so later changes to that list show through
     * getDietIngredientsModels.
     */
    public void setDietIngredientsModels(List<DietIngredientsModel> dietIngredientsModels) {
        this.dietIngredientsModels = dietIngredientsModels;
    }
}
