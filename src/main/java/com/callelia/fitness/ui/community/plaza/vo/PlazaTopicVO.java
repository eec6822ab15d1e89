/*
 * Carries one plaza topic as plain data, with getters and setters and no logic. Being
 * Serializable, it can go into an Intent or Bundle extra; all five fields are String or int, so
 * serialization needs nothing more.
 */
package com.callelia.fitness.ui.community.plaza.vo;

import java.io.Serializable;

/**
 * A topic (label) of the plaza's topic list: its name, picture and how many took part.
 */
public class PlazaTopicVO implements Serializable {

    private String id;
    private String name;
    /**
     * Participant count; as an int it reads 0 when never set.
     */
    private int count;
    private String pic;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
