package com.callelia.fitness.business.m7exercise.vo;

/**
 * One push setting of the M7 exercise reminders.
 */
public class PushVO {
}
