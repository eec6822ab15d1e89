/*
 * Carries one activity's id, name, picture, link and state as a Serializable bean whose accessors
 * only read or write their field.
 */
package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * A running activity. activityState: 0 not started, 1 started, 2 finished.
 */
public class HotActivitesDto implements Serializable {

    private String id;
    private String name;
    private String pic;
    private String url;
    /**
     * An int field starts at 0, so an object whose state was never set reads as "not started"
     * under the class comment's codes.
     */
    private int activityState;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }
}
