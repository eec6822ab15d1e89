/*
 * Carries a generated plan's summary as plain get/set fields: name, brief and background picture,
 * numeric targets, remark and tips text, and the stage entries in sportPlanDtos. The numeric
 * fields are ints except weightloss, which is a double, and all read 0 when never set. The stage
 * list has no default and stays null until set.
 */
package com.callelia.fitness.business.plan.dto;

import java.util.List;

/**
 * A plan generated for the user: its period, targets, diet and stages.
 */
public class GeneratedPlanDetailDto {

    private String name;
    private String brief;
    private String backgroundPic;
    private int trainingDay;
    private int cycle;
    private int intake;
    private int consume;
    /**
     * A double, so it can hold fractional values that the int fields cannot.
     */
    private double weightloss;
    private String remark;
    private String tips;
    /**
     * Each element's cycle is a String, while this class's own cycle is an int; the two must be
     * converted, not copied, between each other.
     */
    private List<PlanStageDetailDto> sportPlanDtos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public int getTrainingDay() {
        return trainingDay;
    }

    public void setTrainingDay(int trainingDay) {
        this.trainingDay = trainingDay;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getIntake() {
        return intake;
    }

    public void setIntake(int intake) {
        this.intake = intake;
    }

    public int getConsume() {
        return consume;
    }

    public void setConsume(int consume) {
        this.consume = consume;
    }

    public double getWeightloss() {
        return weightloss;
    }

    public void setWeightloss(double weightloss) {
        this.weightloss = weightloss;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<PlanStageDetailDto> getSportPlanDtos() {
        return sportPlanDtos;
    }

    public void setSportPlanDtos(List<PlanStageDetailDto> sportPlanDtos) {
        this.sportPlanDtos = sportPlanDtos;
    }
}
