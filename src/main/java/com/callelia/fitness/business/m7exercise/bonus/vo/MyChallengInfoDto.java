package com.callelia.fitness.business.m7exercise.bonus.vo;

import java.io.Serializable;

/**
 * Summary of the user's own bonus challenges.
 */
public class MyChallengInfoDto implements Serializable {

    private static final long serialVersionUID = 1L;
}
