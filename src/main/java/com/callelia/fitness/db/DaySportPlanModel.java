/*
 * Maps one day's exercise plan for a user to the DAYSPORTPLAN table through ORMLite annotations,
 * with no logic beyond field access. The fields form five parallel groups of six columns, one
 * group per kind of exercise: item, duration, bonus coefficient, achievement rate, experience
 * prize and calorie figure. The owning user and the plan date complete the row. The annotations
 * and any query code share the FIELD_ constants at the bottom for column names, so changing a
 * constant's string renames the column and it stops matching tables already created under the old
 * name.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 每日运动计划实体
 */
@DatabaseTable(tableName="DAYSPORTPLAN")
public class DaySportPlanModel implements Serializable{

	/**
	 * Fixed version for Java serialization; changing it makes previously serialized instances fail
	 * to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 6359223643401359781L;

	//id
	@DatabaseField(generatedId = true)
	private int id;
	//与用户的关系,多对一
	@DatabaseField(columnName = FIELD_USER,foreign = true, foreignAutoRefresh = true)
	private UserModel user;
    /**普通运动*/
	//普通运动项目
	@DatabaseField(columnName = FIELD_PARTSPORT)
	private String partSport;
	//普通运动时长
	@DatabaseField(columnName = FIELD_PARTCOUNT)
	private int partCount;
	//普通运动奖励经验的系数
	@DatabaseField(columnName = FIELD_PARTBONUS)
	private int partBonus;
	//普通运动成就率
	@DatabaseField(columnName = FIELD_PARTACHIEVE)
	private int partAchieve;
	//普通运动奖励经验
	@DatabaseField(columnName = FIELD_PARTPRIZE)
	private int partPrize;
	//普通运动卡路里消耗量
	@DatabaseField(columnName = FIELD_PARTCALORIE)
	private int partCalorie;
	/**PK运动*/
	//PK运动项目
	@DatabaseField(columnName = FIELD_PKSPORT)
	private String pkSport;
	//PK运动时长
	@DatabaseField(columnName = FIELD_PKCOUNT)
	private int pkCount;
	//PK运动奖励经验的系数
	@DatabaseField(columnName = FIELD_PKBONUS)
	private int pkBonus;
	//PK运动成就率
	@DatabaseField(columnName = FIELD_PKACHIEVE)
	private int pkAchieve;
	//PK运动奖励经验
	@DatabaseField(columnName = FIELD_PKPRIZE)
	private int pkPrize;
	//PK运动卡路里消耗量
	@DatabaseField(columnName = FIELD_PKCALORIE)
	private int pkCalorie;
	/**gps运动*/
	//GPS运动项目
	@DatabaseField(columnName = FIELD_GPSSPORT)
	private String gpsSport;
	//GPS运动时长
	@DatabaseField(columnName = FIELD_GPSCOUNT)
	private int gpsCount;
	//GPS运动奖励经验的系数
	@DatabaseField(columnName = FIELD_GPSBONUS)
	private int gpsBonus;
	//GPS运动成就率
	@DatabaseField(columnName = FIELD_GPSACHIEVE)
	private int gpsAchieve;
	//GPS运动奖励经验
	@DatabaseField(columnName = FIELD_GPSPRIZE)
	private int gpsPrize;
	//GPS运动卡路里消耗量
	@DatabaseField(columnName = FIELD_GPSCALORIE)
	private int gpsCalorie;
	//专业运动项目
	@DatabaseField(columnName = FIELD_PROSPORT)
	private String proSport;
	//专业运动时长
	@DatabaseField(columnName = FIELD_PROTIME)
	private int proTime;
	//专业运动奖励经验的系数
	@DatabaseField(columnName = FIELD_PROBONUS)
	private int proBonus;
	//专业运动成就率
	@DatabaseField(columnName = FIELD_PROACHIEVE)
	private int proAchieve;
	//专业运动奖励经验
	@DatabaseField(columnName = FIELD_PROPRIZE)
	private int proPrize;
	//专业运动卡路里消耗量
	@DatabaseField(columnName = FIELD_PROCALORIE)
	private int proCalorie;
	//个性化专属运动项目
	@DatabaseField(columnName = FIELD_PSNSPORT)
	private String psnSport;
	//个性化专属运动时长
	@DatabaseField(columnName = FIELD_PSNTIME)
	private int psnTime;
	//个性化专属运动奖励经验的系数
	@DatabaseField(columnName = FIELD_PSNBONUS)
	private int psnBonus;
	//个性化专属运动成就率
	@DatabaseField(columnName = FIELD_PSNACHIEVE)
	private int psnAchieve;
	//个性化专属运动奖励经验
	@DatabaseField(columnName = FIELD_PSNPRIZE)
	private int psnPrize;
	//个性化专属运动卡路里消耗量
	@DatabaseField(columnName = FIELD_PSNCALORIE)
	private int psnCalorie;
	//计划日期
	@DatabaseField(columnName = FIELD_PLANDATE)
	private String planDate;
	
