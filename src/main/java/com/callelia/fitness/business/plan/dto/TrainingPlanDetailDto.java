/*
 * Holds the data for a training plan's detail view as plain fields with getters and setters and no
 * logic of its own. It covers identity and display text, the learner's position in the plan by day
 * and stage, stage wording, a banner entry, the lesson list and the required equipment list.
 * Nothing here checks that the counters agree with each other or with the lists.
 */
package com.callelia.fitness.business.plan.dto;

import com.callelia.fitness.business.training.vo.RequiredEquVO;

import java.util.List;

/**
 * Until their setters run, the int counters read 0 and the references read null, so a 0 day or
 * stage cannot be told apart from one that was never set.
 */
public class TrainingPlanDetailDto {

    private String id;

    private String planSummaryLink;

    private String name;

    private String tips;

    /**
     * Kept beside the plain tips string; the two are set separately, and no code here derives one
     * from the other.
     */
    private TrainingPlanDialogDto tipsDto;
    //当前课程天数
    private int currentDay;
    //当前阶段
    private int lastStage;
    //计划总天数
    private int totalDay;
    //阶段名
    private String stageName;
    //阶段目标
    private String stageTarget;

    /**
     * A single nested entry, null until set; the getter hands back whatever reference was stored.
     */
    private GroupEntryDto associationBannerDto;

    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * the getter, and null stays null.
     */
    private List<TrainingPlanLessonDto> courseDtos;

    private List<RequiredEquVO> requiredEquDtos;

    public GroupEntryDto getAssociationBannerDto() {
        return associationBannerDto;
    }

    public void setAssociationBannerDto(GroupEntryDto associationBannerDto) {
        this.associationBannerDto = associationBannerDto;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanSummaryLink() {
        return planSummaryLink;
    }

    public void setPlanSummaryLink(String planSummaryLink) {
        this.planSummaryLink = planSummaryLink;
    }

    public List<TrainingPlanLessonDto> getCourseDtos() {
        return courseDtos;
    }

    public void setCourseDtos(List<TrainingPlanLessonDto> courseDtos) {
        this.courseDtos = courseDtos;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public int getLastStage() {
        return lastStage;
    }

    public void setLastStage(int lastStage) {
        this.lastStage = lastStage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RequiredEquVO> getRequiredEquDtos() {
        return requiredEquDtos;
    }

    public void setRequiredEquDtos(List<RequiredEquVO> requiredEquDtos) {
        this.requiredEquDtos = requiredEquDtos;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getStageTarget() {
        return stageTarget;
    }

    public void setStageTarget(String stageTarget) {
        this.stageTarget = stageTarget;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public TrainingPlanDialogDto getTipsDto() {
        return tipsDto;
    }

    public void setTipsDto(TrainingPlanDialogDto tipsDto) {
        this.tipsDto = tipsDto;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }
}
