/*
 * Describes a medal: its category, sport, the plan count, count and condition text that earn it,
 * an optional gender, the gold and experience it awards, earned and unearned images and its name.
 * Fields carry ORMLite column mappings with names from the constants below.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.callelia.fitness.db.enumetype.MedalCategory;

/**
 * 勋章实体
 */
public class MedalDB {
	
	/**
	 * Holds -1 until ORMLite's create assigns the generated key.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	/**勋章类型**/
    @DatabaseField(columnName=FIELD_CATEGORY)
	private MedalCategory category ;
    /**勋章运动类型**/
    @DatabaseField(columnName = FIELD_SPORTTYPE)
	private String sportType;
    /**运动成就率**/
    @DatabaseField(columnName = FIELD_PLANCOUNT)
	private int planCount;
	/**运动次数**/
    @DatabaseField(columnName = FIELD_COUNT)
	private int count;
	/**运动过程完成条件**/
    @DatabaseField(columnName = FIELD_CONDITION)
	private String condition;
	/**性别**/
    @DatabaseField(columnName = FIELD_GENDER)
	private String gender;
	/**勋章得到的银币**/
    @DatabaseField(columnName = FIELD_GOLD)
	private int gold;
    /**勋章得到的经验**/
    @DatabaseField(columnName = FIELD_EXPERIENCE)
	private int experience;
	/**勋章得到的图片**/
    @DatabaseField(columnName = FIELD_MEDALIMAGE)
	private String medalImage;
	/**勋章未完成得到的图片**/
    @DatabaseField(columnName = FIELD_UNMEDALIMAGE)
	private String unmedalImage;
	/**勋章得到的名字**/
    @DatabaseField(columnName = FIELD_MEDALNAME)
	private String medalName;
	
	//key
	public final static String FIELD_SPORTTYPE="SPORTTYPE";
	public final static String FIELD_PLANCOUNT="PLANCOUNT";
	public final static String FIELD_COUNT="COUNT";
	public final static String FIELD_CONDITION="CONDITION";
	public final static String FIELD_GENDER="GENDER";
	public final static String FIELD_GOLD="GOLD";
	public final static String FIELD_EXPERIENCE="EXPERIENCE";
	public final static String FIELD_MEDALIMAGE="MEDALIMAGE";
	public final static String FIELD_UNMEDALIMAGE="UNMEDALIMAGE";
	public final static String FIELD_MEDALNAME="MEDALNAME";
	/**
	 * Column for the MedalCategory enum, which ORMLite stores by constant name by default, so
	 * renaming an enum constant leaves rows holding the old name without a matching value.
	 */
	public final static String FIELD_CATEGORY="CATEGORY";
}
