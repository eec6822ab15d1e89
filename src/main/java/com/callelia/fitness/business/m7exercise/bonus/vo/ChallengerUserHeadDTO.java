/*
 * Carries one challenger's id, nickname, picture and sex, filled by fastjson from the matching
 * JSON keys through the setters.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * A user who takes part in the same challenge, as shown in the challenger list.
 */
public class ChallengerUserHeadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;
    private String nickName;
    private String userPic;
    private String userSex;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    /**
     * Same decoding as the parseArray methods of the other DTOs here, under a different name; a
     * null json yields null, not an empty list.
     */
    public static List<ChallengerUserHeadDTO> parse(String json) {
        return JSON.parseArray(json, ChallengerUserHeadDTO.class);
    }
}
