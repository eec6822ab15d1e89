package com.callelia.fitness.business.dietmanage.dietplan.dto;

import java.io.Serializable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class EatOutsideGuideDto implements Serializable {

    private int show;
    private String title;
    private String url;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
