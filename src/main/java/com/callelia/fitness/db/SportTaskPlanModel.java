/*
 * Maps one row of the SPORTTASKPLAN table through ORMLite. Each plan belongs to a UserModel and
 * holds the date of the task plus a name, an integer target and a calorie value for each of five
 * sport categories: tutorial, sence, GPS, personal and pk. The FIELD_ constants are the column
 * names the annotations use, so query code can name columns through them instead of repeating
 * literals. The getters and setters pass values through without checks, so callers must enforce
 * any range or consistency between a category's name, target and calories.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "SPORTTASKPLAN")
public class SportTaskPlanModel implements Serializable{

	/**
	 * Fixed version id for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 6832733749358657520L;

	public static final String FIELD_SERVERID="SERVERID";
	public static final String FIELD_USER="USER";

	/**
	 * 教程类运动的名称
	 */
	public static final String FIELD_TURTORIALSPORTNAME="TURTORIALSPORTNAME";
	/**
	 * 教程类运动的目标
	 */
	public static final String FIELD_TURTORIALSPORTTARGET="TURTORIALSPORTTARGET";
	/**
	 * 教程类运动的能量消耗
	 */
	public static final String FIELD_TURTORIALSPORTCALS="TURTORIALSPORTCALS";
	
	/**
	 * 科学类运动的名称
	 */
	public static final String FIELD_SENCESPORTNAME="SENCESPORTNAME";
	/**
	 * 科学类运动的目标
	 */
	public static final String FIELD_SENCESPORTTARGET="SENCESPORTTARGET";
	/**
	 * 科学类运动的能量消耗
	 */
	public static final String FIELD_SENCESPORTCALS="SENCESPORTCALS";
	
	/**
	 * GPS类运动的名称
	 */
	public static final String FIELD_GPSSPORTNAME="GPSSPORTNAME";
	/**
	 * GPS类运动的目标
	 */
	public static final String FIELD_GPSSPORTTARGET="GPSSPORTTARGET";
	/**
	 * GPS类运动的能量消耗
	 */
	public static final String FIELD_GPSSPORTCALS="GPSSPORTCALS";
	
	/**
	 * 个人类运动的名称
	 */
	public static final String FIELD_PERSONALSPORTNAME="PERSONALSPORTNAME";
	/**
	 * 个人类运动的目标
	 */
	public static final String FIELD_PERSONALSPORTTARGET="PERSONALSPORTTARGET";
	/**
	 * 个人类运动的能量消耗
	 */
	public static final String FIELD_PERSONALSPORTCALS="PERSONALSPORTCALS";
	
	/**
	 * pk类运动的名称
	 */
	public static final String FIELD_PKSPORTNAME="PKSPORTNAME";
	/**
	 * pk类运动的目标
	 */
	public static final String FIELD_PKSPORTTARGET="PKSPORTTARGET";
	/**
	 * pk类运动的能量消耗
	 */
	public static final String FIELD_PKSPORTCALS="PKSPORTCALS";
	
	/**
	 * 日期
	 */
	public static final String FIELD_TASKDATE="TASKDATE";
	
	/**
	 * Local primary key that the database assigns when ORMLite creates the row; ORMLite writes it
	 * back into this object, and until then it holds 0.
	 */
	@DatabaseField(generatedId = true)
	private int id;	
	
	/**
	 * Only the referenced user's id goes into the USER column. With foreignAutoRefresh, ORMLite
	 * loads the full UserModel each time a plan is read, which adds a query per plan row. Java
	 * serialization writes this UserModel along with the plan.
	 */
	@DatabaseField(columnName = FIELD_USER, foreign = true, foreignAutoRefresh = true)
	private UserModel user;	

	/**
	 * Name, target and calories for the tutorial category; the other four categories repeat the
	 * same three columns.
	 */
	@DatabaseField(columnName = FIELD_TURTORIALSPORTNAME)
	private String tutorialSportName;
	
	/**
	 * Targets and calories are primitives, so a category that was never set reads back as 0 and
	 * 0.0, the same as an explicit zero. The String name columns, by contrast, can be null.
	 */
	@DatabaseField(columnName = FIELD_TURTORIALSPORTTARGET)
	private int tutorialSportTarget;
	
	@DatabaseField(columnName = FIELD_TURTORIALSPORTCALS)
	private double tutorialSportCals;
	
	@DatabaseField(columnName = FIELD_SENCESPORTNAME)
	private String senceSportName;
	
	@DatabaseField(columnName = FIELD_SENCESPORTTARGET)
	private int senceSportTarget;
	
	@DatabaseField(columnName = FIELD_SENCESPORTCALS)
	private double senceSportCals;
	
	@DatabaseField(columnName = FIELD_GPSSPORTNAME)
	private String gpsSportName;
	
	@DatabaseField(columnName = FIELD_GPSSPORTTARGET)
	private int gpsSportTarget;
	
	@DatabaseField(columnName = FIELD_GPSSPORTCALS)
	private double gpsSportCals;
	
	@DatabaseField(columnName = FIELD_PERSONALSPORTNAME)
	private String personalSportName;
	
	@DatabaseField(columnName = FIELD_PERSONALSPORTTARGET)
	private int personalSportTarget;
	
	@DatabaseField(columnName = FIELD_PERSONALSPORTCALS)
	private double personalSportCals;
	
	@DatabaseField(columnName = FIELD_PKSPORTNAME)
	private String pkSportName;
	
	@DatabaseField(columnName = FIELD_PKSPORTTARGET)
	private int pkSportTarget;
	
	@DatabaseField(columnName = FIELD_PKSPORTCALS)
	private double pkSportCals;
	
	/**
	 * No nullability constraint is declared, so a plan can be stored without a date.
	 */
	@DatabaseField(columnName = FIELD_TASKDATE)
	private Date taskDate;	
	

	public int getId() {
		return id;
	}

	/**
	 * Setting the id by hand makes this object refer to whichever row has that key when it is
	 * later updated or deleted by id.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public UserModel getUser() {
		return user;
	}

	/**
	 * Only the given user's id is written to the USER column, so the user should already be saved
	 * and have its id.
	 */
	public void setUser(UserModel user) {
		this.user = user;
	}

	public String getTutorialSportName() {
		return tutorialSportName;
	}

	public void setTutorialSportName(String tutorialSportName) {
		this.tutorialSportName = tutorialSportName;
	}

	public int getTutorialSportTarget() {
		return tutorialSportTarget;
	}

	public void setTutorialSportTarget(int tutorialSportTarget) {
		this.tutorialSportTarget = tutorialSportTarget;
	}

	public double getTutorialSportCals() {
		return tutorialSportCals;
	}

	public void setTutorialSportCals(double tutorialSportCals) {
		this.tutorialSportCals = tutorialSportCals;
	}

	public String getSenceSportName() {
		return senceSportName;
	}

	public void setSenceSportName(String senceSportName) {
		this.senceSportName = senceSportName;
	}

	public int getSenceSportTarget() {
		return senceSportTarget;
	}

	public void setSenceSportTarget(int senceSportTarget) {
		this.senceSportTarget = senceSportTarget;
	}

	public double getSenceSportCals() {
		return senceSportCals;
	}

	public void setSenceSportCals(double senceSportCals) {
		this.senceSportCals = senceSportCals;
	}

	public String getGpsSportName() {
		return gpsSportName;
	}

	public void setGpsSportName(String gpsSportName) {
		this.gpsSportName = gpsSportName;
	}

	public int getGpsSportTarget() {
		return gpsSportTarget;
	}

	public void setGpsSportTarget(int gpsSportTarget) {
		this.gpsSportTarget = gpsSportTarget;
	}

	public double getGpsSportCals() {
		return gpsSportCals;
	}

	public void setGpsSportCals(double gpsSportCals) {
		this.gpsSportCals = gpsSportCals;
	}

	public String getPersonalSportName() {
		return personalSportName;
	}

	public void setPersonalSportName(String personalSportName) {
		this.personalSportName = personalSportName;
	}

	public int getPersonalSportTarget() {
		return personalSportTarget;
	}

	public void setPersonalSportTarget(int personalSportTarget) {
		this.personalSportTarget = personalSportTarget;
	}

	public double getPersonalSportCals() {
		return personalSportCals;
	}

	public void setPersonalSportCals(double personalSportCals) {
		this.personalSportCals = personalSportCals;
	}

	public String getPkSportName() {
		return pkSportName;
	}

	public void setPkSportName(String pkSportName) {
		this.pkSportName = pkSportName;
	}

	public int getPkSportTarget() {
		return pkSportTarget;
	}

	public void setPkSportTarget(int pkSportTarget) {
		this.pkSportTarget = pkSportTarget;
	}

	public double getPkSportCals() {
		return pkSportCals;
	}

	public void setPkSportCals(double pkSportCals) {
		this.pkSportCals = pkSportCals;
	}

	/**
	 * Returns the stored Date instance itself, so a caller that modifies it changes this plan's
	 * date without going through setTaskDate.
	 */
	public Date getTaskDate() {
		return taskDate;
	}

	/**
	 * Keeps a reference to the given Date, not a copy, so later changes to that object show up
	 * here too.
	 */
	public void setTaskDate(Date taskDate) {
		this.taskDate = taskDate;
	}	
	
}
