/*
 * Holds one recipe entry of a diet plan as four plain String fields: name, picture, calorie and
 * redirectUri.
 */
package com.callelia.fitness.business.plan.dto;

/**
 * One recipe of a diet plan.
 */
public class DietPlanItemDto {

    private String name;
    private String pic;
    /**
     * A String, so any total over several recipes has to parse each value first.
     */
    private String calorie;
    private String redirectUri;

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

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
