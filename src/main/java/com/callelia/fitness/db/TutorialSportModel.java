/*
 * Maps one sport entry of the TUTORIALSPORT table through ORMLite. Each entry has a locally
 * generated key and a separate serverId, plus name, type, flag, context text, a payment marker,
 * unit, calorie value and upper limit. It also holds three effect texts and the minipic, maxpic
 * and video strings. Each column is named by one of the FIELD_ constants, and the getters and
 * setters pass values through without checks, so formats and ranges are left to the code that
 * fills the object.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Class tutorialsportModel
 * 
 * 
 */
@DatabaseTable(tableName = "TUTORIALSPORT")
public class TutorialSportModel implements Serializable{
	private static final long serialVersionUID = 4451489355450182239L;

	public static final String FIELD_SERVERID="SERVERID";
	public static final String FIELD_NAME="NAME";
	public static final String FIELD_TYPE="TYPE";
	public static final String FIELD_FLAG="FLAG";
	public static final String FIELD_CONTEXT="CONTEXT";	
	/**
	 * 是否付费
	 */
	public static final String FIELD_ISPAY="ISPAY";	
	/**
	 * 单位
	 */
	public static final String FIELD_UNIT="UNIT";	
	/**
	 * 消耗能量
	 */
	public static final String FIELD_CALORIE="CALORIE";	
	/**
	 * 上限
	 */
	public static final String FIELD_UPLIMIT="UPLIMIT";
	/**
	 * 作用1
	 */
	public static final String FIELD_FITEFFECTONE="FITEFFECTONE";
	/**
	 * 作用2
	 */
	public static final String FIELD_FITEFFECTTWO="FITEFFECTTWO";
	/**
	 * 作用3
	 */
	public static final String FIELD_FITEFFECTTHREE="FITEFFECTTHREE";
	/**
	 * 小图
	 */
	public static final String FIELD_MINIPIC="MINIPIC";
	/**
	 * 大图
	 */
	public static final String FIELD_MAXPIC="MAXPIC";
	/**
	 * 视频
	 */
	public static final String FIELD_VIDEO="VIDEO";
	
	/**
	 * Local key that the database assigns on create. It is separate from serverId, so finding an
	 * entry by serverId needs a query on the SERVERID column, not a lookup by id.
	 */
	@DatabaseField(generatedId = true)
	private int id;	

	/**
	 * No unique constraint is declared, so saving the same serverId twice gives two rows.
	 */
	@DatabaseField(columnName = FIELD_SERVERID)
	private String serverId;
	
	@DatabaseField(columnName = FIELD_NAME)
	private String name;
	
	@DatabaseField(columnName = FIELD_TYPE)
	private String type;
	
	@DatabaseField(columnName = FIELD_FLAG)
	private String flag;
	
	@DatabaseField(columnName = FIELD_CONTEXT)
	private String context;
	
	/**
	 * Stored as a String, not a boolean, so nothing restricts which text means paid; writers and
	 * readers have to agree on the values.
	 */
	@DatabaseField(columnName = FIELD_ISPAY)
	private String ispay;
	
	@DatabaseField(columnName = FIELD_UNIT)
	private String unit;
	
	/**
	 * Calorie and upper limit are primitive columns, so an entry saved without them reads back as
	 * 0.0 calories and an upper limit of 0.
	 */
	@DatabaseField(columnName = FIELD_CALORIE)
	private double calorie;
	
	@DatabaseField(columnName = FIELD_UPLIMIT)
	private int upLimit;
	
	/**
	 * There are exactly three effect columns; adding a fourth effect would need a new column,
	 * field and accessors.
	 */
	@DatabaseField(columnName = FIELD_FITEFFECTONE)
	private String fiteffectone;
	
	@DatabaseField(columnName = FIELD_FITEFFECTTWO)
	private String fiteffecttwo;
	
	@DatabaseField(columnName = FIELD_FITEFFECTTHREE)
	private String fiteffectthree;
	
	@DatabaseField(columnName = FIELD_MINIPIC)
	private String minipic;
	
	@DatabaseField(columnName = FIELD_MAXPIC)
	private String maxpic;
	
	@DatabaseField(columnName = FIELD_VIDEO)
	private String video;
	

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getIspay() {
		return ispay;
	}

	public void setIspay(String ispay) {
		this.ispay = ispay;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public double getCalorie() {
		return calorie;
	}

	public void setCalorie(double calorie) {
		this.calorie = calorie;
	}

	public int getUpLimit() {
		return upLimit;
	}

	public void setUpLimit(int upLimit) {
		this.upLimit = upLimit;
	}

	public String getFiteffectone() {
		return fiteffectone;
	}

	public void setFiteffectone(String fiteffectone) {
		this.fiteffectone = fiteffectone;
	}

	public String getFiteffecttwo() {
		return fiteffecttwo;
	}

	public void setFiteffecttwo(String fiteffecttwo) {
		this.fiteffecttwo = fiteffecttwo;
	}

	public String getFiteffectthree() {
		return fiteffectthree;
	}

	public void setFiteffectthree(String fiteffectthree) {
		this.fiteffectthree = fiteffectthree;
	}

	public String getMinipic() {
		return minipic;
	}

	public void setMinipic(String minipic) {
		this.minipic = minipic;
	}

	public String getMaxpic() {
		return maxpic;
	}

	public void setMaxpic(String maxpic) {
		this.maxpic = maxpic;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}
	
}
