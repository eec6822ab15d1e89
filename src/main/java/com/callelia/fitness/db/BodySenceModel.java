/*
 * Maps one row of the tb_bodysence table through ORMLite, with one column per field named by the
 * FIELD_ constants. The static parseArray turns a JSON array string into a list of these rows with
 * fastjson. The TYPE_ constants are fixed Chinese label strings matching their names, and nothing
 * in this class reads them.
 */
package com.callelia.fitness.db;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

@DatabaseTable(tableName = "tb_bodysence")
public class BodySenceModel implements Serializable {

	public static final String FIELD_CODE = "CODE";
	public static final String FIELD_NAME = "NAME";
	public static final String FIELD_FITPART = "FITPART";
	public static final String FIELD_EFFICACIES = "EFFICACIES";
	public static final String FIELD_INTRODUCTION = "INTRODUCTION";
	public static final String FIELD_MINIMGPATH = "MINIMGPATH";
	public static final String FIELD_MAXIMGPATH = "MAXIMGPATH";
	/**
	 * FIELD_GITPATH is the column that stores gifpath; only the string value reaches the table, so
	 * a query on gifpath must use this constant.
	 */
	public static final String FIELD_GITPATH = "GITPATH";
	public static final String FIELD_INTERPATH = "INTERPATH";
	public static final String FIELD_COUNT = "COUNT";
	public static final String FIELD_ORDER = "ORDER";
	public static final String FIELD_STANDARDCALS = "STANDARDCALS";

	/**
	 * ORMLite generates this key on insert and writes it back into the object; setId also lets
	 * parsed rows carry an id.
	 */
	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField(columnName = FIELD_CODE)
	private String code;

	@DatabaseField(columnName = FIELD_NAME)
	private String name;

	@DatabaseField(columnName = FIELD_FITPART)
	private String fitpart;

	@DatabaseField(columnName = FIELD_EFFICACIES)
	private String efficacies;

	@DatabaseField(columnName = FIELD_INTRODUCTION)
	private String introduction;

	@DatabaseField(columnName = FIELD_MINIMGPATH)
	private String minimgpath;

	@DatabaseField(columnName = FIELD_MAXIMGPATH)
	private String maximgpath;

	@DatabaseField(columnName = FIELD_GITPATH)
	private String gifpath;

	@DatabaseField(columnName = FIELD_INTERPATH)
	private String interpath;

	/**
	 * count, order and standardcals are primitives, so an absent value reads as 0 or 0.0, never
	 * null.
	 */
	@DatabaseField(columnName = FIELD_COUNT)
	private int count;

	@DatabaseField(columnName = FIELD_ORDER)
	private int order;

	@DatabaseField(columnName = FIELD_STANDARDCALS)
	private double standardcals;

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFitpart(String fitpart) {
		this.fitpart = fitpart;
	}

	public void setEfficacies(String efficacies) {
		this.efficacies = efficacies;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setMinimgpath(String minimgpath) {
		this.minimgpath = minimgpath;
	}

	public void setMaximgpath(String maximgpath) {
		this.maximgpath = maximgpath;
	}

	public void setGifpath(String gifpath) {
		this.gifpath = gifpath;
	}

	public void setInterpath(String interpath) {
		this.interpath = interpath;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getFitpart() {
		return fitpart;
	}

	public String getEfficacies() {
		return efficacies;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getMinimgpath() {
		return minimgpath;
	}

	public String getMaximgpath() {
		return maximgpath;
	}

	public String getGifpath() {
		return gifpath;
	}

	public String getInterpath() {
		return interpath;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Constant labels only; they are not mapped to any column.
	 */
	public static final String TYPE_WAIST = "腰部";
	public static final String TYPE_ABDOMEN = "腹部";
	public static final String TYPE_ARM = "手臂";
	public static final String TYPE_HIPS = "臀部";
	public static final String TYPE_CHEST = "胸部";
	public static final String TYPE_THIGH = "大腿";
	public static final String TYPE_BACK = "背部";
	public static final String TYPE_CAL = "小腿";

	public double getStandardcals() {
		return standardcals;
	}

	public void setStandardcals(double standardcals) {
		this.standardcals = standardcals;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Returns a fresh list of models, or null when parsing throws, so callers must check for null
	 * as well as for an empty list.
	 */
	public static List<BodySenceModel> parseArray(String jsonString) {

		List<BodySenceModel> list = null;

		try {

			// fastjson builds each element with the implicit no-argument constructor and fills it
			// through the public setters, matching JSON keys to property names such as code or
			// gifpath rather than to the FIELD_ column strings.
			list = JSON.parseArray(jsonString, BodySenceModel.class);

		} catch (Exception e) {

			// A malformed string is only logged here, and list is still null when the method
			// returns.
			e.printStackTrace();

		}

		return list;
	}
}
