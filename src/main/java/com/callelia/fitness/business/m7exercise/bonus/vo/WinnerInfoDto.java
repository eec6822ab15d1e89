/*
 * Holds the winner's id, picture and sex; it has no parse method and is decoded as the nested
 * winnerInfoDto of MyChallengerDto.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import java.io.Serializable;

/**
 * The user who won a challenge.
 */
public class WinnerInfoDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;
    private String userPic;
    private String userSex;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
}
