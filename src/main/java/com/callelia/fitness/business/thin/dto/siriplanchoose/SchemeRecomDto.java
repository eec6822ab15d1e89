package com.callelia.fitness.business.thin.dto.siriplanchoose;

import java.io.Serializable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class SchemeRecomDto implements Serializable {

    private String id;
    private String name;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
