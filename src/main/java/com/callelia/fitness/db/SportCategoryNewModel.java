/*
 * Maps a category row in ORMLite with a generated id and a name. Callers can only read both, since
 * the name is fixed by the constructor and the id is set only by ORMLite.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 自选运动的分类(personal_sport_v3.json 的 category)，SportNewModel 以外键指向它。
 */
@DatabaseTable(tableName = "SPORTCATEGORYNEW")
public class SportCategoryNewModel implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String FIELD_CATEGORYNAME = "CATEGORYNAME";

	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField(columnName = SportCategoryNewModel.FIELD_CATEGORYNAME)
	private String categoryName;

	/** ORMLite 读取时使用 */
	public SportCategoryNewModel() {
	}

	/**
	 * Leaves id at 0 until ORMLite's create assigns it.
	 */
	public SportCategoryNewModel(String categoryName) {
		this.categoryName = categoryName;
	}

	public int getId() {
		return id;
	}

	public String getCategoryName() {
		return categoryName;
	}
}
