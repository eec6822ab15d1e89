/*
 * Maps a diet area record to the dietArea table through ORMLite. The record holds area and
 * category codes and names, a sort key, a URL, a diet id and a hot flag, all as strings. The
 * static parse builds one from an org.json object, reading most values under the column names but
 * three under other JSON keys.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import org.json.JSONObject;

@DatabaseTable(tableName="dietArea")
public class DietAreaModel implements Serializable {
	
	/**
	 * 地区对象，一般用于餐品套餐的地区基础数据
	 */
	private static final long serialVersionUID = 1L;
	
	public static final String FIELD_AREACODE = "areaCode";
	public static final String FIELD_AREANAME = "areaName";
	public static final String FIELD_CATEGORYCODE = "categoryCode";
	public static final String FIELD_CATEGORYNAME = "categoryName";
	public static final String FIELD_AREASORT = "areaSort";
	public static final String FIELD_OSSURL = "ossUrl";
	public static final String FIELD_DIETID = "dietId";
	public static final String FIELD_ISHOT = "isHot";

	/**
	 * Holds -1 until ORMLite assigns a generated key on insert; parse never sets it.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	
	@DatabaseField(columnName = FIELD_AREANAME)
	private String areaName;
	
	@DatabaseField(columnName = FIELD_AREACODE)
	private String areaCode;
	
	@DatabaseField(columnName = FIELD_CATEGORYCODE)
	private String categoryCode;
	
	@DatabaseField(columnName = FIELD_CATEGORYNAME)
	private String categoryName;
	
	/**
	 * The sort key is text, so ordering by this column compares strings: "10" comes before "9".
	 */
	@DatabaseField(columnName = FIELD_AREASORT)
	private String areaSort;
	
	@DatabaseField(columnName = FIELD_OSSURL)
	private String ossUrl;

	@DatabaseField(columnName = FIELD_DIETID)
	private String dietId;

	/**
	 * The hot flag is kept as a string, exactly as parse reads it, so checks must compare text
	 * rather than a boolean.
	 */
	@DatabaseField(columnName = FIELD_ISHOT)
	private String isHot;


	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getAreaCode() {
		return areaCode;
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
	
	/**
	 * ORMLite needs a no-argument constructor to create objects when it reads rows.
	 */
	public DietAreaModel() {
		
	}

	/**
	 * Sets only name and code; the other fields stay null and the id stays -1.
	 */
	public DietAreaModel(String name,String code) {
		this.areaName = name;
		this.areaCode = code;
	}
	
	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getAreaSort() {
		return areaSort;
	}

	public void setAreaSort(String areaSort) {
		this.areaSort = areaSort;
	}

	public String getOssUrl() {
		return ossUrl;
	}

	public void setOssUrl(String ossUrl) {
		this.ossUrl = ossUrl;
	}

	public String getDietId() {
		return dietId;
	}

	public void setDietId(String dietId) {
		this.dietId = dietId;
	}

	public String getIsHot() {
		return isHot;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	/**
	 * Reads each value with optString, so a missing key becomes an empty string rather than null,
	 * and a null jsonObj throws NullPointerException.
	 */
	public static DietAreaModel parse(JSONObject jsonObj){
		
		DietAreaModel dietAreaModel = new DietAreaModel();
		dietAreaModel.setAreaCode(jsonObj.optString(FIELD_AREACODE));
		dietAreaModel.setAreaName(jsonObj.optString(FIELD_AREANAME));
		// Category code, category name and diet id come from the JSON keys packageTypeCode,
		// packageType and recipesId, not from their column-name constants. So a JSON object keyed
		// by categoryCode would leave categoryCode empty.
		dietAreaModel.setCategoryCode(jsonObj.optString("packageTypeCode"));
		dietAreaModel.setCategoryName(jsonObj.optString("packageType"));
		dietAreaModel.setAreaSort(jsonObj.optString(FIELD_AREASORT));
		dietAreaModel.setDietId(jsonObj.optString("recipesId"));
		dietAreaModel.setOssUrl(jsonObj.optString(FIELD_OSSURL));
		dietAreaModel.setIsHot(jsonObj.optString(FIELD_ISHOT));
		
		return dietAreaModel;
	}
	
}
