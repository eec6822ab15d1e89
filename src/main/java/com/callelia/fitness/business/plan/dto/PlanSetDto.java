package com.callelia.fitness.business.plan.dto;

/**
 * A set of plans in a home list.
 */
public class PlanSetDto {
}
