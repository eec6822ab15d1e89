/*
 * Maps one row of the MEDALNEW table through ORMLite. A row holds a medal's name, sport type,
 * gender, condition text, image, two counts, gold and experience rewards, a MedalCategory, the
 * date it was got and an informed flag. Fields are stored as given; the class has no logic that
 * tests a condition or sets gotOn.
 */
package com.callelia.fitness.db;

import com.callelia.fitness.db.enumetype.MedalCategory;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.io.Serializable;

/**
 * A medal of medal_v3.json: what earns it, its reward, and whether (and when) the user got it.
 */
@DatabaseTable(tableName = "MEDALNEW")
public class MedalNewModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Generated on create. Nothing in the annotations makes medalName unique, so one medal can
     * appear in several rows.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "MEDALNAME")
    private String medalName;
    @DatabaseField(columnName = "SPORTTYPE")
    private String sportType;
    @DatabaseField(columnName = "GENDER")
    private String gender;
    /**
     * The condition is kept as text; this class does not read or evaluate it.
     */
    @DatabaseField(columnName = "CONDITION")
    private String condition;
    @DatabaseField(columnName = "MEDALIMAGE")
    private String medalImage;
    /**
     * count and planCount are two separate int columns, and both start at zero on a new object.
     */
    @DatabaseField(columnName = "COUNT")
    private int count;
    @DatabaseField(columnName = "PLANCOUNT")
    private int planCount;
    @DatabaseField(columnName = "GOLD")
    private int gold;
    @DatabaseField(columnName = "EXPERIENCE")
    private int experience;
    /**
     * By default ORMLite stores an enum by its constant name. Renaming a MedalCategory constant
     * therefore leaves stored rows that no longer map to it.
     */
    @DatabaseField(columnName = "CATEGORY")
    private MedalCategory category;
    /**
     * Null on a new object until setGotOn is called, and a null here leaves the column empty.
     */
    @DatabaseField(columnName = "GOTON")
    private Date gotOn;
    @DatabaseField(columnName = "ISINFORMED")
    private boolean informed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getMedalImage() {
        return medalImage;
    }

    public void setMedalImage(String medalImage) {
        this.medalImage = medalImage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPlanCount() {
        return planCount;
    }

    public void setPlanCount(int planCount) {
        this.planCount = planCount;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public MedalCategory getCategory() {
        return category;
    }

    public void setCategory(MedalCategory category) {
        this.category = category;
    }

    public Date getGotOn() {
        return gotOn;
    }

    public void setGotOn(Date gotOn) {
        this.gotOn = gotOn;
    }

    public boolean isInformed() {
        return informed;
    }

    public void setInformed(boolean informed) {
        this.informed = informed;
    }
}
