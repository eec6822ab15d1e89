/*
 * Carries the tips text, the lesson list and the required equipment list as a bare field group
 * with getters and setters, the same three kinds of data the plan detail DTO holds.
 */
package com.callelia.fitness.business.plan.dto;

import com.callelia.fitness.business.training.vo.RequiredEquVO;

import java.util.List;

public class TrainingPlanLessonEquipmentDto {

    private String tips;

    private List<TrainingPlanLessonDto> courseDtos;

    /**
     * The list reference is stored as given, not copied.
     */
    private List<RequiredEquVO> requiredEquDtos;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<TrainingPlanLessonDto> getCourseDtos() {
        return courseDtos;
    }

    public void setCourseDtos(List<TrainingPlanLessonDto> courseDtos) {
        this.courseDtos = courseDtos;
    }

    public List<RequiredEquVO> getRequiredEquDtos() {
        return requiredEquDtos;
    }

    public void setRequiredEquDtos(List<RequiredEquVO> requiredEquDtos) {
        this.requiredEquDtos = requiredEquDtos;
    }
}
