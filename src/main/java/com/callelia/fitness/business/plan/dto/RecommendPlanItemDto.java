/*
 * Holds one recommended plan entry as four plain String fields: id, name, picture and description.
 */
package com.callelia.fitness.business.plan.dto;

/**
 * A plan recommended to choose.
 */
public class RecommendPlanItemDto {

    private String id;
    private String name;
    private String pic;
    private String desc;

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
}
