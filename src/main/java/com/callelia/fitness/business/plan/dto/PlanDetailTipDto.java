package com.callelia.fitness.business.plan.dto;

/**
 * A tip shown on a plan detail.
 */
public class PlanDetailTipDto {
}