	/**
	 * Zero until the row is created, when ORMLite writes the generated key back into this field;
	 * update and delete by object locate the row through this value.
	 */
	public int getId() {
		return id;
	}
	/**
	 * Setting an id by hand makes later updates and deletes through the DAO address the row with
	 * that key.
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Because the column is foreign with auto refresh, a plan read by a query comes back with this
	 * user's fields loaded, not just its id; a plan built in memory holds whatever was set.
	 */
	public UserModel getUser() {
		return user;
	}
	/**
	 * Only the user's id is written to the USER column on save, so the user should already have
	 * its generated key or the plan is linked by whatever id it currently holds.
	 */
	public void setUser(UserModel user) {
		this.user = user;
	}
	public String getPartSport() {
		return partSport;
	}
	public void setPartSport(String partSport) {
		this.partSport = partSport;
	}
	/**
	 * Duration of the ordinary exercise; the PK and GPS groups also call this Count, while the
	 * professional and personalized groups call the same role Time, with matching COUNT and TIME
	 * column names.
	 */
	public int getPartCount() {
		return partCount;
	}
	public void setPartCount(int partCount) {
		this.partCount = partCount;
	}
	/**
	 * Coefficient and prize are separate columns and nothing here derives one from the other, so
	 * whoever sets them keeps them consistent.
	 */
	public int getPartBonus() {
		return partBonus;
	}
	public void setPartBonus(int partBonus) {
		this.partBonus = partBonus;
	}
	public int getPartAchieve() {
		return partAchieve;
	}
	public void setPartAchieve(int partAchieve) {
		this.partAchieve = partAchieve;
	}
	public int getPartPrize() {
		return partPrize;
	}
	public void setPartPrize(int partPrize) {
		this.partPrize = partPrize;
	}
	public int getPartCalorie() {
		return partCalorie;
	}
	public void setPartCalorie(int partCalorie) {
		this.partCalorie = partCalorie;
	}
	public String getPkSport() {
		return pkSport;
	}
	public void setPkSport(String pkSport) {
		this.pkSport = pkSport;
	}
	public int getPkCount() {
		return pkCount;
	}
	public void setPkCount(int pkCount) {
		this.pkCount = pkCount;
	}
	public int getPkBonus() {
		return pkBonus;
	}
	public void setPkBonus(int pkBonus) {
		this.pkBonus = pkBonus;
	}
	public int getPkAchieve() {
		return pkAchieve;
	}
	public void setPkAchieve(int pkAchieve) {
		this.pkAchieve = pkAchieve;
	}
	public int getPkPrize() {
		return pkPrize;
	}
	public void setPkPrize(int pkPrize) {
		this.pkPrize = pkPrize;
	}
	public int getPkCalorie() {
		return pkCalorie;
	}
	public void setPkCalorie(int pkCalorie) {
		this.pkCalorie = pkCalorie;
	}
	public String getGpsSport() {
		return gpsSport;
	}
	public void setGpsSport(String gpsSport) {
		this.gpsSport = gpsSport;
	}
	public int getGpsCount() {
		return gpsCount;
	}
	public void setGpsCount(int gpsCount) {
		this.gpsCount = gpsCount;
	}
	public int getGpsBonus() {
		return gpsBonus;
	}
	public void setGpsBonus(int gpsBonus) {
		this.gpsBonus = gpsBonus;
	}
	public int getGpsAchieve() {
		return gpsAchieve;
	}
	public void setGpsAchieve(int gpsAchieve) {
		this.gpsAchieve = gpsAchieve;
	}
	public int getGpsPrize() {
		return gpsPrize;
	}
	public void setGpsPrize(int gpsPrize) {
		this.gpsPrize = gpsPrize;
	}
	public int getGpsCalorie() {
		return gpsCalorie;
	}
	public void setGpsCalorie(int gpsCalorie) {
		this.gpsCalorie = gpsCalorie;
	}
	public String getProSport() {
		return proSport;
	}
	public void setProSport(String proSport) {
		this.proSport = proSport;
	}
	/**
	 * Same role as partCount in the other groups, stored under the PROTIME column.
	 */
	public int getProTime() {
		return proTime;
	}
	public void setProTime(int proTime) {
		this.proTime = proTime;
	}
	public int getProBonus() {
		return proBonus;
	}
	public void setProBonus(int proBonus) {
		this.proBonus = proBonus;
	}
	public int getProAchieve() {
		return proAchieve;
	}
	public void setProAchieve(int proAchieve) {
		this.proAchieve = proAchieve;
	}
	public int getProPrize() {
		return proPrize;
	}
	public void setProPrize(int proPrize) {
		this.proPrize = proPrize;
	}
	public int getProCalorie() {
		return proCalorie;
	}
	public void setProCalorie(int proCalorie) {
		this.proCalorie = proCalorie;
	}
	public String getPsnSport() {
		return psnSport;
	}
	public void setPsnSport(String psnSport) {
		this.psnSport = psnSport;
	}
	public int getPsnTime() {
		return psnTime;
	}
	public void setPsnTime(int psnTime) {
		this.psnTime = psnTime;
	}
	public int getPsnBonus() {
		return psnBonus;
	}
	public void setPsnBonus(int psnBonus) {
		this.psnBonus = psnBonus;
	}
	public int getPsnAchieve() {
		return psnAchieve;
	}
	public void setPsnAchieve(int psnAchieve) {
		this.psnAchieve = psnAchieve;
	}
	public int getPsnPrize() {
		return psnPrize;
	}
	public void setPsnPrize(int psnPrize) {
		this.psnPrize = psnPrize;
	}
	public int getPsnCalorie() {
		return psnCalorie;
	}
	public void setPsnCalorie(int psnCalorie) {
		this.psnCalorie = psnCalorie;
	}
	/**
	 * Stored as text, so equality and ordering queries compare strings and give correct results
	 * only if every writer uses the same date format.
	 */
	public String getPlanDate() {
		return planDate;
	}
	public void setPlanDate(String planDate) {
		this.planDate = planDate;
	}
	
