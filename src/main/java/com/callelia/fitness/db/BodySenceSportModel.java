/*
 * Maps one sport item of the body-shaping catalogue to a row of the ORMLite table BODYSENCESPORT.
 * The row holds the item's name, several image references, a video URL, a type code, a sort order,
 * a minute count and calories per minute. The FIELD_* constants give the column names used in the
 * @DatabaseField annotations, so code that queries by column can use the same strings instead of
 * retyping them. The class is Serializable, and the rest is plain getters and setters with no
 * checks or derived values.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 类介绍：身型大全运动Model
 */
@DatabaseTable(tableName = "BODYSENCESPORT")	
public class BodySenceSportModel implements Serializable {	

	/**
	 * A fixed version id keeps serialized instances readable while the class layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = -5878120961572354093L;
	/**
	 * Column names are written in upper case. Renaming one changes the column that ORMLite reads
	 * and writes, so the existing table must be changed to match.
	 */
	public static final String FIELD_CODE = "CODE";
	public static final String FIELD_SPORTNAME = "SPORTNAME";
	public static final String FIELD_SPORTMINIMAGE = "SPORTMINIMAGE";
	public static final String FIELD_SPORTMAXIMAGE = "SPORTMAXIMAGE";
	public static final String FIELD_SPORTGIFIMAGE = "SPORTGIFIMAGE";
	public static final String FIELD_INTERPATH = "INTERPATH";
	public static final String FIELD_SPORTTYPE = "SPORTTYPE";
	public static final String FIELD_ORDER = "ORDER";
	public static final String FIELD_COUNT = "COUNT";
	public static final String FIELD_INTRODUCTION = "INTRODUCTION";
	public static final String FIELD_EFFICACIES = "EFFICACIES";
	public static final String FIELD_STANDARDCALS = "STANDARDCALS";
	public static final String FIELD_VALIDATEENDDATE = "VALIDATEENDDATE";	
	
    /**
     * The id is generated by the database. It stays -1 until ORMLite creates the row and writes
     * the new key back into the object.
     */
    @DatabaseField(generatedId = true)
    private long id = -1;
	
    @DatabaseField(columnName = FIELD_CODE)
    private String code;	//关键字
    
    @DatabaseField(columnName = FIELD_SPORTNAME)
    private String sportName;//运动名称
    
    @DatabaseField(columnName = FIELD_SPORTMINIMAGE)
    private String sportMinImage;//运动小图片
    
    @DatabaseField(columnName = FIELD_SPORTMAXIMAGE)
    private String sportMaxImage;//运动大图片
    
    @DatabaseField(columnName = FIELD_SPORTGIFIMAGE)
    private String sportGifImage;//运动Gif图片
    
    @DatabaseField(columnName = FIELD_INTERPATH)
    private String interpath;//运动视频Url

    /**
     * The type is kept as a short code string; the field comment gives "A1" as a sample value.
     */
    @DatabaseField(columnName = FIELD_SPORTTYPE)
    private String sportType;//运动类型 A1
    
    /**
     * The int fields default to 0, so an item with no sort value sorts with order 0.
     */
    @DatabaseField(columnName = FIELD_ORDER)
    private int order;	//排序
    
    @DatabaseField(columnName = FIELD_COUNT)
    private int count;		//分钟数
    
    @DatabaseField(columnName = FIELD_INTRODUCTION)
    private String introduction;	//运動介紹
    
    @DatabaseField(columnName = FIELD_EFFICACIES)
    private String efficacies;		//功效说明
    
    /**
     * The field comment gives this as calories for one minute, while count holds a number of
     * minutes.
     */
    @DatabaseField(columnName = FIELD_STANDARDCALS)
    private double standardCals;		//1分钟卡路里
  
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getSportName() {
		return sportName;
	}

	public void setSportName(String sportName) {
		this.sportName = sportName;
	}

	public String getSportMinImage() {
		return sportMinImage;
	}

	public void setSportMinImage(String sportMinImage) {
		this.sportMinImage = sportMinImage;
	}

	public String getSportMaxImage() {
		return sportMaxImage;
	}

	/**
	 * Setters store the value as given, with no validation, including null.
	 */
	public void setSportMaxImage(String spotMaxImage) {
		this.sportMaxImage = spotMaxImage;
	}
	
	public String getSportGifImage() {
		return sportGifImage;
	}

	public void setSportGifImage(String spotGifImage) {
		this.sportGifImage = spotGifImage;
	}

	public String getInterpath() {
		return interpath;
	}

	public void setInterpath(String interpath) {
		this.interpath = interpath;
	}

	public String getSportType() {
		return sportType;
	}

	public void setSportType(String sportType) {
		this.sportType = sportType;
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

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getEfficacies() {
		return efficacies;
	}

	public void setEfficacies(String efficacies) {
		this.efficacies = efficacies;
	}

	public double getStandardCals() {
		return standardCals;
	}

	public void setStandardCals(double standardCals) {
		this.standardCals = standardCals;
	}
      
    
}
