/*
 * Groups the three parts of a bonus page response, the user amounts, the challenge info and the
 * arena info, as nested objects. parse maps a JSON string onto this class with fastjson, matching
 * keys to property names.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 我的杯赛页面，奖金对象
 */
public class ChallengAmountDto implements Serializable {

    /**
     * An explicit serialVersionUID stops Java serialization from deriving one from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    private UserAmountDto userAmountDto;

    private MyChallengInfoDto myChallengDto;

    private MyArenaInfoDto myArenaDto;


    public UserAmountDto getUserAmountDto() {
        return userAmountDto;
    }

    public void setUserAmountDto(UserAmountDto userAmountDto) {
        this.userAmountDto = userAmountDto;
    }

    public MyChallengInfoDto getMyChallengDto() {
        return myChallengDto;
    }

    public void setMyChallengDto(MyChallengInfoDto myChallengDto) {
        this.myChallengDto = myChallengDto;
    }

    public MyArenaInfoDto getMyArenaDto() {
        return myArenaDto;
    }

    public void setMyArenaDto(MyArenaInfoDto myArenaDto) {
        this.myArenaDto = myArenaDto;
    }

    /**
     * Nested keys must be named userAmountDto, myChallengDto and myArenaDto. Any key absent from
     * the JSON leaves its field null.
     */
    public static ChallengAmountDto parse(String jsonString) {
        return JSON.parseObject(jsonString, ChallengAmountDto.class);
    }
}
