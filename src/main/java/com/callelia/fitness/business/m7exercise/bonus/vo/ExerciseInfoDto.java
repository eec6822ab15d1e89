package com.callelia.fitness.business.m7exercise.bonus.vo;

import java.io.Serializable;

/**
 * The current exercise of the bonus home page.
 */
public class ExerciseInfoDto implements Serializable {

    private static final long serialVersionUID = 1L;
}
