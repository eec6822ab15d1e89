/*
 * Holds one stage row of a generated plan: stage, cycle, target and training time as Strings, plus
 * an int status.
 */
package com.callelia.fitness.business.plan.dto;

/**
 * One stage of a generated plan.
 */
public class PlanStageDetailDto {

    private String stage;
    private String cycle;
    private String target;
    private String traningTime;
    /**
     * An int that reads 0 when never set.
     */
    private int status;

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTraningTime() {
        return traningTime;
    }

    public void setTraningTime(String traningTime) {
        this.traningTime = traningTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
