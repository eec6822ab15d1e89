/*
 * Maps one row of the recipe table through ORMLite. A row holds a recipe's name, type, images,
 * user count, who it suits and doesn't suit, its period, the meals it allows and bans, whether it
 * has started and when. Each FIELD_ constant names a column and is reused in the annotations
 * below. The day tasks are not a column: ORMLite gathers them from the child table and orders them
 * by day.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Collection;

@DatabaseTable(tableName="recipe")
public class RecipeModel implements Serializable {
	
	/**
	 * Deserialization checks this value, so changing it breaks instances serialized earlier.
	 */
	private static final long serialVersionUID = -2629158764800341411L;
	
	
	/**
	 * 食谱名称
	 */
	public static final String FIELD_NAME = "name";
	/**
	 * 食谱类型
	 */
	public static final String FIELD_TYPE = "type";
	/**
	 * 食谱图片
	 */
	public static final String FIELD_IMAGEURL = "imageUrl";
	/**
	 * 食谱用户人数
	 */
	public static final String FIELD_USERNUM = "userNum";
	
	/**
	 * 合适人群
	 */
	public static final String FIELD_SUITS = "suits";
	
	/**
	 * 不适合人群
	 */
	public static final String FIELD_UNSUITS = "unSuits";
	
	/**
	 * 服务期限
	 */
	public static final String FIELD_PERIOD = "period";
	/**
	 * 图标
	 */
	public static final String FIELD_ICONURL = "iconUrl";
    /**
	 * 对于三餐不合适的宜饮食搭配
	 */
	public static final String FIELD_ABIDE = "abide";
	/**
	 * 对于三餐不宜的饮食搭配
	 */
	public static final String FIELD_BANNED = "banned";
	/**
	 * 是否已启动  0否 1是 
	 */
	public static final String FIELD_ISSTART = "isStart";
	
	public static final String FIELD_STARTTIME = "startTime";
	
	/**
	 * -1 marks a recipe not yet inserted. On insert, ORMLite stores the key the database generates
	 * here.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	
	@DatabaseField(columnName = FIELD_NAME, index = true)
	private String name;	
	
	/**
	 * Stored as a plain int, so a recipe never given a type reads back as 0. What each value means
	 * is not set in this class.
	 */
	@DatabaseField(columnName = FIELD_TYPE, index = true)
	private int type;
	
	@DatabaseField(columnName = FIELD_IMAGEURL, index = true)
	private String imageUrl;
	
	/**
	 * Stored as given and not counted from any other table here. It starts at 0.
	 */
	@DatabaseField(columnName = RecipeModel.FIELD_USERNUM, index = true)
	private int userNum;
	
	@DatabaseField(columnName = RecipeModel.FIELD_SUITS, index = true)
	private String suits;	
	
	@DatabaseField(columnName = FIELD_UNSUITS, index = true)
	private String unSuits;
	
	@DatabaseField(columnName = FIELD_PERIOD, index = true)
	private String period;

	@DatabaseField(columnName = FIELD_ICONURL, index = true)
	private String iconUrl;
	
	@DatabaseField(columnName = FIELD_ABIDE, index = true)
	private String abide;	
	
	@DatabaseField(columnName = FIELD_BANNED, index = true)
	private String banned;	
	
	/**
	 * The int column accepts any value. The constant's comment describes only 0 and 1, and a new
	 * instance starts at 0.
	 */
	@DatabaseField(columnName = FIELD_ISSTART, index = true)
	private int isStart;	
	
	/**
	 * Stored as a long and 0 until set. This class does not define its unit.
	 */
	@DatabaseField(columnName = FIELD_STARTTIME, index = true)
	private long startTime;

	/**
	 * ORMLite fills this from RecipeDayTaskModel rows whose foreign field points at this recipe,
	 * sorted ascending by their day column, so that table must have a column named day. With eager
	 * left at its default of false, the collection is lazy, and iterating it runs database
	 * queries.
	 */
	@ForeignCollectionField(orderAscending = true, orderColumnName = "day")
	private Collection<RecipeDayTaskModel> recipeDayTasks;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getUserNum() {
		return userNum;
	}

	public void setUserNum(int userNum) {
		this.userNum = userNum;
	}

	public String getSuits() {
		return suits;
	}

	public void setSuits(String suits) {
		this.suits = suits;
	}

	public String getUnSuits() {
		return unSuits;
	}

	public void setUnSuits(String unSuits) {
		this.unSuits = unSuits;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getAbide() {
		return abide;
	}

	public void setAbide(String abide) {
		this.abide = abide;
	}

	public String getBanned() {
		return banned;
	}

	public void setBanned(String banned) {
		this.banned = banned;
	}

	public int getIsStart() {
		return isStart;
	}

	public void setIsStart(int isStart) {
		this.isStart = isStart;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * Returns null for a recipe built in code until ORMLite or setRecipeDayTasks assigns a
	 * collection.
	 */
	public Collection<RecipeDayTaskModel> getRecipeDayTasks() {
		return recipeDayTasks;
	}

	public void setRecipeDayTasks(Collection<RecipeDayTaskModel> recipeDayTasks) {
		this.recipeDayTasks = recipeDayTasks;
	}
}
