package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * A hot topic as the recommend page and the topic list show it.
 */
public class HotTopicDto implements Serializable {

    private String id;
    private String name;
    private String picUrl;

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
