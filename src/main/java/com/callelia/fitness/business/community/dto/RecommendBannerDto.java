package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * A banner of the recommend page: its picture, and where a tap jumps (jumpType and params as QJPushUtils reads them).
 */
public class RecommendBannerDto implements Serializable {

    private String pic;
    private String eventId;
    private int jumpType;
    private String params;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
