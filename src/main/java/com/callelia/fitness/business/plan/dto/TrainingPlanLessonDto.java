/*
 * Holds one lesson entry of a plan day: id, name, picture, description and the int finished flag,
 * all as plain get/set fields.
 */
package com.callelia.fitness.business.plan.dto;

/**
 * One lesson of a training plan day; finished is 1 once the user did it that day.
 */
public class TrainingPlanLessonDto {

    private String id;
    private String name;
    private String pic;
    private String desc;
    /**
     * An int, so it reads 0 when never set.
     */
    private int finished;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }
}
