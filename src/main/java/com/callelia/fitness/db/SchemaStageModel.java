/*
 * Describes one stage of a plan, with its name, numeric code, descriptive texts and the first and
 * last exercise and recipe set codes that belong to it. Its fields carry ORMLite column mappings,
 * and it is Serializable so a stage can be passed along as a whole. Two constants give the day
 * lengths of the first two stages.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 计划的阶段
 */
public class SchemaStageModel implements Serializable {

    /**
     * The first two stages add up to 7 days (3 + 4). These constants are not read inside this
     * class.
     */
    public static final int DAYS_STAGEONE = 3; // 第一阶段天数(3天)
    public static final int DAYS_STAGETWO = 4; // 第二阶段天数(4天)

    private static final long serialVersionUID = -1078702375074074590L;

    /**
     * ORMLite generates the key; -1 marks an instance that has not been assigned one.
     */
    @DatabaseField(generatedId = true)
    private long id = -1;

    public static final String FIELD_STAGENAME = "stageName";
    @DatabaseField(columnName = FIELD_STAGENAME)
    private String stageName; // 阶段名称

    public static final String FIELD_STAGECODE = "stageCode";
    /**
     * The stage code is numeric, unlike the set codes below, which are kept as strings.
     */
    @DatabaseField(columnName = FIELD_STAGECODE)
    private int stageCode;

    public static final String FIELD_STAGEDESC = "stageDesc";
    @DatabaseField(columnName = FIELD_STAGEDESC)
    private String stageDesc; // 阶段说明

    public static final String FIELD_NEXTSTAGE = "nextStage";
    @DatabaseField(columnName = FIELD_NEXTSTAGE)
    private String nextStage; // 下一阶段描述

    public static final String FIELD_EXERCISEDESC = "exerciseDesc";
    @DatabaseField(columnName = FIELD_EXERCISEDESC)
    private String exerciseDesc; // 运动说明

    public static final String FIELD_DIETDESC = "dietDesc";
    @DatabaseField(columnName = FIELD_DIETDESC)
    private String dietDesc; // 饮食说明

    /**
     * Together with exerciseEndNo, this bounds the exercise set codes for the stage. Both ends are
     * plain strings, and the class does not check their order.
     */
    public static final String FIELD_EXERCISESTARTNO = "exerciseStartNo";
    @DatabaseField(columnName = FIELD_EXERCISESTARTNO)
    private String exerciseStartNo; // 运动开始套系代码

    public static final String FIELD_EXERCISEENDNO = "exerciseEndNo";
    @DatabaseField(columnName = FIELD_EXERCISEENDNO)
    private String exerciseEndNo; // 运动结束套系代码

    /**
     * Together with recipeEndNo, this bounds the recipe set codes for the stage in the same way as
     * the exercise pair.
     */
    public static final String FIELD_RECIPESTARTNO = "recipeStartNo";
    @DatabaseField(columnName = FIELD_RECIPESTARTNO)
    private String recipeStartNo; // 饮食开始套系代码

    public static final String FIELD_RECIPEENDNO = "recipeEndNo";
    @DatabaseField(columnName = FIELD_RECIPEENDNO)
    private String recipeEndNo; // 饮食结束套系代码

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public int getStageCode() {
        return stageCode;
    }

    public void setStageCode(int stageCode) {
        this.stageCode = stageCode;
    }

    public String getStageDesc() {
        return stageDesc;
    }

    public void setStageDesc(String stageDesc) {
        this.stageDesc = stageDesc;
    }

    public String getNextStage() {
        return nextStage;
    }

    public void setNextStage(String nextStage) {
        this.nextStage = nextStage;
    }

    public String getExerciseDesc() {
        return exerciseDesc;
    }

    public void setExerciseDesc(String exerciseDesc) {
        this.exerciseDesc = exerciseDesc;
    }

    public String getDietDesc() {
        return dietDesc;
    }

    public void setDietDesc(String dietDesc) {
        this.dietDesc = dietDesc;
    }

    public String getExerciseStartNo() {
        return exerciseStartNo;
    }

    public void setExerciseStartNo(String exerciseStartNo) {
        this.exerciseStartNo = exerciseStartNo;
    }

    public String getExerciseEndNo() {
        return exerciseEndNo;
    }

    public void setExerciseEndNo(String exerciseEndNo) {
        this.exerciseEndNo = exerciseEndNo;
    }

    public String getRecipeStartNo() {
        return recipeStartNo;
    }

    public void setRecipeStartNo(String recipeStartNo) {
        this.recipeStartNo = recipeStartNo;
    }

    public String getRecipeEndNo() {
        return recipeEndNo;
    }

    public void setRecipeEndNo(String recipeEndNo) {
        this.recipeEndNo = recipeEndNo;
    }

}
