package com.callelia.fitness.ui.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * Holds the data for the exercise home page: default and exercise info objects, three int flags
 * and an HTML address. parse reads all of it from JSON through fastjson's setter-based mapping.
 */
public class HomePageDto implements Serializable {

    private static final long serialVersionUID = 1L;
    private DefaultInfoDto defaultInfoDto;
    private ExerciseInfoDto exerciseInfoDto;
    /**
     * These are int flags rather than booleans, so JSON numbers map straight in; a key missing
     * from the JSON leaves its flag at 0.
     */
    private int isExercise;
    private int hasBuy;
    private int hasHandlingOrder;
    private String htmlUrl;

    public DefaultInfoDto getDefaultInfoDto() {
	return defaultInfoDto;
    }

    public void setDefaultInfoDto(DefaultInfoDto defaultInfoDto) {
	this.defaultInfoDto = defaultInfoDto;
    }

    public ExerciseInfoDto getExerciseInfoDto() {
	return exerciseInfoDto;
    }

    public void setExerciseInfoDto(ExerciseInfoDto exerciseInfoDto) {
	this.exerciseInfoDto = exerciseInfoDto;
    }

    public int getIsExercise() {
	return isExercise;
    }

    public void setIsExercise(int isExercise) {
	this.isExercise = isExercise;
    }

    public int getHasBuy() {
	return hasBuy;
    }

    public void setHasBuy(int hasBuy) {
	this.hasBuy = hasBuy;
    }

    public int getHasHandlingOrder() {
	return hasHandlingOrder;
    }

    public void setHasHandlingOrder(int hasHandlingOrder) {
	this.hasHandlingOrder = hasHandlingOrder;
    }

    public String getHtmlUrl() {
	return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
	this.htmlUrl = htmlUrl;
    }

    /**
     * Returns a new instance per call; the nested DefaultInfoDto and ExerciseInfoDto objects are
     * built by the same mapping.
     */
    public static HomePageDto parse(String json) {
	return JSON.parseObject(json, HomePageDto.class);
    }
}
