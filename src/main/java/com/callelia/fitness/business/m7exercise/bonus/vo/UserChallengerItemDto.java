/*
 * Holds one day of a challenge, decoded as an element of the items lists of MyChallengerDto and
 * UserChallengerDto.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import java.io.Serializable;

/**
 * One day of a challenge: its label and whether it was done (ChallengeProgressBar.TYPE_DAY_STATUS_*).
 */
public class UserChallengerItemDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as text; sorting items by it as a string would put "10" before "9".
     */
    private String day;
    private String name;
    private int status;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
