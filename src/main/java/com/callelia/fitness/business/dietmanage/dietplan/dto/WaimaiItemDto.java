/*
 * One entry of WaimaiDto's food list: id, name, picture and URL strings, each null when absent; it
 * is Serializable so it can travel with its parent list.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

import java.io.Serializable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class WaimaiItemDto implements Serializable {

    /**
     * id is a String, not a number, so compare it with equals.
     */
    private String id;
    private String name;
    private String pic;
    private String url;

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
}
