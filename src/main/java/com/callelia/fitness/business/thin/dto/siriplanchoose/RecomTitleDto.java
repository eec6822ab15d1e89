package com.callelia.fitness.business.thin.dto.siriplanchoose;

import java.io.Serializable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class RecomTitleDto implements Serializable {

    private int type;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
