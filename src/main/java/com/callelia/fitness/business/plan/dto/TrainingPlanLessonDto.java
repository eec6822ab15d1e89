package com.callelia.fitness.business.plan.dto;

/**
 * One lesson of a training plan day.
 */
public class TrainingPlanLessonDto {
}
