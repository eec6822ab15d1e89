package com.callelia.fitness.business.m7exercise.bonus.vo;

import java.io.Serializable;

/**
 * Default texts of the bonus home page.
 */
public class DefaultInfoDto implements Serializable {

    private static final long serialVersionUID = 1L;
}