	/**
	 * Compile-time constants, which is what lets the field annotations above use them even though
	 * they are declared later; this one names the foreign key column to the user, usable in where
	 * clauses to fetch one user's plans.
	 */
	public static final String FIELD_USER = "USER";
	
	/**
	 * The six ordinary-exercise columns; the PK, GPS, PRO and PSN blocks below repeat the same six
	 * roles, so adding a column per exercise kind needs five constants, five fields and their
	 * accessors.
	 */
	public static final String FIELD_PARTSPORT = "PARTSPORT";
	public static final String FIELD_PARTCOUNT = "PARTCOUNT";
	public static final String FIELD_PARTBONUS = "PARTBONUS";
	public static final String FIELD_PARTACHIEVE = "PARTACHIEVE";
	public static final String FIELD_PARTPRIZE = "PARTPRIZE";
	public static final String FIELD_PARTCALORIE = "PARTCALORIE";
	
	public static final String FIELD_PKSPORT = "PKSPORT";
	public static final String FIELD_PKCOUNT = "PKCOUNT";
	public static final String FIELD_PKBONUS = "PKBONUS";
	public static final String FIELD_PKACHIEVE = "PKACHIEVE";
	public static final String FIELD_PKPRIZE = "PKPRIZE";
	public static final String FIELD_PKCALORIE = "PKCALORIE";
	
	public static final String FIELD_GPSSPORT = "GPSSPORT";
	public static final String FIELD_GPSCOUNT = "GPSCOUNT";
	public static final String FIELD_GPSBONUS = "GPSBONUS";
	public static final String FIELD_GPSACHIEVE = "GPSACHIEVE";
	public static final String FIELD_GPSPRIZE = "GPSPRIZE";
	public static final String FIELD_GPSCALORIE = "GPSCALORIE";
	
	public static final String FIELD_PROSPORT = "PROSPORT";
	/**
	 * Named TIME rather than COUNT, like PSNTIME below, so code that builds column names from a
	 * group prefix cannot assume a single suffix.
	 */
	public static final String FIELD_PROTIME = "PROTIME";
	public static final String FIELD_PROBONUS = "PROBONUS";
	public static final String FIELD_PROACHIEVE = "PROACHIEVE";
	public static final String FIELD_PROPRIZE = "PROPRIZE";
	public static final String FIELD_PROCALORIE = "PROCALORIE";
	
	public static final String FIELD_PSNSPORT = "PSNSPORT";
	public static final String FIELD_PSNTIME = "PSNTIME";
	public static final String FIELD_PSNBONUS = "PSNBONUS";
	public static final String FIELD_PSNACHIEVE = "PSNACHIEVE";
	public static final String FIELD_PSNPRIZE = "PSNPRIZE";
	public static final String FIELD_PSNCALORIE = "PSNCALORIE";
	
	/**
	 * Not indexed, so lookups by plan date scan the table.
	 */
	public static final String FIELD_PLANDATE = "PLANDATE";
}
