/*
 * Carries the home page response: default and exercise sub-objects, integer flags, and an intro
 * page URL. parse binds a JSON string to it by property name using fastjson.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 7d 首页
 */
public class HomePageDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private DefaultInfoDto defaultInfoDto;

    private ExerciseInfoDto exerciseInfoDto;

    /**
     * For these int flags a key missing from the JSON leaves the value at 0, so "absent" and "0"
     * cannot be told apart.
     */
    private int isExercise;

    private int hasBuy;//是否购买

    private int hasHandlingOrder;//有无等待处理订单


    /**
     * Stays null when the JSON has no htmlUrl key.
     */
    private String htmlUrl;//7d 介绍html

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
     * Nested objects are bound from keys named defaultInfoDto and exerciseInfoDto. If a key is
     * absent, the matching field remains null.
     */
    public static HomePageDto parse(String jsonString) {

        return JSON.parseObject(jsonString, HomePageDto.class);
    }
}
